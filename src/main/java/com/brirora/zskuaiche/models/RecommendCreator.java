/*
 * Rebuilds Recommend objects from a Parcel and sizes Recommend arrays, serving as
 * Recommend.CREATOR. Each method hands the call to the static $change hook when it is set, and
 * otherwise runs its own body. Without a hook, the constructor does nothing. With one, initDefault
 * runs the init$args step, initRedirect picks a body from the returned signature, and init$body
 * runs last. access$super and the private super helpers give the hook a way to reach the Object
 * methods of an instance.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class RecommendCreator implements Parcelable.Creator<Recommend> {
    /**
     * Read at each call; null means plain creator behaviour.
     */
    public static IncrementalChange $change;

    @Override
    public Recommend createFromParcel(Parcel source) {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook's answer is cast to Recommend, so it must be one or null.
            return (Recommend) change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/Recommend;", new Object[] { this, source });
        }
        // Null is passed as the creator, which Recommend only forwards to its hook. The Parcel
        // must be positioned at a Recommend written by writeToParcel, since one string is read.
        return new Recommend(source,null);
    }

    @Override
    public Recommend[] newArray(int size) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Recommend[])change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/Recommend;", new Object[] { this, Integer.valueOf(size) });
        }
        // A new array with every slot null; a negative size throws NegativeArraySizeException.
        return new Recommend[size];
    }

    /**
     * Runs once when Recommend.CREATOR is initialized; without a hook it does no work.
     */
    public RecommendCreator() {
        initDefault();
    }

    /**
     * Hook-built path: args[0] carries the signature that initRedirect switches on.
     */
    RecommendCreator(Object[] args, InstantReloadException e) {
        initRedirect(args, e);
    }

    // Lets swapped-in code reach the Object implementations of a creator instance.
    public static Object access$super(RecommendCreator creator, String name, Object... args) {
        try {
            Object result;
            // The same hash-to-method table as the other model classes; void calls yield null.
            switch (name.hashCode()) {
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
                case 1403628309:
                    result = Integer.valueOf(creator.superHashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(creator.superEquals(args[0]));
                    break;
                case 2025021518:
                    result = creator.superClone();
                    break;
                default:
                    // The message and the hook signatures name this class by the path Recommend$1.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/models/Recommend$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow passes any throwable on unchanged.
            throw rethrow(undeclared);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            // The array holds itself at index 0 when it is handed to the hook.
            args[0] = args;
            initRedirect((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            // No body follows, so no return comes after this call.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Recommend$1;)V", new Object[] { this });
        }
    }

    // Picks the constructor body by the hash of the signature held in args[0].
    private void initRedirect(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                // This signature hash runs no body.
                case -1968665286:
                    break;
                case -10086101:
                    // Reruns initDefault, which does nothing unless $change is set.
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/Recommend$1"));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast, so the throwable leaves unchanged without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Private super helpers let the static access$super reach Object's own methods.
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
