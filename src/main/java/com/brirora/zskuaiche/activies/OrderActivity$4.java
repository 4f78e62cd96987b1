/*
 * Runs an Alipay payment for one payment-info string and reports the outcome back to
 * OrderActivity. run() calls PayTask.pay with the stored string, wraps the returned result in a
 * Message with what set to 1, and sends it through the object that OrderActivity.access$100
 * returns for the activity. The static $change hook lets a loaded patch replace the constructor
 * and run bodies. The access$super method and its private super$ helpers expose the Object methods
 * to patched code.
 */
package com.brirora.zskuaiche.activies;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class OrderActivity$4 implements Runnable {
    // Set by Instant Run when a patched version of this class is loaded
    public static IncrementalChange $change;
    public final OrderActivity orderActivity;
    /**
     * The payment order string, fixed at construction and passed unchanged to PayTask.pay.
     */
    public final String val$payInfo;

    public OrderActivity$4(OrderActivity orderActivity, String str) {
        this.orderActivity = orderActivity;
        this.val$payInfo = str;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/OrderActivity$4;Lcom/brirora/zskuaiche/activies/OrderActivity;Ljava/lang/String;)V", new Object[]{this, orderActivity, str});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        // With a patch loaded, the patched run replaces this body entirely, and the return skips
        // the payment call below.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // pay returns only after the payment flow ends, so the calling thread is held for that
        // whole time; the PayTask is built on the activity it belongs to.
        String result = new PayTask(this.orderActivity).pay(this.val$payInfo);
        Message msg = new Message();
        // A receiver must match what == 1 to recognize a payment result; obj carries the raw
        // result string from pay.
        msg.what = 1;
        msg.obj = result;
        // Posting a Message lets the receiver handle the result on its own thread instead of this
        // method acting on the activity directly.
        OrderActivity.access$100(this.orderActivity).sendMessage(msg);
    }

    // Lets patched code reach the superclass implementations of this instance
    public static Object access$super(OrderActivity$4 instance, String name, Object... args) {
        try {
            Object result;
            // The cases cover only methods declared on Object, since this class has no other
            // superclass; a name whose hash matches none of them ends in the default exception.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Numeric arguments are unboxed via Number, so an Integer or a Long both work
                    // as the timeout.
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
                        // The int result is boxed so it fits the Object return type.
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
                    // The message reports the requested name, its hash and this class's internal
                    // path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/OrderActivity$4"));
            }
            return result;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without being declared; the method never
        // returns normally.
        throw (T) thrown;
    }

    /**
     * Each super$ helper makes exactly one superclass call that outside code cannot make with
     * super syntax.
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
