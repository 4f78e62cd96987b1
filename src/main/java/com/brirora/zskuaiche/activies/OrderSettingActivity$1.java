/*
 * Captures the generic type Map<String, Object> as a Gson TypeToken for OrderSettingActivity, so
 * getType() supplies the parameterized map type when a JSON object is read into string keys with
 * untyped values. Each instance holds a reference to the enclosing activity. When the static
 * $change hook is set, the constructor forwards its body to the loaded patch. The access$super
 * method resolves a method name to one of the private super$ helpers so patched code can reach the
 * superclass implementations of this instance.
 */
package com.brirora.zskuaiche.activies;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The Map<String, Object> argument lives in this subclass's generic superclass, where TypeToken
 * finds it at runtime; without the subclass the argument would not be recoverable.
 */
public class OrderSettingActivity$1 extends TypeToken<Map<String, Object>> {
    // Set by Instant Run when a patched version of this class is loaded
    public static IncrementalChange $change;
    public final OrderSettingActivity orderSettingActivity;

    /**
     * The implicit TypeToken constructor runs first and computes the type, so the field assignment
     * and any patch dispatch come after the type is known.
     */
    public OrderSettingActivity$1(OrderSettingActivity orderSettingActivity) {
        this.orderSettingActivity = orderSettingActivity;
        // One read of the static field drives both the null test and the call.
        IncrementalChange change = $change;
        if (change != null) {
            // The patch receives this instance and the activity as an Object array, keyed by the
            // constructor's descriptor string.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/OrderSettingActivity$1;Lcom/brirora/zskuaiche/activies/OrderSettingActivity;)V", new Object[]{this, orderSettingActivity});
        }
    }

    // Lets patched code reach the superclass implementations of this instance
    public static Object access$super(OrderSettingActivity$1 instance, String name, Object... args) {
        try {
            Object result;
            // Dispatch compares only name.hashCode() against the case values, so two names with
            // equal hashes would select the same branch.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Both wait arguments are unboxed through Number, e.g. a Long 1000 and an
                    // Integer 0 become 1000L and 0.
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1426440227:
                    {
                        // The three isAssignableFrom cases differ only in the cast of args[0];
                        // each uses its own case value, and a mismatched argument type fails the
                        // cast with ClassCastException.
                        boolean assignableFrom = instance.super$isAssignableFrom((Class) args[0]);
                        result = new Boolean(assignableFrom);
                        break;
                    }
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
                    {
                        boolean assignableFrom = instance.super$isAssignableFrom((Type) args[0]);
                        result = new Boolean(assignableFrom);
                        break;
                    }
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1386366032:
                    {
                        boolean assignableFrom = instance.super$isAssignableFrom((TypeToken) args[0]);
                        result = new Boolean(assignableFrom);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1591159936:
                    // For this token getRawType is Map.class, while getType keeps the String and
                    // Object arguments.
                    result = instance.super$getRawType();
                    break;
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 1942542894:
                    result = instance.super$getType();
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // The exception text carries the requested name, its hash and this class's
                    // internal path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/OrderSettingActivity$1"));
            }
            return result;
        } catch (Throwable throwable) {
            // The caught throwable is rethrown as is, so callers see the superclass method's own
            // exception.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so any
        // throwable leaves without a throws clause or wrapping.
        throw (T) thrown;
    }

    /**
     * Each helper forwards to exactly one superclass method using super syntax, which code outside
     * this class cannot apply to this instance.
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

    private boolean super$isAssignableFrom(Type type) {
        return super.isAssignableFrom(type);
    }

    private Class super$getClass() {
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
        return super.getRawType();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Returns the full parameterized Map<String, Object> type that callers pass to Gson.
     */
    private Type super$getType() {
        return super.getType();
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
