/*
 * Rebuilds GoodsTypes objects from a Parcel and sizes arrays of them, serving as the CREATOR that
 * GoodsTypes exposes. Each method first checks the static $change hook and, if it is set, forwards
 * the call with a signature string. Otherwise createFromParcel builds the object through the
 * GoodsTypes constructor, which reads id and value in order. The remaining helpers let hooked code
 * run a replacement constructor body and call Object's methods on the instance.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class GoodsTypesCreator implements Parcelable.Creator<GoodsTypes> {
    /**
     * Null unless a hot-swapped implementation is installed; it is static, so all creator
     * instances share it.
     */
    public static IncrementalChange $change;

    public GoodsTypesCreator() {
        initDefault();
    }

    GoodsTypesCreator(Object[] args, InstantReloadException e) {
        initFromArgs(args, e);
    }

    @Override
    public GoodsTypes createFromParcel(Parcel source) {
        IncrementalChange change = $change;
        // The null creator argument is only passed on to the hook; the plain path reads id then
        // value from the parcel's current position, advancing it past both strings.
        return (change != null) ? (GoodsTypes) change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/GoodsTypes;", new Object[] { this, source }) : new GoodsTypes(source, null);
    }

    @Override
    public GoodsTypes[] newArray(int size) {
        IncrementalChange change = $change;
        // Returns an array of nulls; a negative size throws NegativeArraySizeException, and the
        // size is boxed for the hook's Object[] arguments.
        return (change != null) ? (GoodsTypes[]) change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/GoodsTypes;", new Object[] { this, new Integer(size) }) : new GoodsTypes[size];
    }

    // Lets hot-swapped code call the superclass methods of an instance.
    public static Object access$super(GoodsTypesCreator creator, String signature, Object... args) {
        try {
            Object result;
            // Dispatches the same way as in GoodsTypes: each hash picks one Object method, and an
            // unknown hash throws InstantReloadException naming this class.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = creator.superToString();
                    break;
                case -1600833221:
                    creator.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    creator.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    creator.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    creator.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    creator.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = creator.superGetClass();
                    break;
                case 244142972:
                    creator.superWait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = creator.superHashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = creator.superEquals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = creator.superClone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/GoodsTypes$1"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            // The self-reference in slot 0 gives the hook an array to fill; the first element of
            // the returned array then selects the constructor body in initFromArgs.
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/GoodsTypes$1;)V", new Object[] { this });
        }
    }

    // Runs the constructor body named by the hot-swapped class.
    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            // Only two signatures are accepted here, one that does nothing and one that reruns
            // initDefault; any other hash throws.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -1670093924:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/GoodsTypes$1"));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Uses the same unchecked throw as in GoodsTypes: the erased cast lets checked throwables
        // escape without being declared.
        throw (T) thrown;
    }

    /**
     * These super* methods exist so the static access$super can call Object's versions on a given
     * creator.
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
}
