package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附近的车
 */
public class CarNear implements Parcelable {
    /**
     * Framework entry point for restoring instances from a Parcel.
     */
    public static final Creator<CarNear> CREATOR = new Creator<CarNear>() {
        public CarNear createFromParcel(Parcel source) {
            return new CarNear(source);
        }

        public CarNear[] newArray(int size) {
            return new CarNear[size];
        }
    };
    private String car_id;
    private String car_no;
    private String car_model;
    private String car_type;
    /**
     * Coordinates are kept as text, so callers must parse them before using them as numbers.
     */
    private String latitude;
    private String longitude;
    private String distance;
    private String last_time;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getLast_time() {
        return last_time;
    }

    public CarNear() {
    }

    /**
     * Reads eight strings in exactly the order writeToParcel writes them; any mismatch moves
     * values into the wrong fields.
     */
    public CarNear(Parcel in) {
        this.car_id = in.readString();
        this.car_no = in.readString();
        this.car_model = in.readString();
        this.car_type = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.distance = in.readString();
        this.last_time = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order: car_id, car_no, car_model, car_type, latitude, longitude, distance, last_time.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(car_id);
        dest.writeString(car_no);
        dest.writeString(car_model);
        dest.writeString(car_type);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(distance);
        dest.writeString(last_time);
    }
}
