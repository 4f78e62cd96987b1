/*
 * Listener for a MainActivity alert dialog whose confirm picks a check screen from the user's
 * role: RegisterDriverCheckActivity for drivers, RegisterBusinessCheckActivity otherwise. For
 * either screen it adds the isPhoto extra depending on MainActivity.isPhotoCheck. Each instance
 * method first checks the static $change hook and forwards the call when it is set; confirm then
 * skips its own logic. The reload constructor and access$super choose a case from a signature's
 * hash code, reject unknown signatures with InstantReloadException, and rethrow failures unwrapped
 * through rethrow$.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;
import android.content.Intent;

import com.brirora.zskuaiche.views.AlertDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$3 implements AlertDialog.OnAlertViewClickListener {
    // Instant Run hook; when set, calls are redirected to the reloaded code
    public static IncrementalChange $change;
    /**
     * Gives confirm its Context, its user and the startActivity call; it is assigned once, in
     * whichever constructor runs.
     */
    public final MainActivity activity;

    public MainActivity$3(MainActivity activity) {
        IncrementalChange change = $change;
        // Assigned before the hook is consulted, so forwarded init code sees a set field.
        this.activity = activity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The first dispatch receives the packed array. The second receives this instance and
            // the activity read back from args[1] of that array.
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/MainActivity;)Ljava/lang/Object;",
                    args);
            change._access$dispatch(
                    "init$body.(Lcom/brirora/zskuaiche/activies/MainActivity$3;Lcom/brirora/zskuaiche/activies/MainActivity;)V",
                    this, (MainActivity) args[1]);
        }
    }

    @Override
    public void cancel() {
        IncrementalChange change = $change;
        if (change != null) {
            // Cancel has no local behaviour, so with no hook set the call is a no-op.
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
            // Returning here stops the local navigation from running after the forwarded call.
            return;
        }
        // activity.user must be non-null when confirm runs, or this call throws. For example, a
        // driver user with isPhotoCheck true starts RegisterDriverCheckActivity with isPhoto set
        // to 27, and a non-driver with it false starts RegisterBusinessCheckActivity with no
        // extra.
        if (this.activity.user.isDriver()) {
            Intent driverIntent = new Intent(this.activity, RegisterDriverCheckActivity.class);
            // The "isPhoto" extra with value 27 is added only when MainActivity.isPhotoCheck returns
            // true. Otherwise the screen starts without that extra.
            if (MainActivity.isPhotoCheck(this.activity)) {
                driverIntent.putExtra("isPhoto", 27);
            }
            this.activity.startActivity(driverIntent);
            // Without this return the business branch below would also start its screen.
            return;
        }
        Intent intent = new Intent(this.activity, RegisterBusinessCheckActivity.class);
        // Same rule as the driver branch. isPhotoCheck is called again here rather than reused,
        // since only one branch runs.
        if (MainActivity.isPhotoCheck(this.activity)) {
            intent.putExtra("isPhoto", 27);
        }
        this.activity.startActivity(intent);
    }

    // Constructor used by Instant Run when the class is reloaded
    MainActivity$3(Object[] args, InstantReloadException e) {
        // Left null when the matched branch reads no argument, so the final field is still
        // assigned.
        MainActivity activity = null;
        try {
            String signature = (String) args[0];
            // Only the hash is compared, so a different signature with an equal hash would take
            // the same case.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 2033987309:
                    activity = (MainActivity) args[1];
                    break;
                default:
                    // Any unknown signature ends here, with a message that names the signature,
                    // its hash and the class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$3"));
            }
        } catch (Throwable throwable) {
            // rethrow$ throws the original throwable without wrapping it; the throw keyword only
            // ends this path.
            throw rethrow$(throwable);
        }
        // activity is null when the first signature matched.
        this.activity = activity;
    }

    // Lets reloaded code call the Object methods of this instance
    public static Object access$super(MainActivity$3 instance, String signature, Object... args) {
        try {
            Object result;
            // Each case runs one super$ helper; void calls give null and primitive results are
            // boxed.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // The arguments come in as Objects and are unboxed through Number, so a
                    // non-numeric argument fails with ClassCastException.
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
                        // The int is boxed because the method must return Object.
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
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/activies/MainActivity$3"));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without a throws clause. The
        // RuntimeException return value never exists.
        throw (T) thrown;
    }

    private String super$toString() {
        // Reaches Object's own version and bypasses overrides, which the static access$super
        // cannot do by itself.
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
