/*
 * Builds a click handler whose only job is to dismiss the Dialog captured when it was created.
 * When the static $change hook holds an Instant Run patch, the constructor and onClick hand their
 * work to it. access$super gives the patch access to the Object methods inherited here.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class AlertDialog$9 implements View.OnClickListener {
    /**
     * The field is static, so one patch stored here reroutes every instance; while it is null,
     * each method runs its own body.
     */
    public static IncrementalChange $change;
    public final Dialog dialog;

    public AlertDialog$9(Dialog dialog) {
        IncrementalChange change = $change;
        this.dialog = dialog;
        // The field already holds the caller's dialog; a dialog that the patch writes into args[1]
        // is only passed on to init$body.
        if (change != null) {
            // Instant Run hook: the patched code may rewrite the arguments in place.
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = dialog;
            change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/app/Dialog;)Ljava/lang/Object;", args);
            dialog = (Dialog)args[1];
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/AlertDialog$9;Landroid/app/Dialog;)V", new Object[]{this, dialog});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        // When a patch is installed, the dispatch runs instead of dismiss and the method returns.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }
        // dialog must be non-null, or the click throws NullPointerException.
        this.dialog.dismiss();
    }

    /**
     * Switches on s.hashCode() only. Each case calls the matching super$ helper with arguments
     * taken from os; int or boolean results come back boxed, while void calls give null.
     */
    public static Object access$super(AlertDialog$9 o, String s, Object... os) {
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
                    // Object.wait requires the caller to hold o's monitor, or it throws
                    // IllegalMonitorStateException; an InterruptedException passes out through
                    // rethrow$.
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
                // Unknown keys end in InstantReloadException, which the catch passes on unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/views/AlertDialog$9"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Any Throwable, checked or not, leaves as is because the cast to T is erased; callers write
     * throw rethrow$(...) only so that the statement ends the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers call java.lang.Object through super, so access$super can reach those
     * implementations.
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

    /**
     * Object.clone throws CloneNotSupportedException here because this class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
