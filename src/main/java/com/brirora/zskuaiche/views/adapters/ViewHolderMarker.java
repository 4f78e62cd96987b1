/*
 * Serves as the parameter type of ViewHolder's public constructor, which getView calls with null,
 * and carries the same dispatch hooks as the adapter. Its only constructor takes a signature
 * array, accepts one signature hash and throws InstantReloadException for any other. access$super
 * and the super$ helpers expose the inherited Object methods to a replacement by signature.
 */
package com.brirora.zskuaiche.views.adapters;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ViewHolderMarker {
    public static IncrementalChange $change;

    /**
     * As the only declared constructor, it leaves the class without a no-argument one. Instances
     * can therefore come only from this package and only with the one recognised signature, and
     * returning ends construction with nothing stored.
     */
    ViewHolderMarker(Object[] args, InstantReloadException marker) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                case -1968665286:
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$1"));
            }
        } catch (Throwable thrown) {
            // The InstantReloadException thrown by the default branch is caught here too and
            // passes out unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * Dispatches by the hashCode of signature to the Object methods below, unboxing arguments,
     * boxing primitive results and returning null for void ones; an unmatched signature throws
     * InstantReloadException.
     */
    public static Object access$super(ViewHolderMarker target, String signature, Object... args) {
        try {
            Object result;
            switch (signature.hashCode()) {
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
                case 1403628309: {
                    int hashCode = target.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = target.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$1"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets checked exceptions, such as InterruptedException from wait, escape
        // without a throws clause.
        throw (T) thrown;
    }

    /**
     * Each helper calls the Object implementation, which the static access$super could not reach
     * through super itself.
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
