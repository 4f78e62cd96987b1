package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车型：车长（model）、尺寸和单价
 */
public class CarModel implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor and sizes arrays for the framework.
     */
    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        public CarModel createFromParcel(Parcel source) {
            return new CarModel(source);
        }

        public CarModel[] newArray(int size) {
            return new CarModel[size];
        }
    };
    private String id;
    private String model;
    private String height;
    private String width;
    private String price;

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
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

    public CarModel() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; changing one side alone
     * shifts every later field.
     */
    public CarModel(Parcel in) {
        this.id = in.readString();
        this.model = in.readString();
        this.height = in.readString();
        this.width = in.readString();
        this.price = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order here is id, model, height, width, price, and the Parcel constructor must read in the
     * same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(model);
        dest.writeString(height);
        dest.writeString(width);
        dest.writeString(price);
    }
}
