/*
 * Holds one score entry as four strings (id, record time, reason and score) and carries it across
 * Android Parcels in a fixed field order. Every accessor, writeToParcel and each constructor first
 * checks the static $change hook. When the hook is set, the call goes to its _access$dispatch with
 * a signature string and boxed arguments; otherwise the field is read or written directly.
 * Construction runs through initDefault, initFromParcel or initFromParcelAndCreator, and each of
 * these can be re-routed through initRedirect. access$super and the super$ helpers let the hook
 * reach Object's own methods on an instance.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ScoreDetail implements Parcelable {

    /**
     * Static, so one hook is shared by every instance; while it is null every method runs its
     * local body.
     */
    public static IncrementalChange  $change;

    private String id;

    private String record_time;

    public String getRecord_time() {
        // The hook's result is cast to String, so a hook returning any other type fails here with
        // ClassCastException.
        return  $change!= null? (String) $change._access$dispatch("getRecord_time.()Ljava/lang/String;",new Object[]{this}):record_time;
    }

    public void setRecord_time(String record_time) {
        if ( $change!= null) {
             $change._access$dispatch("setRecord_time.(Ljava/lang/String;)V",new Object[]{this,record_time});
        } else {
            this.record_time = record_time;
        }
    }

    public String getId() {
        return  $change!= null? (String) $change._access$dispatch("getId.()Ljava/lang/String;",new Object[]{this}):id;
    }

    public void setId(String id) {
        if ( $change!= null) {
             $change._access$dispatch("setId.(Ljava/lang/String;)V",new Object[]{this,id});
        } else {
            this.id = id;
        }
    }

    public String getReason() {
        return  $change!= null? (String) $change._access$dispatch("getReason.()Ljava/lang/String;",new Object[]{this}):reason;
    }

    public void setReason(String reason) {
        if ( $change!= null) {
             $change._access$dispatch("setReason.(Ljava/lang/String;)V",new Object[]{this,reason});
        } else {
            this.reason = reason;
        }
    }

    public String getScore() {
        return  $change!= null? (String) $change._access$dispatch("getScore.()Ljava/lang/String;",new Object[]{this}):score;
    }

    public void setScore(String score) {
        if ( $change!= null) {
             $change._access$dispatch("setScore.(Ljava/lang/String;)V",new Object[]{this,score});
        } else {
            this.score = score;
        }
    }

    /**
     * Where these fields are declared has no effect on the parcel layout, which is fixed only by
     * the write order in writeToParcel and the read order in initFromParcel.
     */
    private String reason;

    private String score;

    public ScoreDetail(){
        initDefault();
    }

    @Override
    public int describeContents() {
        // Locally returns 0, the Parcelable value for contents with no file descriptors; a hook
        // result is unboxed through Number, so any numeric box is accepted.
        return  $change!= null?((Number)$change._access$dispatch("describeContents.()I",new Object[]{this})).intValue():0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if ( $change!= null) {
             // flags is boxed because dispatch takes only an Object array.
             $change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V",new Object[]{this,dest,new Integer(flags)});
        } else {
            // This order (id, record_time, reason, score) must match the read order in
            // initFromParcel; swapping two lines would silently load one field's text into
            // another. Null strings survive the round trip as null.
            dest.writeString(this.id);
            dest.writeString(this.record_time);
            dest.writeString(this.reason);
            dest.writeString(this.score);
        }
    }

    /**
     * Reads all four fields from the parcel, starting at its current read position.
     */
    private ScoreDetail(Parcel in) {
        initFromParcel(in);
    }

    /**
     * ScoreDetailCreator passes null for creator. The creator argument is only forwarded to the hook, so
     * null is accepted.
     */
    public ScoreDetail(Parcel in,ScoreDetailCreator creator) {
        initFromParcelAndCreator(in,creator);
    }

    /**
     * Parcelable requires this public static field; Android looks it up by name to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator<ScoreDetail> CREATOR = new ScoreDetailCreator();

    // Instant Run entry point for calling the superclass methods of an instance
    public static Object access$super(ScoreDetail detail, String s, Object... os) {
        try {
            Object o;
            // Dispatches on s.hashCode(), and each case calls one super$ helper. Void methods
            // yield null and primitive results come back boxed; an unmatched hash throws
            // InstantReloadException naming the string, its hash and the class.
            switch (s.hashCode()) {
                case -2128160755:
                    o = detail.super$toString();
                    break;
                case -1600833221:
                    // Both arguments are unboxed through Number, so any numeric wrapper works; too
                    // few elements in os throws ArrayIndexOutOfBoundsException, which is rethrown
                    // unchanged.
                    detail.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o = null;
                    break;
                case -1554832987:
                    detail.super$finalize();
                    o = null;
                    break;
                case -1166127280:
                    detail.super$notify();
                    o = null;
                    break;
                case -1021472056:
                    detail.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case -712101345:
                    detail.super$notifyAll();
                    o = null;
                    break;
                case 201261558:
                    o = detail.super$getClass();
                    break;
                case 244142972:
                    detail.super$wait();
                    o = null;
                    break;
                case 1403628309:
                    o = new Integer(detail.super$hashCode());
                    break;
                case 1814730534:
                    o = new Boolean(detail.super$equals(os[0]));
                    break;
                case 2025021518:
                    o = detail.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/models/ScoreDetail"}));
            }
            return o;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked exceptions, such as InterruptedException from wait, leave this
            // method without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * With no hook this does nothing, so all four fields stay null. With a hook, it asks init$args
     * for a redirect array, runs initRedirect on it, and then hands the instance to init$body.
     */
    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // The array returned by init$args must have a String signature in slot 0 that
            // initRedirect recognises; anything else throws.
            initRedirect((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/ScoreDetail;)V",new Object[]{this});
        }
    }

    private void initFromParcel(Parcel in) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = in;
            Object[] redirected = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;)Ljava/lang/Object;", args);
            in = (Parcel) args[1];
            initRedirect(redirected, null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/ScoreDetail;Landroid/os/Parcel;)V",new Object[]{this,in});
        } else {
            // Reads the four strings in exactly the order writeToParcel wrote them.
            this.id = in.readString();
            this.record_time = in.readString();
            this.reason = in.readString();
            this.score = in.readString();
        }
    }

    private void initFromParcelAndCreator(Parcel in,ScoreDetailCreator creator) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = in;
            args[2] = creator;
            Object[] redirected = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/ScoreDetail$1;)Ljava/lang/Object;", args);
            in = (Parcel) args[1];
            // The creator is read back for the same reason as the parcel, so init$body sees
            // whatever the hook left in the array.
            creator = (ScoreDetailCreator) args[2];
            initRedirect(redirected, null);
        } else {
            // Without a hook this delegates to initFromParcel, which never looks at the creator.
            initFromParcel(in);
        }
        if (change != null) {
            // On the hook path initFromParcel is not called, so the fields are set only if
            // init$body sets them.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/ScoreDetail;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/ScoreDetail$1;)V",new Object[]{this,in, creator});
        }
    }

    private  void initRedirect(Object[] args,InstantReloadException e) {
        try {
            // The cast requires slot 0 to be a String; a ClassCastException here is caught below
            // and rethrown unchanged.
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                // One signature hash returns without any work; each of the others reruns the
                // matching init method, casting args[1] to Parcel and args[2] to
                // ScoreDetailCreator where needed.
                case -1968665286:
                    return;
                case 1412278796:
                    initFromParcelAndCreator((Parcel) args[1],(ScoreDetailCreator) args[2]);
                    return;
                case 1567138661:
                    initDefault();
                    return;
                case 2008982632:
                    initFromParcel((Parcel) args[1]);
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/ScoreDetail"}));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    ScoreDetail(Object[] args, InstantReloadException e) {
        initRedirect(args,e);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable passes out unchanged; the
        // RuntimeException return type lets callers write throw rethrow$(...) even though the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's own version, giving access$super a private method to
     * invoke by name.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        // Object.finalize declares Throwable, so this helper must declare it too.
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
        // ScoreDetail does not implement Cloneable, so Object.clone throws
        // CloneNotSupportedException here.
        return super.clone();
    }
}
