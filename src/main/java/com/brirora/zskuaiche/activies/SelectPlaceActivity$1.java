package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Gson type token for deserializing a JSON object into a generic map
public class SelectPlaceActivity$1 extends TypeToken<Map<String, Object>> {
    public final SelectPlaceActivity activity;

    /**
     * Stores the given activity as is; no null check is made here.
     */
    public SelectPlaceActivity$1(SelectPlaceActivity activity) {
        this.activity = activity;
    }
}
