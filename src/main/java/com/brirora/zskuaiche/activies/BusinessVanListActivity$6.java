/*
 * Gives Gson the full type List<Van> so a JSON array is read into Van objects, not untyped maps.
 */
package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.Van;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BusinessVanListActivity$6 extends TypeToken<List<Van>> {
    public final BusinessVanListActivity activity;

    public BusinessVanListActivity$6(BusinessVanListActivity activity) {
        this.activity=activity;
    }
}
