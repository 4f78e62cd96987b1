/*
 * Subclassing TypeToken keeps Map<String, Object> available at runtime, so Gson can build
 * string-keyed maps from JSON.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MainActivity$14 extends TypeToken<Map<String, Object>> {
    public final MainActivity activity;

    public MainActivity$14(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
