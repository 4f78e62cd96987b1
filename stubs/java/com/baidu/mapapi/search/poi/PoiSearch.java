// Stand-in for the Baidu Map SDK's PoiSearch (com.baidu.mapapi.search.poi, not served by any registry): a server.
// searchNearby answers with the gazetteer places whose name or kind contains the keyword and that lie
// within the radius (metres, straight line) of the location, nearest first, at most pageCapacity of
// them; RESULT_NOT_FOUND when there are none. The answer reaches the listener on the main looper;
// after destroy() no answers come.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Gazetteer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        final LatLng center = option.location;
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        final List<Gazetteer.Place> found = new ArrayList<Gazetteer.Place>();
        if (center != null && keyword.length() > 0) {
            for (Gazetteer.Place place : Gazetteer.places()) {
                if ((place.name.contains(keyword) || place.kind.contains(keyword))
                        && Gazetteer.distance(center.latitude, center.longitude, place.lat, place.lng) <= option.radius) {
                    found.add(place);
                }
            }
            Collections.sort(found, new Comparator<Gazetteer.Place>() {
                @Override
                public int compare(Gazetteer.Place a, Gazetteer.Place b) {
                    return Double.compare(Gazetteer.distance(center.latitude, center.longitude, a.lat, a.lng),
                            Gazetteer.distance(center.latitude, center.longitude, b.lat, b.lng));
                }
            });
        }
        List<PoiInfo> page = new ArrayList<PoiInfo>();
        for (int i = 0; i < found.size() && i < option.pageCapacity; i++) {
            Gazetteer.Place place = found.get(i);
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address;
            info.location = new LatLng(place.lat, place.lng);
            page.add(info);
        }
        final PoiResult result = new PoiResult(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR,
                found.size(), page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
