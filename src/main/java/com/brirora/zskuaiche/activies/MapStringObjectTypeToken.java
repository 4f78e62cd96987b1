/*
 * Subclassing Gson's TypeToken records Map<String, Object>, so Gson can read a JSON object into a
 * string-keyed map.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapStringObjectTypeToken extends TypeToken<Map<String, Object>> {
    private final NearbyMapActivity activity;

    public MapStringObjectTypeToken(NearbyMapActivity activity) {
        this.activity = activity;
    }
}
