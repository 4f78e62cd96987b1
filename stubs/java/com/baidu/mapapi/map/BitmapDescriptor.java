// Stand-in for the Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map, not served by any registry):
// names the drawable of a marker; nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
