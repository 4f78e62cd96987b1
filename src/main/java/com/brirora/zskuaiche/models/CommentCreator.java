/*
 * Rebuilds Comment objects from a Parcel and makes typed arrays of them, as Android's
 * Parcelable.Creator contract requires; Comment exposes an instance of this class as its CREATOR.
 * createFromParcel passes the parcel to Comment's (Parcel, CommentCreator) constructor with a null
 * creator. That constructor reads the six fields in the order Comment.writeToParcel wrote them.
 * Like Comment, each creator method first checks this class's own static Instant Run hook and
 * forwards the call there when the hook is set.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class CommentCreator implements Parcelable.Creator<Comment> {
    /**
     * This hook is separate from Comment.$change, so the two classes are redirected independently.
     */
    public static IncrementalChange $change;

    @Override
    public Comment createFromParcel(Parcel source) {
        IncrementalChange change = $change;
        if (change != null) {
            // When the call is redirected, the result comes back as Object and is cast to Comment.
            return (Comment) change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/Comment;", this, source);
        } else {
            // The parcel must sit at the start of a record written by Comment.writeToParcel,
            // because reading goes purely by position; a parcel written in another order yields
            // fields holding the wrong values.
            return new Comment(source, null);
        }
    }

    @Override
    public Comment[] newArray(int size) {
        IncrementalChange change = $change;
        if (change != null) {
            // size is boxed for the Object argument list, and the returned Object is cast back to
            // a Comment array.
            return (Comment[]) change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/Comment;", this, new Integer(size));
        } else {
            // Slots start as null, and size comes straight from the caller, so a negative value
            // throws NegativeArraySizeException.
            return new Comment[size];
        }
    }

    /**
     * The creator has no fields, so with no hook set, construction does nothing beyond the hook
     * check.
     */
    public CommentCreator() {
        initDefault();
    }

    CommentCreator(Object[] args, InstantReloadException instantReloadException) {
        initDispatch(args, instantReloadException);
    }

    // Instant Run entry point for invoking java.lang.Object's methods on an instance.
    public static Object access$super(CommentCreator target, String methodSignature, Object... args) {
        try {
            Object result;
            // Matches the hash of the signature string to one of Object's methods and calls it on
            // target. Results from primitive methods are boxed, and a void call yields null.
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
                    // An unrecognized signature is reported with its text and hash, which helps
                    // trace a mismatch between this class and the replacement code.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/brirora/zskuaiche/models/Comment$1"));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            Object[] dispatchArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args);
            initDispatch(dispatchArgs, null);
        }
        if (change != null) {
            // The return skips the rest of construction once the replacement body has run.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Comment$1;)V", this);
            return;
        }
    }

    // Runs the initializer selected by the signature string in the first slot.
    private void initDispatch(Object[] args, InstantReloadException instantReloadException) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                // Only two signatures are accepted here; the case with an empty body runs nothing,
                // and any other hash ends in an InstantReloadException.
                case -2134971570:
                    initDefault();
                    break;
                case -1968665286:
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/Comment$1"));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so checked exceptions leave undeclared. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * These helpers expose Object's own implementations so access$super can invoke them by
     * signature.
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
