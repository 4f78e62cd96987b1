/*
 * Holds a single phone string and moves it through an Android Parcel, with RecommendCreator as its
 * CREATOR. Every public method first checks the static $change hook. When the hook is set, the
 * method hands the call and its arguments to _access$dispatch with a signature string instead of
 * running its body. Constructors go through init helpers. Without a hook, the default path sets
 * nothing and the Parcel paths read the phone string. With a hook, each helper runs an init$args
 * step, lets initRedirect pick a body from the returned signature, then runs init$body.
 */
package com.brirora.zskuaiche.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Recommend implements Parcelable {
    /**
     * Shared across instances and read on every call; null means each method runs its own body.
     */
    public static IncrementalChange $change;

    /**
     * The only field, so it is the whole Parcel form; it stays null until set or read from a
     * Parcel.
     */
    private String phone;

    public String getPhone() {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook's answer is cast to String.
            return (String) change._access$dispatch("getPhone.()Ljava/lang/String;", new Object[]{this});
        }
        return phone;
    }

    public void setPhone(String phone) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setPhone.(Ljava/lang/String;)V", new Object[]{this, phone});
            // Returning keeps the local write from running after the hook has handled the call.
            return;
        }
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook returns a boxed number, unboxed here with intValue.
            return ((Number) change._access$dispatch("describeContents.()I", new Object[]{this})).intValue();
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("writeToParcel.(Landroid/os/Parcel;I)V", new Object[]{this, dest, Integer.valueOf(flags)});
            return;
        }
        // Writes one string, which may be null. initParcel reads exactly one string back, so
        // adding a field means changing both methods in the same order.
        dest.writeString(this.phone);
    }

    /**
     * Android looks up this public static final field by name to unparcel a Recommend.
     */
    public static final Creator<Recommend> CREATOR = new RecommendCreator();

    public Recommend() {
        initDefault();
    }

    private void initParcel(Parcel in) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] object = new Object[2];
            // The array holds itself at index 0 when it is handed to the hook.
            object[0] = object;
            object[1] = in;
            Object[] redirectArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;)Ljava/lang/Object;", object);
            in = (Parcel) object[1];
            initRedirect(redirectArgs, null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Recommend;Landroid/os/Parcel;)V", new Object[]{this, in});
            return;
        }
        // Reads the single string that writeToParcel wrote; a null written comes back as null.
        phone = in.readString();
    }

    /**
     * Without the hook this just calls initParcel, which checks $change again and reads the phone.
     * With the hook, the redirect and init$body run instead.
     */
    private void initParcelCreator(Parcel parcel, RecommendCreator creator) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] object = new Object[3];
            object[0] = object;
            object[1] = parcel;
            object[2] = creator;
            Object[] redirectArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/Recommend$1;)Ljava/lang/Object;", object);
            parcel = (Parcel) object[1];
            creator = (RecommendCreator) object[2];
            initRedirect(redirectArgs, null);
        } else {
            initParcel(parcel);
        }
        // No return is needed after this call, as the method ends here.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Recommend;Landroid/os/Parcel;Lcom/brirora/zskuaiche/models/Recommend$1;)V", new Object[]{this, parcel, creator});
        }

    }

    /**
     * Without a hook nothing happens, so phone stays null; with one, the two hook steps run.
     */
    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] object = new Object[1];
            object[0] = object;
            initRedirect((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", object), null);
        }

        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/models/Recommend;)V", new Object[]{this});
            return;
        }

    }

    // Picks the constructor body by the hash of the signature held in args[0].
    private void initRedirect(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                // This signature hash runs no body, leaving phone at its default null.
                case -1968665286:
                    break;
                case -419832610:
                    initDefault();
                    break;
                case 1053236815:
                    // args[1] must be a Parcel, or the cast throws ClassCastException.
                    initParcel((Parcel) args[1]);
                    break;
                case 1606308570:
                    // args[2] must be a RecommendCreator or null, and args[1] a Parcel.
                    initParcelCreator((Parcel) args[1], (RecommendCreator) args[2]);
                    break;
                default:
                    // An unknown signature fails with InstantReloadException naming the string,
                    // its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/models/Recommend"));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private Recommend(Parcel in) {
        // Runs Object's constructor before the init helper, as it would implicitly.
        super();
        initParcel(in);
    }
    /**
     * This constructor is public so that RecommendCreator, a separate class, can use it. The
     * private Parcel constructor is out of its reach. creator is only handed to the hook and may be
     * null.
     */
    public Recommend(Parcel in, RecommendCreator creator) {
        super();
        initParcelCreator(in, creator);
    }

    /**
     * Hook-built path: args[0] must hold a signature String, and the following elements hold the
     * arguments of the chosen body.
     */
    Recommend(Object[] args, InstantReloadException e) {
        initRedirect(args, e);
    }

    // Lets swapped-in code reach the Object implementations of a Recommend instance.
    public static Object access$super(Recommend recommend, String name, Object... args) {
        try {
            Object result;
            // Switches on the hash of name; each known hash calls one private super helper, and
            // void calls give null.
            switch (name.hashCode()) {
                case -2128160755:
                    result = recommend.superToString();
                    break;
                case -1600833221:
                    recommend.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    recommend.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    recommend.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    recommend.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    recommend.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = recommend.superGetClass();
                    break;
                case 244142972:
                    recommend.superWait();
                    result = null;
                    break;
                case 1403628309:
                    result = Integer.valueOf(recommend.superHashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(recommend.superEquals(args[0]));
                    break;
                case 2025021518:
                    result = recommend.superClone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/models/Recommend"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked and unchecked throwables alike leave unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown without a throws clause;
        // returning RuntimeException lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * These helpers exist because a static method such as access$super cannot call super itself.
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
