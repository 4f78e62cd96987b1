/*
 * Builds a click handler that reports a stored index and its Dialog to an optional
 * OnAlertViewClickListener through confirm, then dismisses that Dialog. The listener, index and
 * dialog are fixed in final fields at construction and reused on each click. When the static
 * $change hook holds an Instant Run patch, the constructor and onClick delegate to it, and
 * access$super gives the patch a way to call the inherited Object methods.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class AlertDialog$7 implements View.OnClickListener {
    public static IncrementalChange $change;
    public final AlertDialog.OnAlertViewClickListener positiveListener;
    /**
     * Passed back unchanged as the first confirm argument; nothing here checks its range.
     */
    public final int index;
    public final Dialog dialog;

    public AlertDialog$7(AlertDialog.OnAlertViewClickListener onAlertViewClickListener, int index, Dialog dialog) {
        IncrementalChange change = $change;
        this.positiveListener = onAlertViewClickListener;
        this.index = index;
        this.dialog = dialog;
        if (change != null) {
            // Instant Run hook: the patched code may rewrite the arguments in place.
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = onAlertViewClickListener;
            // The int travels as an Integer in the Object array and is read back with
            // Number.intValue, so a patch may hand back any Number, e.g. a Long 3 becomes 3.
            args[2] = new Integer(index);
            args[3] = dialog;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;ILandroid/app/Dialog;)Ljava/lang/Object;", args);
            onAlertViewClickListener = (AlertDialog.OnAlertViewClickListener)args[1];
            index = ((Number)args[2]).intValue();
            dialog = (Dialog)args[3];
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/AlertDialog$7;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;ILandroid/app/Dialog;)V", new Object[]{this, onAlertViewClickListener, new Integer(index), dialog});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        // With a patch installed, the dispatch receives this and view, and the method returns
        // without calling confirm or dismiss.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }
        // confirm runs before dismiss, so the listener receives the dialog before this handler has
        // dismissed it; a null listener just skips the callback.
        if (this.positiveListener != null) {
            this.positiveListener.confirm(this.index, this.dialog);
        }
        // A null dialog throws NullPointerException at this call, after confirm has already run
        // with that null.
        this.dialog.dismiss();
    }

    public static Object access$super(AlertDialog$7 o, String s, Object... os) {
        try {
            Object o1;
            // The inherited Object method is chosen by s.hashCode() alone; void methods return
            // null and primitive results are boxed.
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Timeout arguments arrive boxed; reading them through Number accepts Integer
                    // or Long, e.g. an Integer 500 gives the long 500.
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
                    // This throw sits inside the try, so the catch below rethrows it unchanged
                    // through rethrow$.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/views/AlertDialog$7"));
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
     * Each private super$ helper invokes the java.lang.Object implementation through super, for
     * use by access$super.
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
