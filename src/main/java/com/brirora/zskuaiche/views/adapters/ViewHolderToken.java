/*
 * Gives the view holder's accessible constructor its own parameter type. Its one constructor takes
 * dispatch arguments: it accepts a single key and throws for any other. Like the adapter, it keeps
 * a static $change and provides access$super with private super$ helpers, so dispatched code can
 * call Object's methods on an instance. getView passes null for this type.
 */
package com.brirora.zskuaiche.views.adapters;

import com.android.tools.fd.runtime.InstantReloadException;

// Marker type for the view holder's accessible constructor.
public class ViewHolderToken {
    /**
     * Static and shared by every instance; it is not read by the code in this class.
     */
    public static com.android.tools.fd.runtime.IncrementalChange $change;

    /**
     * Package-private, so it can only be called from within this package.
     */
    ViewHolderToken(Object[] args, InstantReloadException exception) {
        try {
            // Slot 0 holds the constructor key. The one matching hash returns with no further
            // setup.
            String constructorKey = (String) args[0];
            switch (constructorKey.hashCode()) {
                case -1968665286:
                    return;
                default:
                    // The message names the unmatched key, its hash code and the type it was sent
                    // to.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorKey, Integer.valueOf(constructorKey.hashCode()),
                            "com/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$1"));
            }
        } catch (Throwable throwable) {
            // Rethrown unchanged, so an InstantReloadException from the default case reaches the
            // caller as is.
            throw rethrow$(throwable);
        }
    }

    // Lets hot-swapped code invoke superclass methods on the given instance.
    public static Object access$super(ViewHolderToken token, String methodKey, Object... args) {
        try {
            Object result;
            // Dispatch is by methodKey.hashCode(). Each case calls one super$ helper, boxes int
            // and boolean results, and returns null for void calls.
            switch (methodKey.hashCode()) {
                case -2128160755:
                    result = token.super$toString();
                    break;
                case -1600833221:
                    // Both wait arguments arrive boxed and are unwrapped through Number.
                    token.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    token.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    token.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    token.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    token.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = token.super$getClass();
                    break;
                case 244142972:
                    token.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = token.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = token.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = token.super$clone();
                    break;
                default:
                    // An unknown key throws rather than returning null, so a mistyped key surfaces
                    // immediately.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodKey, Integer.valueOf(methodKey.hashCode()),
                            "com/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$1"));
            }
            return result;
        } catch (Throwable throwable) {
            // Checked exceptions such as InterruptedException from wait pass through unwrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets callers skip declaring checked exceptions; the return type
        // exists only so callers can write throw rethrow$(t).
        throw (T) thrown;
    }

    /**
     * Each private helper below makes one direct call to Object's version and is reachable only
     * through access$super.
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
