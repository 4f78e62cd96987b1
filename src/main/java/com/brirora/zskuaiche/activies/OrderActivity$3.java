/*
 * Captures the generic type List<Order> as a Gson TypeToken, so getType() on an instance yields
 * the full parameterized type needed to read a JSON array into Order objects. Each instance keeps
 * a reference to the enclosing OrderActivity. The static $change hook ties the class to runtime
 * patching: when it is set, the constructor hands its body to the patch. The access$super method
 * lets patched code call this object's superclass methods by a name string, and the private super$
 * helpers carry those calls out.
 */
package com.brirora.zskuaiche.activies;

import com.brirora.zskuaiche.models.Order;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type argument is recorded in this class's generic superclass, which is where TypeToken's
 * protected constructor reads it at runtime, so an instance must be created as this subclass
 * rather than as a bare TypeToken.
 */
public class OrderActivity$3 extends TypeToken<List<Order>> {
    // Set by Instant Run when a patched version of this class is loaded
    public static IncrementalChange $change;
    public final OrderActivity orderActivity;

    /**
     * TypeToken's implicit super() call runs before the field assignment, so the captured type is
     * already fixed even when a patch takes over the constructor body.
     */
    public OrderActivity$3(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
        // Copying the static into a local means a single read decides both the null test and the
        // dispatch.
        IncrementalChange change = $change;
        if (change != null) {
            // The descriptor string encodes the constructor's signature, and the patch receives
            // this instance and the activity packed into an Object array; nothing follows, so both
            // paths end here.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/OrderActivity$3;Lcom/brirora/zskuaiche/activies/OrderActivity;)V", new Object[]{this, orderActivity});
        }
    }

    // Lets patched code reach the superclass implementations of this instance
    public static Object access$super(OrderActivity$3 instance, String name, Object... args) {
        try {
            Object result;
            // Only the hash of name is compared, not the string itself, so any name whose hash
            // equals a case value takes that branch; an unmatched hash ends in the default
            // exception.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed and are unboxed through Number, so for example an
                    // Integer 500 timeout becomes 500L.
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1426440227:
                    {
                        boolean assignableFrom = instance.super$isAssignableFrom((Class) args[0]);
                        // Primitive results are boxed so that one Object return type can carry
                        // every case.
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
                        // This is the Type overload; the Class and TypeToken overloads have their
                        // own cases, so the requested name picks the overload, not the runtime
                        // type of args[0].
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
                    // The message names the requested method, its hash and this class's internal
                    // path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/OrderActivity$3"));
            }
            return result;
        } catch (Throwable throwable) {
            // Checked throwables such as InterruptedException from wait or Throwable from finalize
            // pass through unwrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable escapes as is without a
        // throws clause; the RuntimeException return type only lets callers write throw
        // rethrow$(...), since the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Each super$ helper invokes exactly one superclass method with super syntax, which code in
     * another class cannot do on this instance.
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

    /**
     * getRawType gives the erased class List, while getType keeps the Order type argument.
     */
    private Class super$getRawType() {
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
