/*
 * Holds eight string values and lets them travel between Android components through a Parcel.
 * Every method first copies the static $change into a local and, when it is non-null, hands the
 * call to its _access$dispatch with a signature string and an argument array; only when it is null
 * does the method run its own body. The fields start null and are changed only through the setters
 * or by rebuilding from a Parcel. writeToParcel and the private Parcel constructor must read and
 * write the fields in the same order, and CREATOR is how the platform reaches that constructor.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;

public class Feedbacks implements Parcelable {
    // Instant Run hook: when set, calls are dispatched to the reloaded code
    public static IncrementalChange $change;
    /**
     * All eight fields default to null. Parcel.writeString accepts null and readString gives it
     * back as null, so unset fields survive a round trip unchanged.
     */
    private String username,id_card,car_no,car_model,license,truck,business,shop;

    public String getUsername() {
        // The field is read once into a local, so the null check and the dispatch use the same
        // reference even if $change is reassigned between them.
        IncrementalChange change = $change;
        if (change != null) {
            // The signature string follows the JVM descriptor form name.(params)return, and the
            // array carries the receiver first and then any arguments. The Object result must be
            // cast back to the declared return type.
            return (String)change._access$dispatch("getUsername.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.username;
        }
    }

    public void setUsername(String username) {
        IncrementalChange change = $change;
        if (change != null) {
            // When dispatched, the local field is not written here, and any value the dispatch
            // returns is discarded.
            change._access$dispatch("setUsername.(Ljava/lang/String;)V", new Object[]{this, username});
        } else {
            this.username = username;
        }
    }

    public String getId_card() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("getId_card.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.id_card;
        }
    }

    public void setId_card(String id_card) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setId_card.(Ljava/lang/String;)V", new Object[]{this, id_card});
        } else {
            this.id_card = id_card;
        }
    }

    /**
     * The remaining getters and setters repeat the same dispatch-or-local pattern, each bound to
     * its own field and signature string.
     */
    public String getCar_no() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("getCar_no.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.car_no;
        }
    }

    public void setCar_no(String car_no) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setCar_no.(Ljava/lang/String;)V", new Object[]{this, car_no});
        } else {
            this.car_no = car_no;
        }
    }

    public String getCar_model() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("getCar_model.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.car_model;
        }
    }

    public void setCar_model(String car_model) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setCar_model.(Ljava/lang/String;)V", new Object[]{this, car_model});
        } else {
            this.car_model = car_model;
        }
    }

    public String getLicense() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("getLicense.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.license;
        }
    }

    public void setLicense(String license) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setLicense.(Ljava/lang/String;)V", new Object[]{this, license});
        } else {
            this.license = license;
        }
    }

    public String getTruck() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("getTruck.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.truck;
        }
    }

    public void setTruck(String truck) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setTruck.(Ljava/lang/String;)V", new Object[]{this, truck});
        } else {
            this.truck = truck;
        }
    }

    public String getBusiness() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("getBusiness.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.business;
        }
    }

    public void setBusiness(String business) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setBusiness.(Ljava/lang/String;)V", new Object[]{this, business});
        } else {
            this.business = business;
        }
    }

    public String getShop() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("getShop.()Ljava/lang/String;", new Object[]{this});
        } else {
            return this.shop;
        }
    }

    public void setShop(String shop) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setShop.(Ljava/lang/String;)V", new Object[]{this, shop});
        } else {
            this.shop = shop;
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors. The dispatched
        // result arrives boxed and is unboxed through Number.intValue.
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) change._access$dispatch("describeContents.()I", this)).intValue();
        } else {
            return 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V", new Object[]{this, dest, flags});
        } else{
            dest.writeString(username);
            dest.writeString(id_card);
            dest.writeString(car_no);
            dest.writeString(car_model);
            dest.writeString(license);
            dest.writeString(truck);
            dest.writeString(business);
            dest.writeString(shop);
        }

    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field must keep that exact name and stay static.
     */
    public static final Parcelable.Creator<Feedbacks> CREATOR = new Parcelable.Creator<Feedbacks>() {
        @Override
        public Feedbacks createFromParcel(Parcel source) {
            IncrementalChange change = $change;
            if (change != null) {
                return (Feedbacks)change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/Feedbacks;", new Object[]{this, source});
            } else {
                // Delegates to the private constructor, which consumes exactly eight strings from
                // the current parcel position.
                return new Feedbacks(source);
            }

        }

        @Override
        public Feedbacks[] newArray(int size) {
            IncrementalChange change = $change;
            if (change != null) {
                return (Feedbacks[])change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/Feedbacks;", new Object[]{this, size});
            } else {
                // The returned array has the requested length, and every slot is null.
                return new Feedbacks[size];
            }
        }
    };

    /**
     * Without dispatch, this constructor body does nothing, so every field stays null until a
     * setter runs.
     */
    public Feedbacks() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Feedbacks;)V", new Object[]{this});
        }
    }

    private Feedbacks(Parcel source) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Feedbacks;Landroid/os/Parcel;)V", new Object[]{this, source});
        }else {
            this.username = source.readString();
            this.id_card = source.readString();
            this.car_no = source.readString();
            this.car_model = source.readString();
            this.license = source.readString();
            this.truck = source.readString();
            this.business = source.readString();
            this.shop = source.readString();
        }

    }
}
