/*
 * Holds one freight order as a flat set of string and nullable Boolean fields. Each field has a
 * plain getter and setter with no validation or conversion, so prices, weights, volumes and times
 * stay as text. Instances can cross Android component boundaries as Parcelable. writeToParcel
 * writes all twenty-five fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. Nothing is derived or cached, so an object's
 * state is only what was last set or unparceled.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {

    private String delivery_time;
    private String start_address;
    private String end_address;
    private String next_status;
    private String current_status;
    private String car_type;
    private String message;
    private String id;
    private String end_city;
    private String user_name;
    private String start_city;
    private String price;
    private String user_phone;
    private String car_model;
    private String owner_id;
    private String goods_type;
    private String volume;
    /**
     * The flags use the Boolean wrapper rather than boolean, so each one can be null, meaning
     * never set. Unboxing a null flag into a boolean throws a NullPointerException.
     */
    private Boolean notification;
    private Boolean assigned_car;

    public Boolean getIs_commented_on() {
        return is_commented_on;
    }

    public void setIs_commented_on(Boolean is_commented_on) {
        this.is_commented_on = is_commented_on;
    }

    /**
     * This field is declared below its accessors, which changes nothing in Java. In the parcel it
     * is still written and read right after driver_id.
     */
    private Boolean is_commented_on;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    private String order_number;


    public Boolean getNotification() {
        return notification;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    private String subsidy;

    public void setNotification(Boolean notification) {
        this.notification = notification;
    }

    private Boolean safe_order;

    public Boolean getSafe_order() {
        return safe_order;
    }

    public void setSafe_order(Boolean safe_order) {
        this.safe_order = safe_order;
    }

    private String weight;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Boolean getAssigned_car() {
        return assigned_car;
    }

    public void setAssigned_car(Boolean assigned_car) {
        this.assigned_car = assigned_car;
    }

    private String driver_id;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setNext_status(String next_status) {
        this.next_status = next_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getNext_status() {
        return next_status;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getEnd_city() {
        return end_city;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getPrice() {
        return price;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public Order() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. Each field must sit at the same position
        // that the Parcel constructor reads it from. A new field has to be added at the same index
        // in both methods, otherwise every later value shifts into the wrong field.
        dest.writeString(this.delivery_time);
        dest.writeString(this.start_address);
        dest.writeString(this.end_address);
        dest.writeString(this.next_status);
        dest.writeString(this.current_status);
        dest.writeString(this.car_type);
        dest.writeString(this.message);
        dest.writeString(this.id);
        dest.writeString(this.end_city);
        dest.writeString(this.user_name);
        dest.writeString(this.start_city);
        dest.writeString(this.price);
        dest.writeString(this.user_phone);
        dest.writeString(this.car_model);
        dest.writeString(this.owner_id);
        dest.writeString(this.goods_type);
        dest.writeString(this.volume);
        // Uses writeValue for the Boolean fields because Parcel has no writer for a nullable
        // boolean. writeValue stores a type tag with the value, so a null flag comes back as null
        // rather than false.
        dest.writeValue(this.notification);
        dest.writeValue(this.assigned_car);
        dest.writeString(this.driver_id);
        // These last five writes follow the same rule as the rest. Their order must mirror the
        // final five reads in the Parcel constructor.
        dest.writeValue(is_commented_on);
        dest.writeValue(safe_order);
        dest.writeString(weight);
        dest.writeString(subsidy);
        dest.writeString(order_number);
    }

    /**
     * Rebuilds an Order by reading values in the same sequence writeToParcel wrote them. If the
     * two sequences ever differ, string fields are silently given each other's values, and a
     * Boolean read landing on a string entry would fail its cast.
     */
    public Order(Parcel in) {
        this.delivery_time = in.readString();
        this.start_address = in.readString();
        this.end_address = in.readString();
        this.next_status = in.readString();
        this.current_status = in.readString();
        this.car_type = in.readString();
        this.message = in.readString();
        this.id = in.readString();
        this.end_city = in.readString();
        this.user_name = in.readString();
        this.start_city = in.readString();
        this.price = in.readString();
        this.user_phone = in.readString();
        this.car_model = in.readString();
        this.owner_id = in.readString();
        this.goods_type = in.readString();
        this.volume = in.readString();
        // readValue returns an Object that is cast back to Boolean, using the Boolean class loader
        // for the lookup. A null written by writeValue is read back as null.
        this.notification = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.assigned_car = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.driver_id = in.readString();
        this.is_commented_on = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.safe_order = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.weight = in.readString();
        this.subsidy = in.readString();
        this.order_number = in.readString();
    }

    /**
     * Android looks up the static field named CREATOR to unparcel Orders, so it must stay public,
     * static and final and keep this name.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for when a Parcel
            // carries an array of Orders.
            return new Order[size];
        }
    };
}
