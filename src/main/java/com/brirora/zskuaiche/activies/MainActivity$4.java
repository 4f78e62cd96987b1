/*
 * Listener for a MainActivity alert dialog whose confirm opens a photo check screen:
 * RegisterDriverPhotoCheckActivity when the user is a driver, RegisterBusinessPhotoCheckActivity
 * otherwise, with no extras. Each instance method first reads the static $change hook; when it is
 * set, the call is forwarded with its arguments packed into an Object array, and confirm returns
 * early. The reload constructor and access$super dispatch on a signature's hash code and throw
 * InstantReloadException for unknown signatures. The private super$ helpers let access$super call
 * the Object methods.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;
import android.content.Intent;

import com.brirora.zskuaiche.views.AlertDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$4 implements AlertDialog.OnAlertViewClickListener {
    // Instant Run hook; when set, calls are redirected to the reloaded code
    public static IncrementalChange $change;
    /**
     * The activity used as Context, as the source of user and as the caller of startActivity;
     * final, so set once per instance.
     */
    public final MainActivity activity;

    public MainActivity$4(MainActivity activity) {
        IncrementalChange change = $change;
        // Set before any dispatch, so the forwarded init code already sees the field.
        this.activity = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // Two dispatches in order: first the packed array, then this instance with the
            // activity read back from args[1] of the same array.
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/MainActivity;)Ljava/lang/Object;",
                    args);
            change._access$dispatch(
                    "init$body.(Lcom/brirora/zskuaiche/activies/MainActivity$4;Lcom/brirora/zskuaiche/activies/MainActivity;)V",
                    this, (MainActivity) args[1]);
        }
    }

    @Override
    public void cancel() {
        IncrementalChange change = $change;
        if (change != null) {
            // No local body follows, so cancel does nothing unless the hook is set.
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
            // Stops the local code from also starting a screen after the forwarded call.
            return;
        }
        // Requires a non-null activity.user. A driver goes to the driver photo screen; every other
        // user falls through to the business one.
        if (this.activity.user.isDriver()) {
            Intent driverIntent = new Intent(this.activity, RegisterDriverPhotoCheckActivity.class);
            this.activity.startActivity(driverIntent);
            // Without this return a driver would also get the business photo screen.
            return;
        }
        Intent intent = new Intent(this.activity, RegisterBusinessPhotoCheckActivity.class);
        this.activity.startActivity(intent);
    }

    // Constructor used by Instant Run when the class is reloaded
    MainActivity$4(Object[] args, InstantReloadException e) {
        // Stays null on the branch that reads no argument, which still gives the final field a
        // value.
        MainActivity activity = null;
        try {
            String signature = (String) args[0];
            // Cases match on hash code alone, so colliding signatures would share a case.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -1491809972:
                    activity = (MainActivity) args[1];
                    break;
                default:
                    // Unknown signatures are rejected here, with the signature, its hash and the
                    // class path in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$4"));
            }
        } catch (Throwable throwable) {
            // rethrow$ does not return, and the caller sees the original throwable unwrapped.
            throw rethrow$(throwable);
        }
        // activity is null when the first signature matched.
        this.activity = activity;
    }

    // Lets reloaded code call the Object methods of this instance
    public static Object access$super(MainActivity$4 instance, String signature, Object... args) {
        try {
            Object result;
            // One case per Object method; void results become null and primitive results are
            // boxed.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments are unboxed through Number, so passing a non-numeric value throws
                    // ClassCastException.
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
                        // Boxed because the switch result is Object.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$4"));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast carries a checked exception out without a throws clause. The
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }

    private String super$toString() {
        // Calls Object's own method and skips overrides; static access$super could not use super
        // by itself.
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
