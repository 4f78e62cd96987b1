/*
 * A read-only pair of id and value strings, neither with a setter.
 */
package com.brirora.zskuaiche.models;

/**
 * 货物体积
 */
public class CarVolumes {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
