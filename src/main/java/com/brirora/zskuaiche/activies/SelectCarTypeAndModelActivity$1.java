package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Gson type token for deserializing a JSON object into a generic map
public class SelectCarTypeAndModelActivity$1 extends TypeToken<Map<String, Object>> {
    /**
     * Gson reads the Map type arguments from this class's generic superclass at runtime.
     */
    public final SelectCarTypeAndModelActivity activity;

    public SelectCarTypeAndModelActivity$1(SelectCarTypeAndModelActivity activity) {
        this.activity = activity;
    }
}
