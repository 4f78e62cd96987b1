/*
 * Builds a lookup table, filled once during class initialization, that turns each
 * TimePopupWindow.Type constant into a case number from 1 to 4. Code can index TYPE_CASES by
 * type.ordinal() and switch on the result; constants not listed keep the array default of 0. The
 * rest mirrors the hot-swap support in WheelTime$2: a constructor that only validates a signature,
 * and access$super, which reaches Object's methods by name hash.
 */
package com.brirora.zskuaiche.views.pickerview.lib;

import com.brirora.zskuaiche.views.pickerview.TimePopupWindow;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class WheelTime$3 {
    public static IncrementalChange $change;
    /**
     * Sized from Type.values().length, so every ordinal is a valid index; int elements start at 0,
     * so 0 means no case number assigned.
     */
    public static final int[] TYPE_CASES = new int[TimePopupWindow.Type.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant at run time
        // leaves the others in place.
        try {
            // The case numbers follow the order of these statements, not the ordinals: ALL is 1,
            // YEAR_MONTH_DAY 2, HOURS_MINS 3 and MONTH_DAY_HOUR_MIN 4.
            TYPE_CASES[TimePopupWindow.Type.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TYPE_CASES[TimePopupWindow.Type.YEAR_MONTH_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TYPE_CASES[TimePopupWindow.Type.HOURS_MINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TYPE_CASES[TimePopupWindow.Type.MONTH_DAY_HOUR_MIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    /**
     * As the only declared constructor, it leaves the class without a no-argument constructor. It
     * accepts one signature hash and throws InstantReloadException for any other.
     */
    WheelTime$3(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                case -1968665286:
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/brirora/zskuaiche/views/pickerview/lib/WheelTime$3"));
            }
        } catch (Throwable undeclared$) {
            // A ClassCastException or NullPointerException from args reaches the caller unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same table as in WheelTime$2: one case per Object method name hash, results boxed, void
     * calls yielding null.
     */
    public static Object access$super(WheelTime$3 target, String methodName, Object... args) {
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
                    result = target.super$hashCode();
                    break;
                case 1814730534:
                    result = target.super$equals(args[0]);
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "com/brirora/zskuaiche/views/pickerview/lib/WheelTime$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws its argument as the inferred type T, so callers can write throw rethrow$(e) for any
     * Throwable.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Thin wrappers over Object's own methods, called only from access$super.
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
