// Stand-in for the Baidu Map SDK's RoutePlanSearch (com.baidu.mapapi.search.route, not served by any registry): a server.
// drivingSearch answers with one route whose length is the straight-line (haversine) distance in
// metres between the two nodes, rounded; RESULT_NOT_FOUND when a node has no location. The answer
// reaches the listener on the main looper; after destroy() no answers come.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Gazetteer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void drivingSearch(DrivingRoutePlanOption option) {
        List<DrivingRouteLine> lines = new ArrayList<DrivingRouteLine>();
        final DrivingRouteResult result;
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, lines);
        } else {
            double metres = Gazetteer.distance(option.from.location.latitude, option.from.location.longitude,
                    option.to.location.latitude, option.to.location.longitude);
            lines.add(new DrivingRouteLine((int) Math.round(metres)));
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
