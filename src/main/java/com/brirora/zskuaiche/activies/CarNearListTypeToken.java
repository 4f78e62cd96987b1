/*
 * Subclassing Gson's TypeToken records the generic type List<CarNear>, which erasure would
 * otherwise lose, so Gson can read a JSON array into CarNear objects.
 */
package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.CarNear;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CarNearListTypeToken extends TypeToken<List<CarNear>> {
    private final NearbyMapActivity activity;

    public CarNearListTypeToken(NearbyMapActivity activity) {
        this.activity = activity;
    }
}
