/*
 * Subclasses Gson's TypeToken so that an instance holds Map<String, Object> as a runtime Type;
 * TypeToken's constructor reads it from this class's generic superclass, and getType returns it.
 * When the static $change is set, the activity-taking constructor routes init$args and then
 * init$body through it, and the activity that init$args leaves in the array is the one init$body
 * receives. Redirected code uses the (Object[], InstantReloadException) constructor and
 * access$super, which both select by the hash of a signature string. Both reject unlisted
 * signatures with InstantReloadException, which rethrow$ passes through untouched.
 */
package com.brirora.zskuaiche.activies;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class MainActivity$11 extends TypeToken<Map<String, Object>> {
    /**
     * While this stays null, the constructor runs only its own assignment. Setting it affects all
     * instances, since it is static.
     */
    public static IncrementalChange $change;

    public final MainActivity activity;

    public MainActivity$11(MainActivity activity) {
        // TypeToken's protected constructor captures the Map<String, Object> type argument here,
        // before any redirect.
        super();
        IncrementalChange change = $change;
        // The field is filled before any redirect, so init$body can already read the owner.
        this.activity = activity;
        MainActivity activity1 = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/MainActivity;)Ljava/lang/Object;",
                    args);
            // Whatever init$args leaves in args[1] replaces the original activity for the
            // init$body call.
            activity1 = (MainActivity) args[1];
        }

        // The order init$args then init$body is fixed, and both steps are skipped together when
        // $change is null.
        if (change != null) {
            change._access$dispatch(
                    "init$body.(Lcom/brirora/zskuaiche/activies/MainActivity$11;Lcom/brirora/zskuaiche/activies/MainActivity;)V",
                    this, activity1);
        }
    }

    // Constructor selected by the patched init$args; the super constructor runs implicitly.
    MainActivity$11(Object[] args, InstantReloadException e) {
        MainActivity activity = null;
        try {
            // A signature that is not a String fails the cast here, and the catch below rethrows
            // that failure as it is.
            String signature = (String) args[0];
            // Chooses a constructor by the hash code of the signature in args[0]. Any other
            // signature throws.
            switch (signature.hashCode()) {
                case -335370329:
                    // No activity comes with this signature, leaving activity null.
                    break;
                // This signature also carries no activity, so activity stays null.
                case -15909576:
                    break;
                // Only this signature supplies an activity, which is taken from args[1].
                case 720215862:
                    activity = (MainActivity) args[1];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$11"));
            }
        } catch (Throwable undeclared$) {
            // Every Throwable, including the InstantReloadException from the default case, leaves
            // through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
        this.activity = activity;
    }

    /**
     * Entry point for patched code to invoke the superclass methods of instance. The method is identified
     * by its signature, and unknown signatures throw.
     */
    public static Object access$super(MainActivity$11 instance, String signature, Object... args) {
        try {
            Object result;
            // Cases map signature hashes to super$ wrappers. Booleans and ints come back boxed,
            // and void methods return null.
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
                // isAssignableFrom has Class, Type and TypeToken overloads; each has its own case,
                // and the cast on args[0] matches that overload.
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
                case 1591159936:
                    // getRawType gives Map's Class; getType gives the parameterized Map<String,
                    // Object>.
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
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$11"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, any Throwable is thrown here without being declared. Callers write
        // throw rethrow$(...) so their code compiles, although nothing is ever returned.
        throw (T) thrown;
    }

    /**
     * Each private super$ wrapper calls the TypeToken or Object implementation. The static
     * access$super cannot use super itself, so it goes through these.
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
     * clone is protected in Object, so access$super reaches it only through this wrapper.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
