/*
 * Gson type token for List<ScoreShop>; subclassing keeps the element type despite erasure, so JSON
 * arrays parse into ScoreShop objects.
 */
package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.ScoreShop;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ScoreShopActivity$2 extends TypeToken<List<ScoreShop>> {

    public final ScoreShopActivity activity;

    public ScoreShopActivity$2(ScoreShopActivity activity) {
        this.activity = activity;
    }
}
