package com.brirora.zskuaiche.activies;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

public class MarkerInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    private final NearbyMapActivity activity;
    private final Marker           marker;

    public MarkerInfoWindowClickListener(NearbyMapActivity activity, Marker marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public void onInfoWindowClick() {
        // Shift the marker slightly and close its info window
        LatLng ll = marker.getPosition();
        // Each click moves the marker again by 0.005 degrees each way: 30.0, 120.0 becomes 30.005,
        // 120.005.
        LatLng llNew = new LatLng(ll.latitude + 0.005,
                ll.longitude + 0.005);
        marker.setPosition(llNew);
        activity.getBaiduMap().hideInfoWindow();
    }
}
