/*
 * Captures the generic type Map<String, Object> for Gson through a TypeToken subclass, and keeps a
 * reference to its activity.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ContentActivity$5 extends TypeToken<Map<String, Object>> {
    public final ContentActivity activity;


    public ContentActivity$5(ContentActivity activity) {
        this.activity = activity;
    }
}
