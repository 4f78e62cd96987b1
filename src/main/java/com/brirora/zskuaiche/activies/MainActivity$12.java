/*
 * Makes List<Advertisement> available as a runtime Type by extending Gson's TypeToken, which reads
 * the type argument from this subclass in its constructor and returns it from getType. The
 * constructor that takes the owning MainActivity checks the static $change, and when it is set, it
 * dispatches init$args followed by init$body. init$body receives whatever activity init$args left
 * in the array. Redirected code may also construct instances by signature through the (Object[],
 * InstantReloadException) constructor, and may call TypeToken's and Object's methods through
 * access$super. Both throw InstantReloadException for an unlisted signature, and rethrow$ relays
 * it unchanged.
 */
package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.Advertisement;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MainActivity$12 extends TypeToken<List<Advertisement>> {
    /**
     * This field is static, so setting it redirects construction for every instance. When it is
     * null, no dispatch happens.
     */
    public static IncrementalChange $change;

    public final MainActivity activity;

    public MainActivity$12(MainActivity activity) {
        // TypeToken's protected constructor runs here and records List<Advertisement> from this
        // class's generic superclass.
        super();
        IncrementalChange change = $change;
        // activity is assigned first, so the owning activity is in place before the patched
        // constructor body runs.
        this.activity = activity;
        MainActivity activity1 = activity;
        // The array exists only under a redirect, and args[1] holds the activity passed in until
        // init$args changes it.
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/MainActivity;)Ljava/lang/Object;",
                    args);
            // The activity read back from args[1] may differ from the argument, and it is the one
            // passed to init$body.
            activity1 = (MainActivity) args[1];
        }

        // init$body always follows init$args, and without $change neither runs.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/MainActivity$12;Lcom/brirora/zskuaiche/activies/MainActivity;)V",
                    this, activity1);
        }
    }

    // Constructor selected by the patched init$args; the super constructor runs implicitly.
    MainActivity$12(Object[] args, InstantReloadException e) {
        MainActivity activity = null;
        try {
            // The signature in args[0] decides what, if anything, is read from args[1].
            String signature = (String) args[0];
            // Selects a constructor by the hash code of the signature string in args[0]. Signatures
            // not listed throw.
            switch (signature.hashCode()) {
                case -335370329:
                    // This signature passes no activity, so activity remains null.
                    break;
                // This is a second signature that passes no activity, so activity stays null.
                case -15909576:
                    break;
                // This is the one signature that carries the activity, read from args[1].
                case 1489385877:
                    activity = (MainActivity) args[1];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$12"));
            }
        } catch (Throwable undeclared$) {
            // Failures from the switch, including the InstantReloadException, are rethrown
            // unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
        this.activity = activity;
    }

    /**
     * Lets patched code call superclass methods on instance that it cannot reach through super.
     * signature names the method by signature, and unknown ones throw.
     */
    public static Object access$super(MainActivity$12 instance, String signature, Object... args) {
        try {
            Object result;
            // Each hash selects a super$ wrapper. Primitive results are boxed as Boolean or
            // Integer, and void methods leave result null.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                // This is the Class overload of isAssignableFrom; the Type and TypeToken overloads
                // have their own cases, with matching casts on args[0].
                case -1426440227:
                    result = new Boolean(instance.super$isAssignableFrom((Class) args[0]));
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case -122617257:
                    result = new Boolean(instance.super$isAssignableFrom((Type) args[0]));
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1386366032:
                    result = new Boolean(instance.super$isAssignableFrom((TypeToken) args[0]));
                    break;
                case 1403628309:
                    result = new Integer(instance.super$hashCode());
                    break;
                // getRawType yields List's Class, whereas getType returns the full
                // List<Advertisement> type.
                case 1591159936:
                    result = instance.super$getRawType();
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 1942542894:
                    result = instance.super$getType();
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$12"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets any Throwable, checked or not, be thrown without declaration. The
        // RuntimeException return type exists only so callers can write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * The private super$ wrappers forward to TypeToken or Object, because access$super is static
     * and cannot write super for the instance it is given.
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

    private boolean super$isAssignableFrom(Class from) {
        return super.isAssignableFrom(from);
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

    private boolean super$isAssignableFrom(Type from) {
        return super.isAssignableFrom(from);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$isAssignableFrom(TypeToken from) {
        return super.isAssignableFrom(from);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private Class super$getRawType() {
        return super.getRawType();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Type super$getType() {
        return super.getType();
    }

    /**
     * clone and finalize are protected in Object, and access$super reaches them only through these
     * wrappers.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
