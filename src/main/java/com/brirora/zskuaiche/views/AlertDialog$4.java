/*
 * Reacts to a click by calling cancel() on the stored listener when it is non-null and then
 * dismissing the stored dialog; both are fixed at construction. With $change set, the constructor
 * and onClick delegate to the patch, and access$super with the super$ bridges exposes the Object
 * methods to that patched code.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click handler that calls cancel() on the listener stored as positiveListener and then closes
 * the dialog.
 */
public final class AlertDialog$4 implements View.OnClickListener {
    // Set by name by the Instant Run runtime when a patched version is loaded.
    public static IncrementalChange $change;
    /**
     * Dismissed on every click, so a null dialog here would make onClick throw
     * NullPointerException.
     */
    public final Dialog dialog;
    public final AlertDialog.OnAlertViewClickListener positiveListener;

    /**
     * Both fields are assigned before the hook runs, so a patched constructor body already sees
     * them set.
     */
    public AlertDialog$4(AlertDialog.OnAlertViewClickListener onAlertViewClickListener, Dialog dialog) {
        IncrementalChange change = $change;
        this.positiveListener = onAlertViewClickListener;
        this.dialog = dialog;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/AlertDialog$4;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;Landroid/app/Dialog;)V", this, onAlertViewClickListener, dialog);
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, view);
            return;
        }
        // Without a listener, a click only closes the dialog.
        if (this.positiveListener != null) {
            this.positiveListener.cancel();
        }
        // Dismissal comes after cancel(), so the listener still runs while the dialog is showing.
        this.dialog.dismiss();
    }

    /**
     * Only Object methods are listed, since that is the only superclass. Each case resolves by the
     * hash of the signature string and returns the result boxed, or null for void calls.
     */
    public static Object access$super(AlertDialog$4 o, String s, Object... os) {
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
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/views/AlertDialog$4"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges to the Object implementations, reached only through access$super.
     */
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
