// Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location, not served by any registry): a device.
// The position is read at each fix from the system properties stub.location.lat and
// stub.location.lng (default 23.129163 / 113.264435, in 广州市); city, district, street and address
// come from the nearest place of the search stand-in's gazetteer. start() posts one fix to every
// listener on the main looper, then one every scan span (if it is 1000 ms or more) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Gazetteer;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final double DEFAULT_LAT = 23.129163;
    private static final double DEFAULT_LNG = 113.264435;
    private static final float RADIUS = 30f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private static double property(String name, double defaultValue) {
        try {
            return Double.parseDouble(System.getProperty(name, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static BDLocation currentLocation() {
        double lat = property("stub.location.lat", DEFAULT_LAT);
        double lng = property("stub.location.lng", DEFAULT_LNG);
        Gazetteer.Place place = Gazetteer.nearest(lat, lng);
        return new BDLocation(lat, lng, RADIUS, place.city, Gazetteer.cityCode(place.city),
                place.district, place.street, place.streetNumber, place.address);
    }
}
