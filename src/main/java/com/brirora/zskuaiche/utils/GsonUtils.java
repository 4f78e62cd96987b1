/*
 * Holds one lazily created Gson, configured so that java.util.Date values are written and read
 * with the pattern yyyy-MM-dd HH:mm:ss. getInstance builds it on the first call and returns the
 * same cached instance afterward. When the shared $change field is set, the call is forwarded to
 * its _access$dispatch instead, and the cached field is neither read nor written. The constructors
 * and the access$super, init and super$ helpers follow the same dispatch scheme as in
 * DateTimeUtils.
 */
package com.brirora.zskuaiche.utils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    // Instant Run hook: when set, calls are redirected to the patched implementation
    public static IncrementalChange $change;
    /**
     * Stays null until the first getInstance call made while $change is unset; no other shown code
     * writes it.
     */
    private static Gson single = null;

    public static Gson getInstance() {
        IncrementalChange change = $change;
        if (change != null) {
            return (Gson) change._access$dispatch("getInstance.()Lcom/google/gson/Gson;");
        }
        // A new Gson is built only while single is null, so the date pattern is fixed by the first
        // build and every later call shares that object.
        if (single == null) {
            //设置日期样式
            single = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }

        return single;
    }

    public GsonUtils() {
        init$0();
    }

    GsonUtils(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    /**
     * Same name-hash dispatch to the super$ helpers as DateTimeUtils.access$super; an unknown name
     * throws InstantReloadException naming this class.
     */
    public static Object access$super(GsonUtils target, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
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
                case -1166127280:
                    target.super$notify();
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
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(target.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/utils/GsonUtils"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange change = $change;
        // With $change set, sends a self-containing one-element array to the init$args dispatch,
        // passes the returned array to init$1, then dispatches init$body with this; otherwise
        // nothing happens.
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/utils/GsonUtils;)V", this);
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            // args[0] names the constructor: one recognised hash does nothing, another reruns
            // init$0, and any other name throws InstantReloadException.
            String constructorName = (String) args[0];
            switch (constructorName.hashCode()) {
                case -1968665286:
                    break;
                case -1356384369:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorName, Integer.valueOf(constructorName.hashCode()), "com/brirora/zskuaiche/utils/GsonUtils"));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow$(...); the erased cast
        // lets checked exceptions pass through unchanged.
        throw (T) thrown;
    }

    /**
     * Each super$ helper forwards to Object's implementation, so access$super can call it by name.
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

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
