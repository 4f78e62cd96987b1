/*
 * Holds an owner's ID card number, address and city on top of UserDetail, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * three fields in the same order, and CREATOR rebuilds instances through that constructor. Each
 * method and constructor first checks a $change hook; when it is set, the call is forwarded to it
 * with a method signature string in place of the body below.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;

public class OwnerDetail extends UserDetail implements Parcelable {
    /**
     * Static, so one non-null value redirects calls on all OwnerDetail instances; while it stays
     * null the bodies run as written.
     */
    public static IncrementalChange $change;

    /**
     * Android reads this static CREATOR field to rebuild OwnerDetail objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<OwnerDetail> CREATOR = new Parcelable.Creator<OwnerDetail>() {
        // Belongs to the anonymous creator and is separate from the outer static $change.
        public IncrementalChange $change;

        @Override
        public OwnerDetail createFromParcel(Parcel source) {
            IncrementalChange change = $change;
            if (change != null) {
                return (OwnerDetail) change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/OwnerDetail;", this, source);
            }
            return new OwnerDetail(source);
        }

        @Override
        public OwnerDetail[] newArray(int size) {
            IncrementalChange change = $change;
            if (change != null) {
                // The int size is boxed because the dispatch call takes its arguments as objects.
                return (OwnerDetail[]) change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/OwnerDetail;", this, new Integer(size));
            }
            return new OwnerDetail[size];
        }
    };
    private String address;
    private Place city;
    private String id_card;

    public String getId_card() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getId_card.()Ljava/lang/String;", this);
        }
        return this.id_card;
    }

    public void setId_card(String id_card) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setId_card.(Ljava/lang/String;)V", this, id_card);
        } else {
            this.id_card = id_card;
        }
    }

    public String getAddress() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getAddress.()Ljava/lang/String;", this);
        }
        return this.address;
    }

    public void setAddress(String address) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setAddress.(Ljava/lang/String;)V", this, address);
        } else {
            this.address = address;
        }
    }

    public Place getCity() {
        IncrementalChange change = $change;
        if (change != null) {
            return (Place) change._access$dispatch("getCity.()Lcom/brirora/zskuaiche/models/Place;", this);
        }
        return this.city;
    }

    public void setCity(Place city) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setCity.(Lcom/brirora/zskuaiche/models/Place;)V", this, city);
        } else {
            this.city = city;
        }
    }

    @Override
    public int describeContents() {
        IncrementalChange change = $change;
        if (change != null) {
            // The dispatch result comes back as an Object and is unboxed through Number; the plain
            // path reports no special contents.
            return ((Number) change._access$dispatch("describeContents.()I", this)).intValue();
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V", this, dest, new Integer(flags));
            return;
        }
        // The order id_card, address, city must match the read order in the Parcel constructor, or
        // values would land in the wrong fields.
        dest.writeString(this.id_card);
        dest.writeString(this.address);
        // A null city is written as a null marker and read back as null.
        dest.writeParcelable(this.city, 0);
    }

    public OwnerDetail() {
        IncrementalChange change = $change;
        // Hands the constructor body to a patched class when one is loaded
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/OwnerDetail;)V", this);
        }
    }

    public OwnerDetail(Parcel in) {
        IncrementalChange change = $change;
        // Hands the constructor body to a patched class when one is loaded
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/OwnerDetail;Landroid/os/Parcel;)V", this, in);
            // Returning here keeps the fields from being read a second time from the same Parcel.
            return;
        }
        this.id_card = in.readString();
        this.address = in.readString();
        // Place's class loader lets the Parcel find Place's creator while reading.
        this.city = (Place) in.readParcelable(Place.class.getClassLoader());
    }
}
