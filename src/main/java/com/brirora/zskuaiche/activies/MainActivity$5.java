/*
 * Listener for a MainActivity alert dialog whose confirm sends the user to the next missing
 * registration step. Drivers and other users follow the same rule, each with its own pair of
 * screens: first the information check screen, then the photo check screen, or nothing when both
 * are done. Each instance method reads the static $change hook first and forwards the call when it
 * is set; confirm then returns. The reload constructor and access$super select by a signature's
 * hash code and reject unknown signatures with InstantReloadException.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;
import android.content.Intent;

import com.brirora.zskuaiche.views.AlertDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$5 implements AlertDialog.OnAlertViewClickListener {
    // Instant Run hook; when set, calls are redirected to the reloaded code
    public static IncrementalChange $change;
    /**
     * Provides confirm with its Context, its user and startActivity; final and set once per
     * instance.
     */
    public final MainActivity activity;

    public MainActivity$5(MainActivity activity) {
        IncrementalChange change = $change;
        // Assigned before the hook is checked, so forwarded init code sees it.
        this.activity = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The first dispatch gets the packed array. The second gets this instance and the
            // activity read back from args[1] of that array.
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/MainActivity;)Ljava/lang/Object;",
                    args);
            change._access$dispatch(
                    "init$body.(Lcom/brirora/zskuaiche/activies/MainActivity$5;Lcom/brirora/zskuaiche/activies/MainActivity;)V",
                    this, (MainActivity) args[1]);
        }
    }

    @Override
    public void cancel() {
        IncrementalChange change = $change;
        if (change != null) {
            // Without a hook this is a no-op, since cancel has no local body.
            change._access$dispatch("cancel.()V", new Object[] { this });
        }
    }

    @Override
    public void confirm(Integer position, Dialog dialog) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch(
                    "confirm.(Ljava/lang/Integer;Landroid/app/Dialog;)V",
                    new Object[] {
                            this,
                            position,
                            dialog
                    });
            // Keeps the local routing from running after the forwarded call.
            return;
        }
        Intent intent;
        // activity.user must be non-null. For a driver: isInformation false opens
        // RegisterDriverCheckActivity, whatever isPhoto says; isInformation true with isPhoto
        // false opens RegisterDriverPhotoCheckActivity; both true starts nothing.
        if (this.activity.user.isDriver()) {
            if (!this.activity.user.isInformation()) {
                intent = new Intent(this.activity, RegisterDriverCheckActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            // When both steps are done, confirm returns without starting any screen, so the dialog
            // leads nowhere.
            if (this.activity.user.isPhoto()) {
                return;
            }
            intent = new Intent(this.activity, RegisterDriverPhotoCheckActivity.class);
            this.activity.startActivity(intent);
            return;
        }
        // Non-drivers follow the same order with business screens. For example, isInformation true
        // and isPhoto false opens RegisterBusinessPhotoCheckActivity.
        if (!this.activity.user.isInformation()) {
            intent = new Intent(this.activity, RegisterBusinessCheckActivity.class);
            this.activity.startActivity(intent);
            return;
        }
        if (this.activity.user.isPhoto()) {
            return;
        }
        intent = new Intent(this.activity, RegisterBusinessPhotoCheckActivity.class);
        this.activity.startActivity(intent);
    }

    // Constructor used by Instant Run when the class is reloaded
    MainActivity$5(Object[] args, InstantReloadException e) {
        // Left null on the branch that reads no argument, so the final field still gets a value.
        MainActivity activity = null;
        try {
            String signature = (String) args[0];
            // Only hash codes are compared, so two signatures with equal hashes would take the
            // same case.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -722639957:
                    activity = (MainActivity) args[1];
                    break;
                default:
                    // An unknown signature fails here; the message names the signature, its hash
                    // and the class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$5"));
            }
        } catch (Throwable throwable) {
            // rethrow$ passes the original throwable out unwrapped; the throw keyword only ends
            // this path.
            throw rethrow$(throwable);
        }
        // activity is null when the first signature matched.
        this.activity = activity;
    }

    // Lets reloaded code call the Object methods of this instance
    public static Object access$super(MainActivity$5 instance, String signature, Object... args) {
        try {
            Object result;
            // Each case calls one super$ helper; void calls give null, and primitives are boxed as
            // Integer or Boolean.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // The Object arguments are unboxed through Number, so a non-numeric argument
                    // throws ClassCastException.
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
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$5"));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without being declared. The
        // RuntimeException return value is never made.
        throw (T) thrown;
    }

    private String super$toString() {
        // Uses Object's own implementation and skips overrides, which static access$super cannot
        // do on its own.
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
