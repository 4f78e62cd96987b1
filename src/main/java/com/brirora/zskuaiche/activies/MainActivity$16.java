/*
 * The generic supertype carries Map<String, Object> for Gson to read, and the constructor stores
 * the supplied MainActivity.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MainActivity$16 extends TypeToken<Map<String, Object>> {
    public final MainActivity activity;

    public MainActivity$16(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
