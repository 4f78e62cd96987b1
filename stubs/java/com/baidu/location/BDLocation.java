// Stand-in for the Baidu Location SDK's BDLocation (com.baidu.location, not served by any registry): one position fix.
package com.baidu.location;

/**
 * Values come only from the package-private constructor that LocationClient calls; unlike the
 * Baidu SDK's class, this stub has no public constructor or setters.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String street;
    private final String streetNumber;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, String city, String cityCode,
               String district, String street, String streetNumber, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
