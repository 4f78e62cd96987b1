/*
 * Holds the full type Map<String, Object> for Gson, which a plain Class cannot carry at runtime.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class BusinessVanListActivity$5 extends TypeToken<Map<String, Object>> {
    public final BusinessVanListActivity activity;

    public BusinessVanListActivity$5(BusinessVanListActivity activity) {
        this.activity=activity;
    }
}
