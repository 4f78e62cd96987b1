/*
 * Listens to the button events of the app's AlertDialog on behalf of a BusinessEvaluateActivity.
 * cancel finishes that activity, while confirm does nothing unless it is redirected. When the
 * static $change is set, construction, confirm and cancel are all routed through its
 * _access$dispatch. access$super exposes an instance's Object methods through private super$
 * bridges.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;

import com.brirora.zskuaiche.views.AlertDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

//评价弹出窗口点击事件监听 取消时关闭页面
public class BusinessEvaluateActivity$1 implements AlertDialog.OnAlertViewClickListener {
    public static IncrementalChange $change;

    /**
     * Set once from the constructor argument and never reassigned. The public constructor stores
     * it before init$0 runs, so a dispatched init$body already sees it set.
     */
    public final BusinessEvaluateActivity activity;

    public BusinessEvaluateActivity$1(BusinessEvaluateActivity activity) {
        this.activity = activity;
        init$0(activity);
    }

    /**
     * Reached only through dispatch. activity is null when init$1 takes its first case, and cancel
     * would then throw NullPointerException.
     */
    BusinessEvaluateActivity$1(Object[] args, InstantReloadException e) {
        activity = init$1(args, e);
    }

    @Override
    public void confirm(Integer position, Dialog dialog) {
        // With $change null, confirm does nothing; position and dialog are passed on only when a
        // dispatcher is present.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("confirm.(Ljava/lang/Integer;Landroid/app/Dialog;)V", this, position, dialog);
        }
    }

    @Override
    public void cancel() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("cancel.()V", this);
        } else {
            // Ends the activity; a null activity throws NullPointerException here.
            activity.finish();
        }
    }

    /**
     * Packs the array itself and the activity for init$args, then runs the returned constructor
     * selection through init$1 and ignores its result. It then sends this and the activity to
     * init$body. With $change null, both steps are skipped.
     */
    private void init$0(BusinessEvaluateActivity activity) {
        IncrementalChange change = $change;
        BusinessEvaluateActivity dispatchedActivity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/BusinessEvaluateActivity;)Ljava/lang/Object;",
                    args);
            // Reads args[1] after the call, so a dispatcher that replaced it changes what
            // init$body receives but not the activity field.
            dispatchedActivity = (BusinessEvaluateActivity) args[1];
            init$1(constructorArgs, null);
        } else {
            dispatchedActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/BusinessEvaluateActivity$1;Lcom/brirora/zskuaiche/activies/BusinessEvaluateActivity;)V",
                    this, dispatchedActivity);
        }
    }

    // 执行 init$args 选中的构造过程，返回其中传入的 BusinessEvaluateActivity
    private BusinessEvaluateActivity init$1(Object[] args, InstantReloadException e) {
        try {
            String constructorName = (String) args[0];
            // The first case returns null. The second reruns init$0 with args[1] and returns that
            // activity. Any other hash throws InstantReloadException, which the catch passes on
            // unchanged.
            switch (constructorName.hashCode()) {
                case -1968665286:
                    return null;
                case 308949167:
                    init$0((BusinessEvaluateActivity) args[1]);
                    return (BusinessEvaluateActivity) args[1];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorName, Integer.valueOf(constructorName.hashCode()),
                            "com/brirora/zskuaiche/activies/BusinessEvaluateActivity$1"));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The hash of methodName alone selects an Object method, which runs on target through a super$
     * bridge. Number arguments are unboxed, for example an Integer 500 becomes a 500L timeout for
     * wait. int and boolean results are boxed, and void calls return null.
     */
    public static Object access$super(BusinessEvaluateActivity$1 target, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // access$super does not synchronize, so the caller must already hold target's
                    // monitor, or Object.wait throws IllegalMonitorStateException.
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
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "com/brirora/zskuaiche/activies/BusinessEvaluateActivity$1"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any throwable as the same object through an erased cast, so checked exceptions pass
     * undeclared. It never returns, and its RuntimeException type only serves throw rethrow$(x).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ bridge makes one call to the Object version through super, giving access$super a
     * way to reach it from outside the instance.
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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
