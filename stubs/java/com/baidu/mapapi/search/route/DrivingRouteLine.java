// Stand-in for the Baidu Map SDK's DrivingRouteLine (com.baidu.mapapi.search.route, not served by any registry).
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {

    private final int distance;

    DrivingRouteLine(int distance) {
        this.distance = distance;
    }

    /** Length of the route in metres. */
    public int getDistance() {
        return distance;
    }
}
