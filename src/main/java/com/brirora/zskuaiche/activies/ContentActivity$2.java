/*
 * Handles a tap on the choose-from-album option of a popup shown by ContentActivity. It dismisses
 * the popup, has the activity's getTakePhoto() object run picSelectCrop with the URI from
 * ContentActivity.getImageUri, and logs that URI's path. When the static $change hook is set, the
 * constructor and onClick forward to it instead of running their own bodies. access$super and the
 * private super$ helpers let that replacement code call Object's implementations, and rethrow$
 * carries out whatever they throw.
 */
package com.brirora.zskuaiche.activies;

import android.view.View;
import android.widget.PopupWindow;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.lidroid.xutils.util.LogUtils;

/**
 * 从相册中选择
 */
public class ContentActivity$2 implements View.OnClickListener {
    /**
     * One value for every instance: while null, methods run their own bodies; once set, the
     * constructor and onClick route through it.
     */
    public static IncrementalChange $change;
    /**
     * Set before the hook is consulted, so onClick can rely on both fields whichever way the
     * constructor ran.
     */
    public final ContentActivity contentActivity;
    public final PopupWindow window;

    public ContentActivity$2(ContentActivity contentActivity, PopupWindow popupWindow) {
        IncrementalChange change = $change;
        this.contentActivity = contentActivity;
        this.window = popupWindow;
        ContentActivity activityArg = contentActivity;
        PopupWindow windowArg = popupWindow;
        // Instant Run: let a swapped-in implementation adjust the arguments and run the constructor body
        if (change != null) {
            // The array is passed so the init$args call can swap the arguments in slots 1 and 2;
            // slot 0 refers back to the array itself.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = contentActivity;
            args[2] = popupWindow;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/ContentActivity;Landroid/widget/PopupWindow;)Ljava/lang/Object;",
                    args);
            // The swapped values are passed on to init$body; the fields keep what the constructor
            // first received.
            activityArg = (ContentActivity) args[1];
            windowArg = (PopupWindow) args[2];
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/ContentActivity$2;Lcom/brirora/zskuaiche/activies/ContentActivity;Landroid/widget/PopupWindow;)V",
                    this, activityArg, windowArg);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A single read of the hook decides the whole call, so the check and the dispatch cannot
        // see different values.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
        } else {
            // The popup closes before picSelectCrop starts, so it is gone even if that call fails.
            this.window.dismiss();
            this.contentActivity.getTakePhoto().picSelectCrop(ContentActivity.getImageUri(this.contentActivity));
            // getImageUri is called again here rather than reused from a local, so the log shows
            // what it returns after picSelectCrop has run.
            LogUtils.i("uri:" + ContentActivity.getImageUri(this.contentActivity).getPath());
        }
    }

    // Instant Run: lets swapped-in code reach the superclass implementations
    public static Object access$super(ContentActivity$2 instance, String name, Object... args) {
        try {
            Object result;
            // Matches the hash of the requested name against the supported Object methods; any
            // other name ends in InstantReloadException, which the catch passes on as is.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive as Object and are narrowed through Number to the long and
                    // int that wait expects.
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
                        // Wrapped in an Integer because the method's result is an Object; methods
                        // without a result leave it null.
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
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/ContentActivity$2"));
            }
            return result;
        } catch (Throwable throwable) {
            // The throw keyword is satisfied by rethrow$'s declared return type; the call itself
            // always throws, letting checked exceptions escape undeclared.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the same throwable object, checked or not,
        // is the one thrown.
        throw (T) thrown;
    }

    /**
     * Each private super$ helper reaches Object's implementation directly through super;
     * access$super is the only caller.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        // Like the other wait helpers, this throws IllegalMonitorStateException unless the caller
        // holds this object's monitor.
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
        // Without Cloneable on this class, Object.clone fails with CloneNotSupportedException,
        // which access$super rethrows.
        return super.clone();
    }
}
