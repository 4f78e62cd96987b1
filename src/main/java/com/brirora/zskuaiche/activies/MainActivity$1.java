/*
 * Reacts to the buttons of an AlertDialog that belongs to MainActivity: confirm starts
 * RegisterSelectActivity from the owning activity, and cancel has no local effect. The listener
 * constructor, confirm and cancel first read the static $change, and when it is non-null they pass
 * the call to its _access$dispatch under a signature string. Redirected code builds instances
 * through the (Object[], InstantReloadException) constructor and reaches Object's methods through
 * access$super. Both pick their target by the signature's hash code, throw for any signature they
 * don't list, and use rethrow$ to pass failures on unchanged.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;
import android.content.Intent;

import com.brirora.zskuaiche.views.AlertDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$1 implements AlertDialog.OnAlertViewClickListener {
    /**
     * This field is static, so one assignment redirects every instance at once. While it stays
     * null, the constructor, confirm and cancel run their own bodies.
     */
    public static IncrementalChange $change;

    /**
     * This is the owning activity. confirm uses it both as the Context of the Intent and as the
     * caller of startActivity.
     */
    public final MainActivity activity;

    public MainActivity$1(MainActivity activity) {
        super();
        // $change is copied to a local so that both checks below see the same value, even if it is
        // reassigned during construction.
        IncrementalChange change = $change;
        // activity is assigned before any dispatch, so the patched constructor body already sees the
        // owning activity.
        this.activity = activity;
        MainActivity activity1 = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/MainActivity;)Ljava/lang/Object;",
                    args);
            // Reading args[1] back picks up any activity that init$args placed in the array, so
            // init$body receives that activity instead of the argument.
            activity1 = (MainActivity) args[1];
        }

        // init$body runs only after init$args, in that order. With no redirect, both are skipped
        // and the field assignment above is all that happens.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/MainActivity$1;Lcom/brirora/zskuaiche/activies/MainActivity;)V",
                    this, activity1);
        }
    }

    // Constructor selected by the patched init$args; the super constructor runs implicitly.
    MainActivity$1(Object[] args, InstantReloadException e) {
        MainActivity activity = null;
        try {
            String signature = (String) args[0];
            // Matches on the hash code of the constructor signature in args[0]. Any signature not
            // listed throws, so a patch cannot select an unknown constructor.
            switch (signature.hashCode()) {
                case -1968665286:
                    // This signature supplies no activity, so activity stays null.
                    break;
                case 495647279:
                    activity = (MainActivity) args[1];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$1"));
            }
        } catch (Throwable undeclared$) {
            // This catches every Throwable, including the InstantReloadException from the default
            // case, and rethrows it as it is through rethrow$ without wrapping.
            throw rethrow$(undeclared$);
        }
        this.activity = activity;
    }

    @Override
    public void confirm(Integer idx, Dialog dialog) {
        IncrementalChange change = $change;
        // When the call is redirected, the return skips the local body, so the redirected code
        // alone decides whether any screen opens.
        if (change != null) {
            change._access$dispatch("confirm.(Ljava/lang/Integer;Landroid/app/Dialog;)V", this, idx, dialog);
            return;
        }

        // The activity is both the launch context and the caller, so activity must be non-null here.
        activity.startActivity(new Intent(activity, RegisterSelectActivity.class));
    }

    @Override
    public void cancel() {
        IncrementalChange change = $change;
        // Without a redirect, cancel does nothing; the dispatch is its only work.
        if (change != null) {
            change._access$dispatch("cancel.()V", this);
        }
    }

    /**
     * Lets patched code call superclass methods on instance, which it cannot reach with super itself.
     * signature is the method signature, and unknown signatures throw.
     */
    public static Object access$super(MainActivity$1 instance, String signature, Object... args) {
        try {
            Object result;
            // Each case forwards to the private super$ wrapper whose signature has that hash. Void
            // methods yield null, and primitive results are boxed as Integer or Boolean.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments are read through Number, so any boxed numeric type works; for
                    // example, args {1000L, 0} becomes wait(1000, 0).
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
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
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so this throws any Throwable, checked or not, without declaring
        // it. The RuntimeException return type only lets callers write throw rethrow$(...); the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Each super$ wrapper is private and calls Object's implementation, which gives the static
     * access$super a way to reach super on a given instance.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * finalize is protected in Object, and this wrapper is what makes it reachable from
     * access$super.
     */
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

    /**
     * Object's equals compares references, so this is true only when other is instance itself.
     */
    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
