/*
 * Holds one area entry, made of a name, an id and a selection flag, and moves the name and id
 * through an Android Parcel. Each public method first reads the static $change hook. When the hook
 * is set, the method hands the call to _access$dispatch with a signature string and its arguments,
 * and skips its own body. Construction goes through the init helpers. Without a hook, the default
 * path clears the flag, and the Parcel path also reads the name and then the id. With a hook,
 * initRedirect picks which helper runs from a signature the hook returns. PlaceCreator builds
 * instances from a Parcel through the public two-argument constructor.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Place implements Parcelable {
    /**
     * Shared by all instances and read fresh on every call; while it is null, every method runs
     * its own body below.
     */
    public static IncrementalChange $change;

    private String areaname;

    private String id;

    /**
     * Cleared on construction and not part of the Parcel form, so a Place that is parcelled and
     * read back always has it false.
     */
    private boolean isSeslected;


    public boolean isSeslected() {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook answers with an Object, so the result is cast to Boolean and unboxed.
            return ((Boolean) change._access$dispatch("isSeslected.()Z", new Object[]{this}))
                    .booleanValue();
        }
        return isSeslected;
    }

    public void setIsSeslected(boolean isSeslected) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setIsSeslected.(Z)V", new Object[]{this, Boolean.valueOf(isSeslected)});
            // Returning here keeps the local field write from also running once the hook has
            // handled the call.
            return;
        }
        this.isSeslected = isSeslected;
    }

    public String getAreaname() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getAreaname.()Ljava/lang/String;", new Object[]{this});
        }
        return areaname;
    }

    public void setAreaname(String areaname) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setAreaname.(Ljava/lang/String;)V", new Object[]{this, areaname});
            return;
        }
        this.areaname = areaname;
    }

    public String getId() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getId.()Ljava/lang/String;", new Object[]{this});
        }
        // Stays null until set or read from a Parcel.
        return id;
    }

    public void setId(String id) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setId.(Ljava/lang/String;)V", new Object[]{this, id});
            return;
        }
        this.id = id;
    }

    @Override
    public int describeContents() {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook returns a boxed number, unboxed here with intValue.
            return ((Number) change._access$dispatch("describeContents.()I", new Object[]{this})).intValue();
        }
        // Zero means no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V", new Object[]{this, dest, Integer.valueOf(flags)});
            return;
        }
        // Order matters: initParcel reads areaname first and id second, so writes and reads must
        // stay in step. Either string may be null, which writeString accepts and readString
        // returns as null.
        dest.writeString(areaname);
        dest.writeString(id);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public
     * static final.
     */
    public static final Parcelable.Creator<Place> CREATOR = new PlaceCreator();

    /**
     * Reads the fields through initParcel; PlaceCreator goes through the public two-argument
     * constructor instead.
     */
    private Place(Parcel in) {
        initParcel(in);
    }

    /**
     * Default path: without a hook, name and id stay null and the flag is false.
     */
    public Place() {
        initDefault();
    }

    /**
     * Entry used by PlaceCreator; creator is only passed on to the hook and may be null, which is
     * what PlaceCreator passes.
     */
    public Place(Parcel in, PlaceCreator creator) {
        initParcelCreator(in, creator);
    }

    /**
     * Hook-built path: args carries a signature String at index 0, followed by the arguments of
     * the chosen body.
     */
    Place(Object[] args, InstantReloadException e) {
        initRedirect(args, e);
    }

    // Lets swapped-in code reach the Object implementations of a Place instance.
    public static Object access$super(Place place, String name, Object... args) {
        try {
            Object result;
            // Switches on the hash of name; each known hash calls one Object method through a
            // private super helper, and void calls yield null.
            switch (name.hashCode()) {
                case -2128160755:
                    result = place.superToString();
                    break;
                case -1600833221:
                    place.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    place.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    place.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    place.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    place.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = place.superGetClass();
                    break;
                case 244142972:
                    place.superWait();
                    result = null;
                    break;
                case 1403628309:
                    result = Integer.valueOf(place.superHashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(place.superEquals(args[0]));
                    break;
                case 2025021518:
                    result = place.superClone();
                    break;
                // An unknown name throws InstantReloadException with the name, its hash and the
                // class path in the message.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/models/Place"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * With the hook set, the work runs in two hook steps, init$args then init$body, and the field
     * write is skipped; otherwise only the flag is cleared.
     */
    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            // args[0] refers to the array itself, so the hook receives the argument array as its
            // first element.
            args[0] = args;
            // The hook's answer must be an Object array with a signature String at index 0, which
            // initRedirect switches on.
            initRedirect((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Place;)V", new Object[]{this});
            return;
        }
        // Explicit, though false is already the field's default value.
        this.isSeslected = false;
    }

    private void initParcel(Parcel in) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = in;
            Object[] redirectArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;)Ljava/lang/Object;", args);
            in = (Parcel) args[1];
            initRedirect(redirectArgs, null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Place;Landroid/os/Parcel;)V", new Object[]{this, in});
            return;
        }
        // Fields are filled in the same order writeToParcel wrote them: name, then id.
        this.isSeslected = false;
        this.areaname = in.readString();
        this.id = in.readString();
    }

    /**
     * Without the hook this simply delegates to initParcel, which checks $change again and reads
     * the fields. With the hook, the redirected body and init$body run, and initParcel is not
     * called from here.
     */
    private void initParcelCreator(Parcel in, PlaceCreator creator) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = in;
            args[2] = creator;
            Object[] redirectArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/Place$1;)Ljava/lang/Object;", args);
            in = (Parcel) args[1];
            creator = (PlaceCreator) args[2];
            initRedirect(redirectArgs, null);
        } else {
            initParcel(in);
        }
        // A separate check with no return, since nothing follows it in the method.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Place;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/Place$1;)V", new Object[]{this, in, creator});
        }
    }

    // Picks the constructor body by the hash of the signature held in args[0].
    private void initRedirect(Object[] args, InstantReloadException e) {
        try {
            // If args[0] is not a String, the ClassCastException is passed on by rethrow.
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                // This signature hash runs no body, so the fields keep their Java defaults.
                case -1968665286:
                    break;
                case -851797052:
                    // args[1] must hold a Parcel and args[2] a PlaceCreator or null, or the casts
                    // throw ClassCastException.
                    initParcelCreator((Parcel) args[1], (PlaceCreator) args[2]);
                    break;
                case -128021207:
                    initDefault();
                    break;
                case 1789803556:
                    initParcel((Parcel) args[1]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/Place"));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so the
        // original throwable is thrown as is. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    /**
     * These private helpers reach the Object versions through super, which the static access$super
     * cannot do itself.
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
