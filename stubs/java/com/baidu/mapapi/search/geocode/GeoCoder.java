// Stand-in for the Baidu Map SDK's GeoCoder (com.baidu.mapapi.search.geocode, not served by any registry):
// a server. geocode finds the gazetteer place that best matches the address text (name equal, name
// contains the text, the text contains the name, address contains the text, in that order);
// reverseGeoCode answers with the nearest place. Answers reach the listener on the main looper;
// after destroy() no answers come.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Gazetteer;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns nothing here, while the Baidu SDK's geocode returns a boolean telling whether the
     * search was sent.
     */
    public void geocode(GeoCodeOption option) {
        String text = option.address == null ? "" : option.address.trim();
        Gazetteer.Place best = null;
        int bestRank = Integer.MAX_VALUE;
        if (text.length() > 0) {
            for (Gazetteer.Place place : Gazetteer.places()) {
                if (!Gazetteer.inCity(place, option.city)) {
                    continue;
                }
                int rank;
                if (place.name.equals(text)) {
                    rank = 0;
                } else if (place.name.contains(text)) {
                    rank = 1;
                } else if (text.contains(place.name)) {
                    rank = 2;
                } else if (place.address.contains(text)) {
                    rank = 3;
                } else {
                    continue;
                }
                if (rank < bestRank) {
                    bestRank = rank;
                    best = place;
                }
            }
        }
        final GeoCodeResult result = best == null
                ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null)
                : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, new LatLng(best.lat, best.lng), best.address);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    /**
     * Returns nothing here, while the Baidu SDK's reverseGeoCode returns a boolean telling whether
     * the search was sent.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result;
        if (option.location == null) {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
        } else {
            Gazetteer.Place place = Gazetteer.nearest(option.location.latitude, option.location.longitude);
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.city = place.city;
            detail.district = place.district;
            detail.street = place.street;
            detail.streetNumber = place.streetNumber;
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, place.address, detail);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
