// Stand-in for the Baidu Map SDK's SuggestionSearch (com.baidu.mapapi.search.sug, not served by any registry): a server.
// requestSuggestion answers with every gazetteer place (in the city, if one is given) whose name or
// address contains the keyword: key = the place's name, pt = its point. The answer reaches the
// listener on the main looper; after destroy() no answers come.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Gazetteer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed = false;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<SuggestionResult.SuggestionInfo>();
        if (keyword.length() > 0) {
            for (Gazetteer.Place place : Gazetteer.places()) {
                if (Gazetteer.inCity(place, option.city) && (place.name.contains(keyword) || place.address.contains(keyword))) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = place.name;
                    info.pt = new LatLng(place.lat, place.lng);
                    found.add(info);
                }
            }
        }
        final SuggestionResult result = found.isEmpty()
                ? new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
