package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分商城商品
 */
public class ScoreShop implements Parcelable {
    public static final Creator<ScoreShop> CREATOR = new Creator<ScoreShop>() {
        public ScoreShop createFromParcel(Parcel source) {
            return new ScoreShop(source);
        }

        public ScoreShop[] newArray(int size) {
            return new ScoreShop[size];
        }
    };
    private String id;
    private String goods_name;
    private String market_price;
    /**
     * Point cost as text; the address screen shows it with a "分" suffix and parses it as a float
     * to deduct it from the user's balance.
     */
    private String total_score;
    private String goods_img;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public ScoreShop() {
    }

    /**
     * Reads five strings in the same order writeToParcel writes them; a mismatch swaps fields.
     */
    public ScoreShop(Parcel in) {
        this.id = in.readString();
        this.goods_name = in.readString();
        this.market_price = in.readString();
        this.total_score = in.readString();
        this.goods_img = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order: id, goods_name, market_price, total_score, goods_img.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goods_name);
        dest.writeString(market_price);
        dest.writeString(total_score);
        dest.writeString(goods_img);
    }
}
