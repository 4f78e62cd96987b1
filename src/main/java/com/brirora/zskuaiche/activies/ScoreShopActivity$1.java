/*
 * Gson type token for Map<String, Object>, so a JSON object can be parsed with its generic type
 * kept.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ScoreShopActivity$1 extends TypeToken<Map<String, Object>> {

    public final ScoreShopActivity activity;

    public ScoreShopActivity$1(ScoreShopActivity activity) {
        this.activity = activity;
    }
}
