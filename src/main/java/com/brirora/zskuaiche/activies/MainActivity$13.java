/*
 * Captures the generic type Map<String, Object> as a Gson TypeToken, keeping a reference to the
 * MainActivity it is given.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MainActivity$13 extends TypeToken<Map<String, Object>> {
    public final MainActivity activity;

    public MainActivity$13(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
