/*
 * Gives Gson the full Map<String, Object> type, which erasure would otherwise drop, through a
 * TypeToken subclass.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MainActivity$15 extends TypeToken<Map<String, Object>> {
    public final MainActivity activity;

    public MainActivity$15(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
