package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用车
 */
public class Van implements Parcelable {
    public static final Creator<Van> CREATOR = new Creator<Van>() {
        public Van createFromParcel(Parcel source) {
            return new Van(source);
        }

        public Van[] newArray(int size) {
            return new Van[size];
        }
    };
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

    public void setId(String id) {
        this.id = id;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public Van() {
    }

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
