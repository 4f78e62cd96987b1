/*
 * Holds an outcome record made of a success flag, reason text, a status code, a role, and token
 * fields with an expiry count, and carries it across Android Parcels. writeToParcel writes the
 * eight fields in a fixed order. initFromParcel reads them back in the same order and is reached
 * through CREATOR (NetResult$1) and the constructor that takes a creator. Every accessor and
 * initializer first checks the static $change hook, forwards to it through _access$dispatch when
 * it is set, and runs its own body only when the hook is null. Constructors delegate to private
 * init methods so that initFromArgs can re-enter whichever one a hook selects by descriptor hash.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NetResult implements Parcelable {
    // Instant Run hook, looked up by name
    public static IncrementalChange $change;
    /**
     * Set to false by the no-argument constructor; parcelled as one byte, 1 for true and 0 for
     * false.
     */
    private boolean success;
    private String reason;
    /**
     * Boxed so it may be null; written with writeValue, which records the type, rather than
     * writeInt.
     */
    private Integer status_code;

    /**
     * Like every setter here, this stores the value only when no hook is installed; otherwise the
     * hook receives the instance and the argument.
     */
    public void setRole(String role) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setRole.(Ljava/lang/String;)V", this, role);
        } else {
            this.role = role;
        }
    }

    public String getRole() {
        IncrementalChange change = $change;
        // The hook's Object result is cast back to String, so a hook returning another type raises
        // ClassCastException.
        return change != null ? (String)change._access$dispatch("getRole.()Ljava/lang/String;", this) : role;
    }

    private String role;
    private String access_token;

    public String getAccess_token() {
        IncrementalChange change = $change;
        return change != null ? (String)change._access$dispatch("getAccess_token.()Ljava/lang/String;", this) : access_token;
    }

    public void setAccess_token(String access_token) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setAccess_token.(Ljava/lang/String;)V", this, access_token);
        } else {
            this.access_token = access_token;
        }
    }

    public Integer getExpires_in() {
        IncrementalChange change = $change;
        return change != null ? (Integer)change._access$dispatch("getExpires_in.()Ljava/lang/Integer;", this) : expires_in;
    }

    public void setExpires_in(Integer expires_in) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setExpires_in.(Ljava/lang/Integer;)V", this, expires_in);
        } else {
            this.expires_in = expires_in;
        }
    }

    private String token_type;
    private String refresh_token;
    /**
     * Boxed like status_code, so an absent value survives parcelling as null.
     */
    private Integer expires_in;

    public NetResult() {
        initDefault();
    }

    /**
     * Private, so code outside this class reaches the parcel path through the public constructor
     * that also takes a creator.
     */
    private NetResult(Parcel in) {
        initFromParcel(in);
    }

    public String getReason() {
        IncrementalChange change = $change;
        return change != null ? (String)change._access$dispatch("getReason.()Ljava/lang/String;", this) : reason;
    }

    public void setReason(String reason) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setReason.(Ljava/lang/String;)V", this, reason);
        } else {
            this.reason = reason;
        }
    }

    public String getRefresh_token() {
        IncrementalChange change = $change;
        return change != null ? (String)change._access$dispatch("getRefresh_token.()Ljava/lang/String;", this) : refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setRefresh_token.(Ljava/lang/String;)V", this, refresh_token);
        } else {
            this.refresh_token = refresh_token;
        }
    }

    public Integer getStatus_code() {
        IncrementalChange change = $change;
        return change != null ? (Integer)change._access$dispatch("getStatus_code.()Ljava/lang/Integer;", this) : status_code;
    }

    public void setStatus_code(Integer status_code) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setStatus_code.(Ljava/lang/Integer;)V", this, status_code);
        } else {
            this.status_code = status_code;
        }
    }

    public boolean isSuccess() {
        IncrementalChange change = $change;
        // The hook's Boolean is unwrapped, so a null return would throw NullPointerException.
        return change != null ? ((Boolean)change._access$dispatch("isSuccess.()Z", this)).booleanValue() : success;
    }

    public void setSuccess(boolean success) {
        IncrementalChange change = $change;
        if (change != null) {
            // The flag is boxed because dispatch arguments are Objects.
            change._access$dispatch("setSuccess.(Z)V", this, new Boolean(success));
        } else {
            this.success = success;
        }
    }

    public String getToken_type() {
        IncrementalChange change = $change;
        return change != null ? (String)change._access$dispatch("getToken_type.()Ljava/lang/String;", this) : token_type;
    }

    public void setToken_type(String token_type) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setToken_type.(Ljava/lang/String;)V", this, token_type);
        } else {
            this.token_type = token_type;
        }
    }

    public int describeContents() {
        IncrementalChange change = $change;
        // Returns 0 when no hook is set, flagging no special contents such as file descriptors.
        return change != null ? ((Number)change._access$dispatch("describeContents.()I", this)).intValue() : 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V", this, dest, new Integer(flags));
        } else {
            // Write order is the contract with initFromParcel: success byte, reason, role,
            // status_code, access_token, token_type, refresh_token, expires_in. Reordering either
            // side shifts every later field; for example, success true writes byte 1, which reads
            // back as true.
            dest.writeByte((byte)(success ? 1 : 0));
            // writeString accepts null, which reads back as null.
            dest.writeString(reason);
            dest.writeString(role);
            dest.writeValue(status_code);
            dest.writeString(access_token);
            dest.writeString(token_type);
            dest.writeString(refresh_token);
            // writeValue tags the value's type, so the matching readValue restores either an
            // Integer or null.
            dest.writeValue(expires_in);
        }
    }

    /**
     * Parcelable requires a public static final field named CREATOR; unparcelling NetResult
     * depends on this name.
     */
    public static final Parcelable.Creator<NetResult> CREATOR = new NetResult$1();

    /**
     * Public so NetResult$1.createFromParcel can call it; the creator is passed only to the hook
     * and is otherwise ignored.
     */
    public NetResult(Parcel in, NetResult$1 creator) {
        initFromParcelWithCreator(in, creator);
    }

    NetResult(Object[] os, InstantReloadException e) {
        initFromArgs(os, e);
    }

    // Instant Run entry point for calling the superclass methods, selected by signature hash
    public static Object access$super(NetResult result, String s, Object... os) {
        try {
            Object o;
            // Each case calls a private super$ bridge so Object's implementation runs; void
            // methods yield null and unknown hashes throw.
            switch (s.hashCode()) {
                case -2128160755:
                    o = result.super$toString();
                    break;
                case -1600833221:
                    result.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o = null;
                    break;
                case -1554832987:
                    result.super$finalize();
                    o = null;
                    break;
                case -1166127280:
                    result.super$notify();
                    o = null;
                    break;
                case -1021472056:
                    result.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case -712101345:
                    result.super$notifyAll();
                    o = null;
                    break;
                case 201261558:
                    o = result.super$getClass();
                    break;
                case 244142972:
                    result.super$wait();
                    o = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = result.super$hashCode();
                        o = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = result.super$equals(os[0]);
                        o = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o = result.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/models/NetResult"));
            }
            return o;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] toSuper = new Object[1];
            // The array holds itself as its first element; the hook's init$args step returns the
            // argument array whose first entry picks a path in initFromArgs.
            toSuper[0] = toSuper;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", toSuper), null);
        }

        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/NetResult;)V", this);
        } else {
            // The no-argument path leaves every other field null.
            success = false;
        }

    }

    private void initFromParcel(Parcel in) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] toSuper = new Object[2];
            toSuper[0] = toSuper;
            toSuper[1] = in;
            // The parcel travels in toSuper so the hook can replace it; it is read back from
            // toSuper[1] before the body runs.
            Object[] originalCtorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;)Ljava/lang/Object;", toSuper);
            in = (Parcel)toSuper[1];
            initFromArgs(originalCtorArgs, null);
        }

        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/NetResult;Landroid/os/Parcel;)V", this, in);
        } else {
            success = false;
            // Any non-zero byte counts as true.
            this.success = in.readByte() != 0;
            this.reason = in.readString();
            this.role = in.readString();
            // readValue uses Integer's class loader to rebuild the boxed value that writeValue
            // wrote, and returns null if null was written.
            this.status_code = (Integer)in.readValue(Integer.class.getClassLoader());
            this.access_token = in.readString();
            this.token_type = in.readString();
            this.refresh_token = in.readString();
            // Must remain the last read, matching the last write in writeToParcel.
            this.expires_in = (Integer)in.readValue(Integer.class.getClassLoader());
        }

    }

    private void initFromParcelWithCreator(Parcel in, NetResult$1 creator) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] toSuper = new Object[3];
            toSuper[0] = toSuper;
            toSuper[1] = in;
            toSuper[2] = creator;
            Object[] originalCtorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/NetResult$1;)Ljava/lang/Object;",
                    toSuper);
            in = (Parcel) toSuper[1];
            // Both arguments are read back because the hook may have replaced them in toSuper.
            creator = (NetResult$1) toSuper[2];
            initFromArgs(originalCtorArgs, null);
        } else {
            // With no hook, the creator is unused and the parcel is read exactly as the private
            // constructor reads it.
            initFromParcel(in);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/NetResult;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/NetResult$1;)V",
                    this, in, creator);
        }
    }

    // Instant Run constructor redirection, selected by the constructor signature hash in os[0]
    private void initFromArgs(Object[] os, InstantReloadException e) {
        try {
            String s = (String) os[0];
            // Each known hash reruns one init path with arguments unpacked from os[1] and os[2];
            // one hash does nothing, and an unknown one throws.
            switch (s.hashCode()) {
                case -1968665286:
                    break;
                case 572281137:
                    initFromParcel((Parcel) os[1]);
                    break;
                case 1674297886:
                    initFromParcelWithCreator((Parcel) os[1], (NetResult$1) os[2]);
                    break;
                case 2093670716:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/models/NetResult"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw rethrow$(x) for any Throwable without
        // declaring it.
        throw (T) thrown;
    }

    /**
     * Each super$ method gives access$super a direct call to Object's implementation, bypassing
     * overrides.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
