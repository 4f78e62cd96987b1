/*
 * Closes the enclosing BaseActivity's alertDialog when a view is clicked, using the activity
 * passed in at construction and kept in a final field. When the static $change is set,
 * construction and onClick are routed through its _access$dispatch instead. access$super lets that
 * route reach an instance's Object methods through private super$ bridges.
 */
package com.brirora.zskuaiche.activies;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

// 点击后关闭 BaseActivity 的提示框
public class BaseActivity$1 implements View.OnClickListener {
    public static IncrementalChange $change;

    /**
     * Set once in a constructor and never reassigned. Through the public constructor it holds the
     * argument given, whatever dispatch does inside init$0.
     */
    public final BaseActivity activity;

    public BaseActivity$1(BaseActivity activity) {
        // Assigned before init$0 runs, so the field is already filled when a dispatched init$body
        // receives this.
        this.activity = activity;
        init$0(activity);
    }

    /**
     * Reached only through dispatch. activity then comes from init$1 and is null when its first case
     * matches, so onClick would throw NullPointerException.
     */
    BaseActivity$1(Object[] args, InstantReloadException e) {
        activity = init$1(args, e);
    }

    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
        } else {
            // alertDialog is read at click time, not captured earlier, so a click closes whatever
            // dialog the activity holds at that moment. If that field is null, this throws
            // NullPointerException.
            activity.alertDialog.dismiss();
        }
    }

    /**
     * Packs the array itself and the activity for init$args, then reads slot 1 back so init$body
     * gets whatever activity the dispatcher left there. It runs the returned selection through
     * init$1 and drops init$1's return value. With $change null, it does nothing.
     */
    private void init$0(BaseActivity activity) {
        IncrementalChange change = $change;
        BaseActivity dispatchedActivity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/BaseActivity;)Ljava/lang/Object;",
                    args);
            // This can differ from the argument if the dispatcher rewrote args[1]. Only init$body
            // sees it; the activity field keeps the constructor's value.
            dispatchedActivity = (BaseActivity) args[1];
            init$1(constructorArgs, null);
        } else {
            dispatchedActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/BaseActivity$1;Lcom/brirora/zskuaiche/activies/BaseActivity;)V",
                    this, dispatchedActivity);
        }
    }

    // 执行 init$args 选中的构造过程，返回其中传入的 BaseActivity
    private BaseActivity init$1(Object[] args, InstantReloadException e) {
        try {
            String constructorName = (String) args[0];
            // Names are matched by hash alone. The first case returns null and builds nothing
            // more, while the second reruns init$0 with args[1] and returns that same activity.
            switch (constructorName.hashCode()) {
                case -1968665286:
                    return null;
                case 1126952959:
                    init$0((BaseActivity) args[1]);
                    return (BaseActivity) args[1];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorName, Integer.valueOf(constructorName.hashCode()), "com/brirora/zskuaiche/activies/BaseActivity$1"));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Works like the other access$super tables: the hash of methodName picks an Object method,
     * which runs on target through a super$ bridge. Primitive results are boxed, void calls give
     * null, and unknown names throw InstantReloadException.
     */
    public static Object access$super(BaseActivity$1 target, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // Both wait bridges need the caller to hold target's monitor already, or
                    // Object.wait throws IllegalMonitorStateException.
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/activies/BaseActivity$1"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any throwable as the same object, checked ones included, through an erased cast. It
     * never returns; the RuntimeException type only lets callers write throw rethrow$(x).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
