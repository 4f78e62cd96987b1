package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Gson type token for deserializing a JSON object into a generic map
public class ScoreShowDetailActivity$1 extends TypeToken<Map<String, Object>> {
    /**
     * Keeps the owning activity reachable for as long as this token lives.
     */
    public final ScoreShowDetailActivity activity;

    public ScoreShowDetailActivity$1(ScoreShowDetailActivity activity) {
        this.activity = activity;
    }
}
