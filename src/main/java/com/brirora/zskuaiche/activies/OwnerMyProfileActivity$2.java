/*
 * Subclassing TypeToken keeps Map<String, Object> available at runtime despite erasure, so Gson
 * can parse JSON into that map type.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Gson type token for a String-to-Object map.
public class OwnerMyProfileActivity$2 extends TypeToken<Map<String, Object>> {

    public OwnerMyProfileActivity$2(OwnerMyProfileActivity activity) {
        super();
        this.activity = activity;
    }

    public final OwnerMyProfileActivity activity;
}
