/*
 * Captures the pixel width, height, density and density DPI of an activity's default display into
 * plain fields, read once at construction through initActivity and ini and then exposed and
 * overridable through getters and setters. Each accessor and both init methods first check the
 * static $change hook; when it is set, the call is forwarded to its _access$dispatch with a
 * signature string and an argument array, and the local body is skipped. The second constructor
 * and access$super route string-keyed requests back into construction or into Object's own
 * methods, failing with InstantReloadException on an unknown key.
 */
package com.brirora.zskuaiche.views.pickerview.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ScreenInfo {
    /**
     * Static hook shared by all instances; null means every accessor runs its own body, non-null
     * means calls go to the hook instead.
     */
    public static IncrementalChange $change;

    /**
     * ini is called only from initActivity, so these four values reflect the display at
     * construction unless a setter changes them later.
     */
    private float density;
    private int densityDpi;
    private int height;
    private int width;
    /**
     * Source of the window manager in ini, so it must be assigned before ini runs, which
     * initActivity does.
     */
    private android.app.Activity activity;

    public android.app.Activity getActivity() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            // The hook's result comes back as a plain Object and is cast to Activity here.
            return ((android.app.Activity) (change
                    ._access$dispatch("getActivity.()Landroid/app/Activity;", new Object[]{this})));
        } else {
            return activity;
        }
    }

    public void setActivity(android.app.Activity activity) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            change
                    ._access$dispatch("setActivity.(Landroid/app/Activity;)V", new Object[]{this, activity});
        } else {
            this.activity = activity;
        }
    }

    public int getWidth() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            // Primitive results come back boxed, so they are read through Number rather than cast
            // to a specific wrapper.
            return ((Number) (change
                    ._access$dispatch("getWidth.()I", new Object[]{this}))).intValue();
        } else {
            return width;
        }
    }

    public void setWidth(int width) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            // Primitive arguments are boxed into the Object array, with this always in the first
            // slot.
            change
                    ._access$dispatch("setWidth.(I)V", new Object[]{this, new Integer(width)});
        } else {
            this.width = width;
        }
    }

    public int getHeight() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Number) (change
                    ._access$dispatch("getHeight.()I", new Object[]{this}))).intValue();
        } else {
            return height;
        }
    }

    public void setHeight(int height) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            change
                    ._access$dispatch("setHeight.(I)V", new Object[]{this, new Integer(height)});
        } else {
            this.height = height;
        }
    }

    public float getDensity() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Number) (change
                    ._access$dispatch("getDensity.()F", new Object[]{this}))).floatValue();
        } else {
            return density;
        }
    }

    public void setDensity(float density) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            change
                    ._access$dispatch("setDensity.(F)V", new Object[]{this, new Float(density)});
        } else {
            this.density = density;
        }
    }

    public int getDensityDpi() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Number) (change
                    ._access$dispatch("getDensityDpi.()I", new Object[]{this}))).intValue();
        } else {
            return densityDpi;
        }
    }

    public void setDensityDpi(int densityDpi) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            change
                    ._access$dispatch("setDensityDpi.(I)V", new Object[]{this, new Integer(densityDpi)});
        } else {
            this.densityDpi = densityDpi;
        }
    }

    /**
     * Reads display metrics immediately, so the activity must already have a window manager; a
     * null activity fails inside ini when no hook is set.
     */
    public ScreenInfo(android.app.Activity activity) {
        initActivity(activity);
    }

    private void ini() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            change
                    ._access$dispatch("ini.()V", new Object[]{this});
        } else {
            // getMetrics fills the object passed to it rather than returning one, so a fresh
            // DisplayMetrics is created on each call.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // widthPixels and heightPixels are physical pixels; density is the scale factor
            // against 160 dpi, for example 2.0 where densityDpi is 320.
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
        }
    }

    /**
     * Used when construction is re-entered: args[0] holds a signature string that initFromArgs
     * uses to pick a constructor body; the exception parameter is passed on but not read.
     */
    ScreenInfo(java.lang.Object[] args, InstantReloadException exception) {
        initFromArgs(args, exception);
    }

    // Instant Run hook that calls Object's own methods on the given instance
    public static Object access$super(ScreenInfo info, String methodName, Object... args) {
        try {
            Object result;
            // Selects the Object method by the hash code of methodName; arguments arrive boxed in
            // args and are unboxed through Number, and void methods yield null.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = info.super$toString();
                    break;
                case -1600833221:
                    info.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    info.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    info.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    info.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    info.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = info.super$getClass();
                    break;
                case 244142972:
                    info.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = info.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = info.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = info.super$clone();
                    break;
                default:
                    // An unrecognized name ends here, with the name and its hash code in the
                    // message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/views/pickerview/lib/ScreenInfo"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initActivity(Activity activity) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            // the first slot refers to the array itself
            java.lang.Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The hook returns the argument array for the chosen constructor; args[1] is read back
            // afterwards because the hook may have replaced the activity in that slot.
            java.lang.Object[] constructorArgs = (java.lang.Object[]) change
                    ._access$dispatch("init$args.([Ljava/lang/Object;Landroid/app/Activity;)Ljava/lang/Object;", args);
            activity = (Activity) args[1];
            initFromArgs(constructorArgs, null);
        }
        // With the hook set, the body is dispatched with this and the activity; otherwise the
        // field is assigned before ini, which depends on it.
        if (change != null) {
            change
                    ._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/pickerview/lib/ScreenInfo;Landroid/app/Activity;)V", new Object[]{this, activity});
        } else {
            this.activity = activity;
            ini();
        }
    }

    private void initFromArgs(java.lang.Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[0];
            // Only two signature hashes are accepted: one leaves construction as it is, the other
            // runs initActivity with args[1] as the activity.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 1896841560:
                    initActivity((Activity) args[1]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/views/pickerview/lib/ScreenInfo"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the declared
        // RuntimeException is never returned, which lets callers write throw rethrow$(...) to
        // satisfy the compiler.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation directly, bypassing any override, so
     * access$super can reach it by name.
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

    /**
     * Object.clone throws CloneNotSupportedException here because ScreenInfo does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
