/*
 * Rebuilds ScoreDetail objects from parcels and creates typed arrays of them, serving as the
 * Parcelable.Creator behind ScoreDetail.CREATOR. createFromParcel and newArray each check the
 * static $change hook and then either dispatch through it or do the local work. Locally,
 * createFromParcel calls the two-argument ScoreDetail constructor with a null creator, and
 * newArray builds an array of nulls. The constructor runs initDefault, which can be re-routed
 * through initRedirect. access$super and the super$ helpers give the hook a way to reach Object's
 * methods.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class ScoreDetailCreator implements Parcelable.Creator<ScoreDetail> {

    /**
     * Static and shared by all creator instances; while it is null the local bodies run.
     */
    public static IncrementalChange  $change;

    public ScoreDetailCreator(){
        initDefault();
    }

    @Override
    public ScoreDetail createFromParcel(Parcel source) {
        // Reading starts at the parcel's current position, so the parcel must be positioned at the
        // first string that ScoreDetail.writeToParcel wrote.
        return $change!= null?(ScoreDetail) $change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/ScoreDetail;",new Object[]{this,source}):new ScoreDetail(source,null);
    }

    @Override
    public ScoreDetail[] newArray(int size) {
        // Every element starts as null. A size of 0 gives an empty array, and a negative size
        // throws NegativeArraySizeException; size is boxed for the hook.
        return $change!= null?(ScoreDetail[]) $change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/ScoreDetail;",new Object[]{this,new Integer(size)}):new ScoreDetail[size];
    }

    // Instant Run entry point for calling the superclass methods of an instance
    public static Object access$super(ScoreDetailCreator creator, String s, Object... os) {
        try {
            Object result;
            // This is the same dispatch scheme as ScoreDetail.access$super. The error message
            // names ScoreDetail$1, the class name used in this creator's hook signatures.
            switch (s.hashCode()) {
                case -2128160755:
                    result = creator.super$toString();
                    break;
                case -1600833221:
                    creator.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    creator.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    creator.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    creator.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    creator.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = creator.super$getClass();
                    break;
                case 244142972:
                    creator.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(creator.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(creator.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = creator.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/models/ScoreDetail$1"}));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * With no hook nothing happens, since the creator holds no fields of its own.
     */
    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // The hook must return an Object array whose slot 0 is a String signature known to
            // initRedirect.
            initRedirect((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            // init$body receives the instance only after the redirect has run.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/ScoreDetail$1;)V",new Object[]{this});
        }
    }

    private  void initRedirect(Object[] args,InstantReloadException e) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                // One hash returns at once and another reruns initDefault; any other signature
                // throws InstantReloadException.
                case -1968665286:
                    return;
                case -1791141390:
                    initDefault();
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/ScoreDetail$1"}));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets a redirect array drive construction directly through initRedirect.
     */
    ScoreDetailCreator(Object[] args, InstantReloadException e) {
        initRedirect(args,e);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets checked throwables escape unchanged while still compiling as a
        // RuntimeException return.
        throw (T) thrown;
    }

    /**
     * Each super$ helper forwards to Object's version so access$super can call it.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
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

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // ScoreDetailCreator does not implement Cloneable, so this always throws
        // CloneNotSupportedException.
        return super.clone();
    }
}
