/*
 * Holds one advertisement's image URL, readable through its only getter.
 */
package com.brirora.zskuaiche.models;

/**
 * 首页广告
 */
public class Advertisement {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

}
