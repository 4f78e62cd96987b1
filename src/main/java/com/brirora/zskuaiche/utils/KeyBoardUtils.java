/*
 * Shows and hides the soft keyboard for a given EditText through the InputMethodManager obtained
 * from the Context passed in. The two keyboard methods are independent. Each forwards to the
 * shared static $change when it is set, and otherwise talks to the system service directly.
 */
package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 打开或关闭软键盘
 *
 */
public class KeyBoardUtils {
    /**
     * Null in normal runs. When set, both keyboard methods and the constructor steps are routed
     * through it, and the forwarding path returns at once.
     */
    public static IncrementalChange $change;

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("openKeybord.(Landroid/widget/EditText;Landroid/content/Context;)V", mEditText,
                    mContext);
            // The return is needed: without it, the keyboard request would be made again after the
            // forwarded call.
            return;
        }

        // The Context must be able to supply INPUT_METHOD_SERVICE; the cast assumes the returned
        // object is an InputMethodManager.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // RESULT_SHOWN is passed in the flags position. showSoftInput may have no effect unless
        // the EditText currently has input focus.
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN);
        // toggleSoftInput switches the keyboard between shown and hidden, so this call acts on
        // whatever state the previous line left. HIDE_IMPLICIT_ONLY limits the hide case to a
        // keyboard that was not shown explicitly.
        imm.toggleSoftInput(InputMethodManager.RESULT_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("closeKeybord.(Landroid/widget/EditText;Landroid/content/Context;)V", mEditText,
                    mContext);
            // The return stops the direct hide from running after the forwarded call.
            return;
        }

        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The window token ties the request to the window the EditText is attached to; flags of 0
        // hide the keyboard regardless of how it was shown.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Runs initDefault, which is a no-op unless $change is set.
     */
    public KeyBoardUtils() {
        initDefault();
    }

    /**
     * Receives constructor arguments from the $change dispatch and passes them on to initFromArgs.
     */
    KeyBoardUtils(Object[] args, InstantReloadException e) {
        initFromArgs(args, e);
    }

    // Instant Run：按方法名的hashCode分发到父类方法
    public static Object access$super(KeyBoardUtils instance, String methodName, Object... args) {
        // Maps the hashCode of methodName to the matching Object method through the super$
        // helpers, boxing primitive results and returning null for void ones.
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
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
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                // A name with no matching hash throws InstantReloadException carrying the name,
                // its hash and the class path.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/utils/KeyBoardUtils"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ passes any Throwable out unwrapped, including checked ones such as
            // InterruptedException from wait.
            throw rethrow$(undeclared$);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // With $change set, init$args supplies the constructor arguments before init$body runs
            // against this instance.
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/utils/KeyBoardUtils;)V", this);
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            // The signature in args[0] is matched by hashCode: one hash is a no-op, one re-enters
            // initDefault, and others throw.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -1701380589:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/utils/KeyBoardUtils"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked Throwable propagates
        // without a throws clause.
        throw (T) thrown;
    }

    /**
     * Each super$ method forwards to Object's implementation so that access$super can reach it by
     * name.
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
