/*
 * Holds one comment record (an id, a creation time, a from-city and to-city pair, the text and a
 * float level) and moves it through Android Parcels. writeToParcel and initFromParcel handle the
 * six fields in one fixed order, and CommentCreator rebuilds instances through the (Parcel,
 * CommentCreator) constructor. Each accessor and Parcelable method first checks the static Instant
 * Run hook $change. When the hook is set, the call is forwarded there under a signature string;
 * otherwise the plain field logic runs. Constructors go through init helpers so that a redirected
 * initializer can choose which one runs.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Comment implements Parcelable {
    private String id;
    private String create_time;
    private String from_city;
    private String to_city;
    private String comment;
    /**
     * No range is checked, either in setLevel or when the value is read back from a parcel.
     */
    private float level;

    public String getTo_city() {
        // The static hook is copied into a local once, so the null check and the dispatch see the
        // same object even if $change is replaced in between.
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getTo_city.()Ljava/lang/String;", this);
        }
        return this.to_city;
    }

    public void setTo_city(String to_city){
        IncrementalChange change = $change;
        if(change!=null){
            // When the call is redirected, the field is not touched here; the replacement code
            // decides whether to store the value.
            change._access$dispatch("setTo_city.(Ljava/lang/String;)V", this, to_city);
        }else{
            this.to_city = to_city;
        }
    }

    public String getFrom_city() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getFrom_city.()Ljava/lang/String;", this);
        }
        return this.from_city;
    }

    public void setFrom_city(String from_city) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setFrom_city.(Ljava/lang/String;)V", this, from_city);
        } else {
            this.from_city = from_city;
        }
    }

    public String getCreate_time() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getCreate_time.()Ljava/lang/String;", this);
        }
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setCreate_time.(Ljava/lang/String;)V", this, create_time);
        } else {
            this.create_time = create_time;
        }
    }

    public String getId() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getId.()Ljava/lang/String;", this);
        }
        return this.id;
    }

    public void setId(String id) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setId.(Ljava/lang/String;)V", this, id);
        } else {
            this.id = id;
        }
    }

    public String getComment() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getComment.()Ljava/lang/String;", this);
        }
        return this.comment;
    }

    public void setComment(String comment) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setComment.(Ljava/lang/String;)V", this, comment);
        } else {
            this.comment = comment;
        }
    }

    public float getLevel() {
        IncrementalChange change = $change;
        if (change != null) {
            // The dispatcher returns Object, so the float comes back boxed and is unboxed through
            // Number.
            return ((Number) change._access$dispatch("getLevel.()F", this)).floatValue();
        }
        return this.level;
    }

    public void setLevel(float level) {
        IncrementalChange change = $change;
        if (change != null) {
            // The primitive is boxed because the dispatch takes Object arguments.
            change._access$dispatch("setLevel.(F)V", this, new Float(level));
        } else {
            this.level = level;
        }
    }

    @Override
    public int describeContents() {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) change._access$dispatch("describeContents.()I", this)).intValue();
        }
        // Zero tells Android the parcel carries no file descriptors, which matches writeToParcel
        // writing only strings and a float.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V", this, dest, new Integer(flags));
            // This return is needed because the field writes below are not in an else branch;
            // without it the parcel would get the redirected output and then the plain output too.
            return;
        }
        // The order id, create_time, from_city, to_city, comment, level must match initFromParcel
        // exactly, because a Parcel has no field names. Swapping two writeString calls would
        // silently swap those values on the reading side. writeString accepts null, so unset
        // fields round-trip as null.
        dest.writeString(this.id);
        dest.writeString(this.create_time);
        dest.writeString(this.from_city);
        dest.writeString(this.to_city);
        dest.writeString(this.comment);
        dest.writeFloat(this.level);
    }

    /**
     * It is static and public, so one hook applies to every instance; null means the code in this
     * class runs.
     */
    public static IncrementalChange $change;

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a Comment.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new CommentCreator();

    public Comment()
{
    // With no hook set, every String field stays null and level stays 0.
    initDefault();
}

    private Comment(Parcel in)
{
    initFromParcel(in);
}

    /**
     * CommentCreator calls this with a null creator. The creator matters only on the redirected
     * path, where it is passed to the replacement code.
     */
    public Comment(Parcel in, CommentCreator creator)
{
    initFromParcelWithCreator(in, creator);
}

    /**
     * Lets replacement code build an instance by naming, in args[0], which initializer to run.
     */
    Comment(Object[] args, InstantReloadException instantReloadException)
{
    initDispatch(args, instantReloadException);
}

    // Instant Run entry point for invoking java.lang.Object's methods on an instance.
    public static Object access$super(Comment target, String methodSignature, Object... args) {
        try {
            Object result;
            // Cases match the hash of the signature string. An unknown signature ends in an
            // InstantReloadException that names the signature and its hash.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = target.superToString();
                    break;
                case -1600833221:
                    target.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    target.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    target.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.superGetClass();
                    break;
                case 244142972:
                    target.superWait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = target.superHashCode();
                    // Primitive results are boxed because this method returns Object.
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = target.superEquals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = target.superClone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/brirora/zskuaiche/models/Comment"));
            }
            return result;
        } catch (Throwable throwable) {
            // Checked exceptions, such as InterruptedException from wait or Throwable from
            // finalize, pass out unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    private void initDefault()
{
    IncrementalChange change = $change;
    if (change!=null)
    {
        Object[] args = new Object[1];
        args[0] = args;
        Object[] redirectArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args);
        initDispatch(redirectArgs,null);
    }
    if (change!=null)
    {
        // The return skips the rest of the default initializer once the replacement body has run.
        change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Comment;)V", this);
        return;
    }
}

    private void initFromParcel(Parcel in)
{
    IncrementalChange change = $change;
    if (change!=null)
    {
        Object[] args = new Object[2];
        args[0] = args;
        args[1] = in;
        Object[] redirectArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;)Ljava/lang/Object;", args);
        in = (Parcel)args[1];
        initDispatch(redirectArgs,null);
    }
    if (change!=null)
    {
        // Once the replacement body has handled the parcel, the return keeps the reads below from
        // running a second time on it.
        change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Comment;Landroid/os/Parcel;)V", this, in);
        return;
    }
    // The reads mirror writeToParcel one for one, and any change to either order must be made in
    // both places.
    this.id = in.readString();
    this.create_time = in.readString();
    this.from_city = in.readString();
    this.to_city = in.readString();
    this.comment = in.readString();
    this.level = in.readFloat();
}

    private void initFromParcelWithCreator(Parcel in, CommentCreator creator)
{
    IncrementalChange change = $change;
    if (change!=null)
    {
        Object[] args = new Object[3];
        args[0] = args;
        args[1] = in;
        args[2] = creator;
        Object[] redirectArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/Comment$1;)Ljava/lang/Object;", args);
        in = (Parcel)args[1];
        creator = (CommentCreator)args[2];
        initDispatch(redirectArgs,null);
    }
    else
    {
        // With no hook, the creator is ignored and the parcel is read exactly as the private
        // Parcel constructor reads it.
        initFromParcel(in);
    }
    if (change!=null)
    {
        change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Comment;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/Comment$1;)V", this, in, creator);
        return;
    }
}

    // Runs the initializer selected by the signature string in the first slot.
    private void initDispatch(Object[] args, InstantReloadException instantReloadException) {
        try {
            String signature = (String) args[0];
            // The case with an empty body accepts its signature without running any initializer
            // here. Any hash not listed ends in an InstantReloadException.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -263798316:
                    initFromParcelWithCreator((Parcel) args[1], (CommentCreator) args[2]);
                    break;
                case 462871489:
                    initDefault();
                    break;
                case 601781900:
                    initFromParcel((Parcel) args[1]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/Comment"));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...) so
        // that the code path visibly ends.
        throw (T) thrown;
    }

    /**
     * The super helpers expose Object's own implementations so access$super can reach them by
     * signature from outside the instance.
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

    private Class<?> superGetClass() {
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
