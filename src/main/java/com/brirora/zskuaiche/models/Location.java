package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * 一个地点：城市、地址和经纬度
 */
public class Location implements Parcelable {
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
    private String city;
    private String district;
    private String address;
    private String addressDetail;
    private String name;
    private double lat;
    private double lng;
    private double dis;
    /**
     * Not written to the Parcel, so it is rebuilt on restore rather than copied.
     */
    private LatLng latLng;

    public Location() {
    }

    /**
     * Reads the five strings first and then three doubles, matching writeToParcel exactly.
     */
    public Location(Parcel in) {
        city = in.readString();
        district = in.readString();
        address = in.readString();
        addressDetail = in.readString();
        name = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        dis = in.readDouble();
        // Built from the restored lat and lng, so a round trip through a Parcel keeps position and
        // LatLng consistent.
        latLng = new LatLng(lat, lng);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * District can be set but has no getter here; it is still carried through the Parcel.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDis() {
        return dis;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    /**
     * Sets only the LatLng; lat and lng are not updated from it.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order: city, district, address, addressDetail, name, then lat, lng, dis; latLng is omitted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(addressDetail);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(dis);
    }
}
