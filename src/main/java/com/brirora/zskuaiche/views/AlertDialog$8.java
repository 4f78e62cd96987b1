/*
 * Builds a click handler that dismisses its Dialog and then reports the stored index and that
 * Dialog to a DialogItemClickListener through confirm. The dialog, listener and index are kept in
 * final fields set once by the constructor. Every entry point checks the static $change Instant
 * Run hook first and hands its work to a patch when one is installed. access$super lets that patch
 * call the Object methods this class inherits.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class AlertDialog$8 implements View.OnClickListener {
    public static IncrementalChange $change;
    public final Dialog dialog;
    public final AlertDialog.DialogItemClickListener dialogClickListener;
    /**
     * Handed to confirm exactly as given; any int, including a negative one, is passed through.
     */
    public final int index;

    public AlertDialog$8(Dialog dialog, AlertDialog.DialogItemClickListener dialogItemClickListener, int index) {
        IncrementalChange change = $change;
        this.dialog = dialog;
        this.dialogClickListener = dialogItemClickListener;
        this.index = index;
        // The fields are set before this check, so they hold the caller's values; what the patch
        // writes into args reaches only the locals given to init$body.
        if (change != null) {
            // Instant Run hook: the patched code may rewrite the arguments in place.
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = dialog;
            args[2] = dialogItemClickListener;
            args[3] = new Integer(index);
            change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/app/Dialog;Lcom/brirora/zskuaiche/views/AlertDialog$DialogItemClickListener;I)Ljava/lang/Object;", args);
            dialog = (Dialog)args[1];
            dialogItemClickListener = (AlertDialog.DialogItemClickListener)args[2];
            // The boxed index in slot 3 is unboxed via Number.intValue, so a patch may return any
            // Number type.
            index = ((Number)args[3]).intValue();
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/AlertDialog$8;Landroid/app/Dialog;Lcom/brirora/zskuaiche/views/AlertDialog$DialogItemClickListener;I)V", new Object[]{this, dialog, dialogItemClickListener, new Integer(index)});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        if (change != null) {
            // The patched body replaces both the dismiss call and the confirm call.
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }
        // Dismissal comes first here, the reverse of the confirm-then-dismiss order in
        // AlertDialog$7, so the listener is called with a dialog that has already been dismissed.
        this.dialog.dismiss();
        // This handler has no null check: dialogClickListener must be non-null, or the click
        // throws after the dialog has closed.
        this.dialogClickListener.confirm(this.index, this.dialog);
    }

    /**
     * Maps a hashed key to one of the super$ helpers. It boxes int and boolean results into
     * Integer and Boolean and returns null for void ones. os supplies the call arguments, e.g.
     * os[0] is the object compared by equals.
     */
    public static Object access$super(AlertDialog$8 o, String s, Object... os) {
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
                // Keys matching no case end here; the InstantReloadException message carries the
                // key, its hash and this class's path.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/views/AlertDialog$8"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets access$super throw checked exceptions from wait, finalize or clone out of a method that
     * declares none, because the cast to T is erased.
     */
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

    /**
     * finalize and the other super$ helpers just forward to java.lang.Object through super.
     */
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
     * This class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * when reached through access$super.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
