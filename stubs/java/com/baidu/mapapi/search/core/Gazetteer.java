// Part of the stand-in for the Baidu Map SDK's search services (com.baidu.mapapi.search, not served by
// any registry): the places the stand-in searches, read from gazetteer.json beside this class, and the
// straight-line (haversine) distance between two points. The location stand-in uses it too.
package com.baidu.mapapi.search.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Gazetteer {

    public static final class Place {
        public String name;
        public String kind;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
        public String address;
        public double lat;
        public double lng;
    }

    private static final class Data {
        Map<String, String> cityCodes;
        List<Place> places;
    }

    private static final double EARTH_RADIUS = 6371000.0;
    private static Data data;

    private Gazetteer() {
    }

    private static synchronized Data data() {
        if (data == null) {
            InputStream in = Gazetteer.class.getResourceAsStream("gazetteer.json");
            if (in == null) {
                throw new IllegalStateException("gazetteer.json is not on the class path");
            }
            try {
                Reader reader = new InputStreamReader(in, "UTF-8");
                data = new Gson().fromJson(reader, Data.class);
                reader.close();
            } catch (IOException e) {
                throw new IllegalStateException("gazetteer.json can't be read", e);
            }
        }
        return data;
    }

    public static List<Place> places() {
        return Collections.unmodifiableList(data().places);
    }

    public static String cityCode(String city) {
        String code = data().cityCodes.get(city);
        return code == null ? "" : code;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : data().places) {
            double d = distance(lat, lng, place.lat, place.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Metres along the great circle between two points. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** True when the city filter is empty or names the place's city ("广州" or "广州市"). */
    public static boolean inCity(Place place, String city) {
        return city == null || city.trim().length() == 0 || place.city.contains(city.trim()) || city.contains(place.city);
    }
}
