/*
 * Carries a driver's profile (served cities, car model, a city distribution flag, an ID card
 * string and a car number) and flattens it into an Android Parcel so it can pass between
 * components. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order. DriverDetailCreator calls that constructor when the
 * platform rebuilds an object.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DriverDetail extends UserDetail implements Parcelable {
    /**
     * The platform looks up this field to rebuild objects, and here it hands that work to
     * DriverDetailCreator instead of an inner class.
     */
    public static final Creator<DriverDetail> CREATOR = new DriverDetailCreator();
    private ArrayList<Place> citys;
    private CarModel car_model;
    private boolean city_distribution;
    private String id_card;
    private String car_no;

    public ArrayList<Place> getCitys() {
        return this.citys;
    }

    public void setCitys(ArrayList<Place> citys) {
        this.citys = citys;
    }

    public CarModel getCar_model() {
        return this.car_model;
    }

    public void setCar_model(CarModel car_model) {
        this.car_model = car_model;
    }

    public boolean isCity_distribution() {
        return this.city_distribution;
    }

    public void setCity_distribution(boolean city_distribution) {
        this.city_distribution = city_distribution;
    }

    public String getId_card() {
        return this.id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getCar_no() {
        return this.car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.citys);
        dest.writeParcelable(this.car_model, 0);
        // The boolean goes out as a single byte, 1 for true and 0 for false, and the constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.city_distribution ? (byte) 1 : (byte) 0);
        dest.writeString(this.id_card);
        dest.writeString(this.car_no);
    }

    public DriverDetail() {
    }

    public DriverDetail(Parcel in) {
        this.citys = in.createTypedArrayList(Place.CREATOR);
        // Reads back the class name written by writeParcelable and loads it with CarModel's class
        // loader; a car_model that was null when written comes back as null.
        this.car_model = (CarModel) in.readParcelable(CarModel.class.getClassLoader());
        this.city_distribution = in.readByte() != (byte) 0;
        this.id_card = in.readString();
        this.car_no = in.readString();
    }
}
