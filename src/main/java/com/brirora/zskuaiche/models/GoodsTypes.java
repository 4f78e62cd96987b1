/*
 * Holds a goods type as an id string and a value string, and moves it through an Android Parcel by
 * writing id then value and reading them back in the same order. Every accessor and constructor
 * first checks the static $change hook. When the hook is set, the call goes to it along with a
 * signature string; otherwise the plain field code runs. The constructors go through init helpers
 * that let the hook pick and run a replacement body. The super* helpers and access$super let
 * hooked code reach Object's methods on an instance.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GoodsTypes implements Parcelable {
    /**
     * Null in normal runs; once a hot-swapped implementation is installed, each method below
     * forwards to it, passing this as the first argument.
     */
    public static IncrementalChange $change;

    private String id;
    private String value;

    public GoodsTypes() {
        initDefault();
    }

    public String getId() {
        IncrementalChange change = $change;
        return (change != null) ? (String) change._access$dispatch("getId.()Ljava/lang/String;", new Object[] { this }) : this.id;
    }

    public void setId(String id) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setId.(Ljava/lang/String;)V", new Object[] { this, id });
        } else {
            this.id = id;
        }
    }

    public String getValue() {
        IncrementalChange change = $change;
        return (change != null) ? (String) change._access$dispatch("getValue.()Ljava/lang/String;", new Object[] { this }) : this.value;
    }

    public void setValue(String value) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setValue.(Ljava/lang/String;)V", new Object[] { this, value });
        } else {
            this.value = value;
        }
    }

    @Override
    public int describeContents() {
        IncrementalChange change = $change;
        // 0 tells the Parcelable machinery that the written data holds no special objects such as
        // file descriptors; a hook may return any Number, which intValue narrows.
        return (change != null) ? ((Number) change._access$dispatch("describeContents.()I", new Object[] { this })).intValue() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IncrementalChange change = $change;
        if (change != null) {
            // flags is boxed so it fits the Object[] argument list the hook receives.
            change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V", new Object[] { this, dest, new Integer(flags) });
        } else {
            // The order id then value is the wire format, and initFromParcel reads in that same
            // order, so reordering either side swaps the two fields on read; writeString accepts
            // null, so unset fields come back as null.
            dest.writeString(this.id);
            dest.writeString(this.value);
        }
    }

    private GoodsTypes(Parcel in) {
        initFromParcel(in);
    }

    /**
     * The creator calls this with null for the creator argument, which only the hook path
     * forwards; the plain path ignores it.
     */
    public GoodsTypes(Parcel in, GoodsTypesCreator creator) {
        initFromCreator(in, creator);
    }

    /**
     * Lets a hot-swapped class construct an instance: args[0] holds the signature string that
     * initFromArgs switches on.
     */
    GoodsTypes(Object[] args, InstantReloadException e) {
        initFromArgs(args, e);
    }

    // Lets hot-swapped code call the superclass methods of an instance.
    public static Object access$super(GoodsTypes types, String signature, Object... args) {
        try {
            Object result;
            // Switches on the signature's hashCode, each case calling one Object method; numeric
            // arguments are unboxed through Number so any boxed numeric type works, int and
            // boolean results are boxed, void methods yield null, and an unknown hash throws
            // InstantReloadException.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = types.superToString();
                    break;
                case -1600833221:
                    types.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    types.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    types.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    types.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    types.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = types.superGetClass();
                    break;
                case 244142972:
                    types.superWait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = types.superHashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = types.superEquals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = types.superClone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/GoodsTypes"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            // The array stores itself in slot 0 so the hook has an array to fill with its choice;
            // the returned array then picks the constructor body in initFromArgs.
            Object[] args = new Object[1];
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        // This second check runs the hook's body after setup; with no hook, a default instance
        // keeps both fields null.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/GoodsTypes;)V", new Object[] { this });
        }
    }

    private void initFromParcel(Parcel in) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = in;
            Object[] result = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;)Ljava/lang/Object;", args);
            in = (Parcel) args[1];
            initFromArgs(result, null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/GoodsTypes;Landroid/os/Parcel;)V", new Object[] { this, in });
        } else {
            // Reads id before value to match writeToParcel; each read advances the parcel, so a
            // parcel positioned elsewhere yields mismatched strings.
            this.id = in.readString();
            this.value = in.readString();
        }
    }

    private void initFromCreator(Parcel in, GoodsTypesCreator creator) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = in;
            args[2] = creator;
            Object[] result = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/GoodsTypes$1;)Ljava/lang/Object;", args);
            in = (Parcel) args[1];
            creator = (GoodsTypesCreator) args[2];
            initFromArgs(result, null);
        } else {
            // With no hook this path matches the Parcel constructor, so objects built by the
            // creator get both fields from the parcel.
            initFromParcel(in);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/GoodsTypes;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/GoodsTypes$1;)V",
                    new Object[] { this, in, creator });
        }
    }

    // Runs the constructor body named by the hot-swapped class.
    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            // The case at -1968665286 does nothing and leaves the fields untouched; the others
            // rerun the matching init helper with arguments cast from args, and a wrong type from
            // the hook throws ClassCastException.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -1891965954:
                    initFromParcel((Parcel) args[1]);
                    break;
                case 1093760334:
                    initFromCreator((Parcel) args[1], (GoodsTypesCreator) args[2]);
                    break;
                case 1464471439:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/GoodsTypes"));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Each super helper is a private bridge for access$super, because a super call cannot be made
     * from outside the instance.
     */
    private String superToString() {
        return super.toString();
    }

    private void superWait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void superFinalize() throws Throwable {
        super.finalize();
    }

    private void superNotify() {
        super.notify();
    }

    private void superWait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void superNotifyAll() {
        super.notifyAll();
    }

    private Class superGetClass() {
        return super.getClass();
    }

    private void superWait() throws InterruptedException {
        super.wait();
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private boolean superEquals(Object other) {
        return super.equals(other);
    }

    private Object superClone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Android finds this static field by name when unparceling GoodsTypes, so it must keep the
     * name CREATOR.
     */
    public static final Parcelable.Creator<GoodsTypes> CREATOR = new GoodsTypesCreator();
}
