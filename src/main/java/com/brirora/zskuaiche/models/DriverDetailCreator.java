/*
 * Rebuilds DriverDetail objects through their Parcel constructor and allocates empty DriverDetail
 * arrays of the requested size for the platform.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class DriverDetailCreator implements Parcelable.Creator<DriverDetail> {
    public final DriverDetail createFromParcel(Parcel source) {
        return new DriverDetail(source);
    }

    public final DriverDetail[] newArray(int size) {
        return new DriverDetail[size];
    }
}
