package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用车
 */
public class Van implements Parcelable {
    /**
     * Framework hook that restores a Van through the Parcel constructor and allocates typed
     * arrays.
     */
    public static final Creator<Van> CREATOR = new Creator<Van>() {
        public Van createFromParcel(Parcel source) {
            return new Van(source);
        }

        public Van[] newArray(int size) {
            return new Van[size];
        }
    };
    /**
     * Record id, kept separately from car_id.
     */
    private String id;
    private String car_id;
    private String name;
    private String phone;
    private String car_type;
    private String car_model;
    private String car_number;
    private String city;
    private String level;
    private String height;
    private String width;
    private String price;

    public String getId() {
        return id;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCity() {
        return city;
    }

    public String getLevel() {
        return level;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public String getPrice() {
        return price;
    }

    public Van() {
    }

    /**
     * Reads twelve strings in the exact order writeToParcel writes them; adding a field needs the
     * same position on both sides.
     */
    public Van(Parcel in) {
        this.id = in.readString();
        this.car_id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.car_type = in.readString();
        this.car_model = in.readString();
        this.car_number = in.readString();
        this.city = in.readString();
        this.level = in.readString();
        this.height = in.readString();
        this.width = in.readString();
        this.price = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order: id, car_id, name, phone, car_type, car_model, car_number, city, level, height, width,
     * price.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(car_id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(car_type);
        dest.writeString(car_model);
        dest.writeString(car_number);
        dest.writeString(city);
        dest.writeString(level);
        dest.writeString(height);
        dest.writeString(width);
        dest.writeString(price);
    }
}
