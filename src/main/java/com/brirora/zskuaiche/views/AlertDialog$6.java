/*
 * Builds a click handler that calls cancel() on an optional OnAlertViewClickListener and then
 * dismisses the Dialog it was built with. Both targets are captured once in final fields by the
 * constructor and read on every click. Each entry point first checks the static $change hook. When
 * Instant Run has installed a patch there, the constructor and onClick hand their arguments to it,
 * and access$super lets the patch reach the Object methods this class inherits.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class AlertDialog$6 implements View.OnClickListener {
    /**
     * The field is static, so one patch stored here reroutes every instance at once; while it is
     * null, each method runs its own body.
     */
    public static IncrementalChange $change;
    public final AlertDialog.OnAlertViewClickListener positiveListener;
    public final Dialog dialog;

    public AlertDialog$6(AlertDialog.OnAlertViewClickListener onAlertViewClickListener, Dialog dialog) {
        IncrementalChange change = $change;
        this.positiveListener = onAlertViewClickListener;
        this.dialog = dialog;
        // The fields above already hold the caller's arguments; values the patch writes back into
        // args reach only the locals passed on to init$body.
        if (change != null) {
            // Instant Run hook: the patched code may rewrite the arguments in place.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = onAlertViewClickListener;
            args[2] = dialog;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;Landroid/app/Dialog;)Ljava/lang/Object;", args);
            onAlertViewClickListener = (AlertDialog.OnAlertViewClickListener)args[1];
            dialog = (Dialog)args[2];
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/AlertDialog$6;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;Landroid/app/Dialog;)V", new Object[]{this, onAlertViewClickListener, dialog});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        // A patch replaces the whole body: the dispatch receives this and view, and the local
        // cancel and dismiss steps are skipped.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }
        // A null listener is allowed; the dialog is then dismissed with no callback.
        if (this.positiveListener != null) {
            this.positiveListener.cancel();
        }
        // dialog must be non-null, or the click throws NullPointerException.
        this.dialog.dismiss();
    }

    /**
     * Lets patched code invoke the inherited Object method selected by s on o. The key is matched
     * only by s.hashCode(), so any string with the same hash picks the same case. Each case calls
     * the super$ helper of the same kind, void calls yield null, and int or boolean results come
     * back boxed.
     */
    public static Object access$super(AlertDialog$6 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                // An unknown key fails with InstantReloadException naming the key, its hash and
                // this class's path; the catch below passes it on unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/views/AlertDialog$6"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this statement ends the method; checked exceptions such
            // as InterruptedException leave access$super unwrapped even though it declares none.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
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

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
