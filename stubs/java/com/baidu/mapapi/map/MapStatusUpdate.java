// Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map, not served by any registry):
// a camera move to a point, with or without a zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
