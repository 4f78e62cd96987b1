/*
 * Builds NetResult objects for Android's Parcelable mechanism. createFromParcel hands the parcel
 * to the NetResult constructor that takes a creator, and newArray allocates a typed array. Each
 * public method first checks the static $change hook. When an IncrementalChange is installed, the
 * call is forwarded to it through _access$dispatch with a method descriptor string, and the local
 * body runs only when the hook is null. access$super and initFromArgs let a replacement
 * implementation reach Object's methods and this class's constructor by switching on the hash of a
 * descriptor string. rethrow$ passes any failure on unchanged.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Installed as NetResult.CREATOR, so it is the object used to rebuild NetResult instances from a
 * parcel.
 */
public final class NetResult$1 implements Parcelable.Creator<NetResult> {
    // Instant Run hook, looked up by name
    public static IncrementalChange $change;

    public NetResult$1() {
        // Runs the hook-aware constructor body; with $change null it does nothing further.
        initDefault();
    }

    /**
     * Used when a redirected constructor hands back its chosen arguments; os[0] holds the
     * descriptor string that initFromArgs switches on.
     */
    NetResult$1(Object[] os, InstantReloadException e) {
        initFromArgs(os, e);
    }

    public NetResult createFromParcel(Parcel parcel) {
        IncrementalChange change = $change;
        if (change != null) {
            return (NetResult)change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/NetResult;", this, parcel);
        }
        // Passes null as the creator; that constructor forwards it only to the hook and otherwise
        // reads the fields through initFromParcel.
        return new NetResult(parcel, null);
    }

    public NetResult[] newArray(int size) {
        IncrementalChange change = $change;
        if (change != null) {
            // size is boxed because _access$dispatch takes Object arguments.
            return (NetResult[])change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/NetResult;", this, new Integer(size));
        }
        // All entries start as null; a negative size throws NegativeArraySizeException.
        return new NetResult[size];
    }

    // Instant Run entry point for calling the superclass methods, selected by signature hash
    public static Object access$super(NetResult$1 receiver, String s, Object... os) {
        try {
            Object result;
            // Each case calls a private super$ bridge so the Object implementation runs rather
            // than any override; void methods yield null.
            switch (s.hashCode()) {
                case -2128160755:
                    result = receiver.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed, so they are read through Number to accept any
                    // numeric wrapper.
                    receiver.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    receiver.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    receiver.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    receiver.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    receiver.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = receiver.super$getClass();
                    break;
                case 244142972:
                    receiver.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = receiver.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = receiver.super$equals(os[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = receiver.super$clone();
                    break;
                default:
                    // An unknown descriptor fails with InstantReloadException naming the string,
                    // its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/models/NetResult$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone leave unchanged through rethrow$,
            // even though access$super declares none.
            throw rethrow$(undeclared$);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            // The array holds itself as its first element; the hook's init$args step returns the
            // argument array whose first entry picks a path in initFromArgs.
            Object[] toSuper = new Object[1];
            toSuper[0] = toSuper;
            initFromArgs((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", toSuper), null);
        }

        if (change != null) {
            // init$body runs the replacement constructor body after the path chosen above.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/NetResult$1;)V", this);
        }

    }

    // Instant Run constructor redirection, selected by the constructor signature hash in os[0]
    private void initFromArgs(Object[] os, InstantReloadException e) {
        try {
            String s = (String) os[0];
            // One known hash does nothing, the other reruns initDefault, and any other hash
            // throws.
            switch (s.hashCode()) {
                case -1968665286:
                    break;
                case 1694989833:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/models/NetResult$1"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw rethrow$(x) for any Throwable; the
        // declared RuntimeException is never actually returned.
        throw (T) thrown;
    }

    /**
     * Each super$ method gives access$super a direct call to Object's implementation.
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
