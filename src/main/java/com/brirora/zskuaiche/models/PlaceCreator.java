/*
 * Rebuilds Place objects from a Parcel and makes Place arrays for Android's unparcelling, serving
 * as the CREATOR of Place. Both methods hand the call to the static $change hook when it is set,
 * and otherwise run their own body. Construction and access$super follow the same hook scheme as
 * Place. Without a hook, initDefault does nothing. With one, it runs the init$args and init$body
 * steps, and initRedirect chooses the body from a returned signature.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class PlaceCreator implements Parcelable.Creator<Place> {
    /**
     * Read on every call; while it is null, the creator behaves as a plain Parcelable.Creator.
     */
    public static IncrementalChange $change;

    @Override
    public Place createFromParcel(Parcel source) {
        IncrementalChange change = PlaceCreator.$change;
        if (change != null) {
            // The hook's answer is cast to Place, so it must return a Place or null.
            return (Place) change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/brirora/zskuaiche/models/Place;", new Object[]{this, source});
        }
        // Passes null as the creator, which Place only forwards to its own hook. The Parcel must
        // be positioned at data written by Place.writeToParcel, since name and id are read back in
        // that order.
        return new Place(source, null);
    }

    @Override
    public Place[] newArray(int size) {
        IncrementalChange change = PlaceCreator.$change;
        if (change != null) {
            return (Place[]) change._access$dispatch("newArray.(I)[Lcom/brirora/zskuaiche/models/Place;", new Object[]{this, Integer.valueOf(size)});
        }
        // Every slot starts as null; a negative size throws NegativeArraySizeException.
        return new Place[size];
    }

    /**
     * Place.CREATOR builds one instance of this when Place is initialized; without a hook the
     * constructor does no work.
     */
    public PlaceCreator() {
        initDefault();
    }

    /**
     * Hook-built path: args[0] holds the signature String that initRedirect switches on.
     */
    PlaceCreator(Object[] args, InstantReloadException e) {
        initRedirect(args, e);
    }

    // Lets swapped-in code reach the Object implementations of a creator instance.
    public static Object access$super(PlaceCreator creator, String name, Object... args) {
        try {
            Object result;
            // The same hash-to-method table as in Place; void calls yield null.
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
                // The message and the hook signatures refer to this class by the path Place$1.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/models/Place$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    private void initDefault() {
        IncrementalChange change = PlaceCreator.$change;
        if (change != null) {
            Object[] args = new Object[1];
            // The array holds itself at index 0 before it is handed to the hook.
            args[0] = args;
            initRedirect((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            // No body follows, so no return is needed after init$body.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Place$1;)V", new Object[]{this});
        }
    }

    // Picks the constructor body by the hash of the signature held in args[0].
    private void initRedirect(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                // This signature hash runs no body and leaves the creator as constructed.
                case -1968665286:
                    break;
                case 1247797942:
                    // Reruns initDefault, which only acts if $change is set.
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/Place$1"));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable leave without a throws clause; callers write throw
        // rethrow(...) so the compiler sees that the path ends.
        throw (T) thrown;
    }

    /**
     * Private super helpers give the static access$super a way to reach Object's own methods.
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
