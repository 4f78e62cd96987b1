package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.ScoreDetail;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for deserializing a JSON array of score details
public class ScoreShowDetailActivity$2 extends TypeToken<List<ScoreDetail>> {
    /**
     * Subclassing TypeToken keeps the List element type available at runtime despite generic
     * erasure.
     */
    public final ScoreShowDetailActivity activity;

    public ScoreShowDetailActivity$2(ScoreShowDetailActivity activity) {
        this.activity = activity;
    }
}
