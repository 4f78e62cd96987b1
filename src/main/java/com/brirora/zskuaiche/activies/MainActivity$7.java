/*
 * Type token that captures Map<String, Object> for Gson and keeps a reference to its MainActivity.
 * Construction first lets TypeToken read the generic superclass, then stores the activity. Only
 * when the shared $change holds a patch are the constructor arguments routed through it. A patch
 * calls access$super with a name string, and the hash of that string selects a private helper that
 * invokes the superclass method directly.
 */
package com.brirora.zskuaiche.activies;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson type token for a Map&lt;String, Object&gt;.
 */
public class MainActivity$7 extends TypeToken<Map<String, Object>> {

    /**
     * One patch slot for the whole class; null means instances behave as a plain TypeToken.
     */
    public static IncrementalChange $change;
    public final MainActivity activity;

    /**
     * super() runs before anything else, so getType() yields Map<String, Object> whatever a patch
     * does afterward.
     */
    public MainActivity$7(MainActivity activity) {
        super();
        this.activity = activity;
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            // Slot 0 holds the array itself and slot 1 the activity; only slot 1 is read back once
            // the call returns.
            args[0] = args;
            args[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/MainActivity;)Ljava/lang/Object;", args);
            MainActivity dispatchedActivity = (MainActivity) args[1];
            // The field was already assigned above, so init$body runs on an instance whose
            // activity is the constructor argument.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/MainActivity$7;Lcom/brirora/zskuaiche/activies/MainActivity;)V", this, dispatchedActivity);
        }
    }

    // Lets a hot-swapped patch reach the superclass implementations by method hash.
    public static Object access$super(MainActivity$7 target, String name, Object... args) {
        try {
            Object result;
            // Each case label is the hash of a name string the patch sends; the matching helper
            // decides the call made.
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1426440227:
                    // Boolean results are boxed because the routine returns Object.
                    result = new Boolean(target.super$isAssignableFrom((Class) args[0]));
                    break;
                case -1166127280:
                    target.super$notify();
                    // Methods with no return value report null to the patch.
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case -122617257:
                    result = new Boolean(target.super$isAssignableFrom((Type) args[0]));
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1386366032:
                    result = new Boolean(target.super$isAssignableFrom((TypeToken) args[0]));
                    break;
                case 1403628309:
                    result = new Integer(target.super$hashCode());
                    break;
                case 1591159936:
                    result = target.super$getRawType();
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 1942542894:
                    result = target.super$getType();
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    // A name with no matching hash ends here with an InstantReloadException
                    // describing it.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$7"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Sends any throwable, checked or not, back to the patch without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the same throwable object is thrown; the
        // declared return is never reached.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        // Object.finalize does nothing, so this call has no effect unless TypeToken overrides it.
        super.finalize();
    }

    private boolean super$isAssignableFrom(Class cls) {
        return super.isAssignableFrom(cls);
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
        // Returns the runtime class, MainActivity$7, not TypeToken.
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$isAssignableFrom(TypeToken token) {
        return super.isAssignableFrom(token);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private Class super$getRawType() {
        // Gives Map.class, the raw form of the captured type.
        return super.getRawType();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Type super$getType() {
        return super.getType();
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
