/*
 * A second token for Map<String, Object>, letting Gson turn a JSON object into a string-keyed map.
 */
package com.brirora.zskuaiche.activies;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class BusinessVanListActivity$7 extends TypeToken<Map<String, Object>> {
    public final BusinessVanListActivity activity;

    public BusinessVanListActivity$7(BusinessVanListActivity activity) {
        this.activity=activity;
    }
}
