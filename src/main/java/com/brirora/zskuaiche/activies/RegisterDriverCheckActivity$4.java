/*
 * Gson type token that captures Map<String, Object>, so JSON can be parsed into a map keyed by
 * strings.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class RegisterDriverCheckActivity$4 extends TypeToken<Map<String, Object>> {

    public final RegisterDriverCheckActivity activity;

    public RegisterDriverCheckActivity$4(RegisterDriverCheckActivity activity) {
        this.activity = activity;
    }
}
