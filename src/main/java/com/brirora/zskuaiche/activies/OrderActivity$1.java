/*
 * Turns payment results posted to this handler into user feedback and, on success, an order status
 * update. A message whose what is 1 carries a raw result string. That string is wrapped in
 * PayResult, and its status is compared with "9000" and "8000" to choose a success, pending or
 * failure toast. On success, the value read through OrderActivity.access$000 on the owning
 * activity supplies the id, current status and next status for
 * ZSKuaiCheNetUtils.modifyOrderStatus. The constructor and handleMessage first check the static
 * $change hook; when it is set, handleMessage hands its work to the hook, and access$super with
 * the private super$ helpers lets the hook reach the Handler and Object implementations.
 */
package com.brirora.zskuaiche.activies;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Printer;
import android.widget.Toast;

import com.brirora.zskuaiche.models.PayResult;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class OrderActivity$1 extends Handler {
	/**
	 * Static hook read at the start of the constructor and handleMessage. When it is null, the
	 * code in this class runs as written; otherwise calls go to _access$dispatch under a method
	 * signature string.
	 */
	public static IncrementalChange $change;

	/**
	 * Owning activity. It is the context for every toast, the source of the order fields, and the
	 * last argument to modifyOrderStatus.
	 */
	public final OrderActivity this$0;

	public OrderActivity$1(OrderActivity orderActivity) {
		// The hook is copied into a local once, so both dispatch checks below see the same value.
		IncrementalChange incrementalChange = $change;
		// this$0 is set before any dispatch. A replacement activity written back through objArr[1]
		// therefore changes only what init$body receives, not this field.
		this$0 = orderActivity;
		OrderActivity bodyActivity = orderActivity;
		if (incrementalChange != null) {
			Object[] objArr = new Object[2];
			objArr[0] = objArr;
			objArr[1] = orderActivity;
			// The hook receives the array and may overwrite slot 1, which is read back below as
			// the activity passed to init$body.
			incrementalChange._access$dispatch(
					"init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/OrderActivity;)Ljava/lang/Object;",
					objArr);
			bodyActivity = (OrderActivity) objArr[1];
		}
		if (incrementalChange != null) {
			incrementalChange._access$dispatch(
					"init$body.(Lcom/brirora/zskuaiche/activies/OrderActivity$1;Lcom/brirora/zskuaiche/activies/OrderActivity;)V",
					this, bodyActivity);
		}
	}

	@Override
	public void handleMessage(Message message) {
		IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			// When the hook is set, it fully replaces the branch logic below for this message.
			incrementalChange._access$dispatch("handleMessage.(Landroid/os/Message;)V",
					this, message);
		} else if (message.what == 1) {
			// Only messages with what equal to 1 get here; any other what value is ignored.
			// message.obj must be a String or null, or the cast throws ClassCastException.
			PayResult payResult = new PayResult((String) message.obj);
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// TextUtils.equals accepts null, so a missing status fails both comparisons. For
			// example, "9000" gives the success toast plus a status update, "8000" gives the
			// pending toast only, and null or any other value gives the failure toast.
			if (TextUtils.equals(resultStatus, "9000")) {
				// The duration 0 is Toast.LENGTH_SHORT, as in the other two toasts.
				Toast.makeText(this$0, "支付成功", 0).show();
				// When access$000 yields null, no update is sent, so a success with nothing loaded
				// only shows the toast.
				if (OrderActivity.access$000(this$0) != null) {
					// access$000 is called again for each field, so all three values come from
					// what it returns at this point, and this$0 is passed on as the final
					// argument.
					ZSKuaiCheNetUtils.getInstance().modifyOrderStatus(OrderActivity.access$000(this$0).getId(), OrderActivity.access$000(this$0).getCurrent_status(), OrderActivity.access$000(this$0).getNext_status(), this$0);
				}
			} else if (TextUtils.equals(resultStatus, "8000")) {
				// A pending result sends no update from this handler.
				Toast.makeText(this$0, "支付结果确认中", 0).show();
			} else {
				Toast.makeText(this$0, "支付失败", 0).show();
			}
		}
	}

	// Lets reloaded code reach the superclass implementations by method signature.
	public static Object access$super(OrderActivity$1 instance, String methodSignature, Object... args) {
		try {
			Object result;
			// Only the hash of the signature is compared. Each case calls one super$ helper,
			// unboxing Number arguments to int or long and casting the others to the parameter
			// types.
			switch (methodSignature.hashCode()) {
			case -2128160755:
				result = instance.super$toString();
				break;
			case -2100490980:
				instance.super$removeCallbacksAndMessages(args[0]);
				result = null;
				break;
			case -1943593085: {
				boolean postAtTime = instance.super$postAtTime((Runnable) args[0], ((Number) args[1]).longValue());
				// Primitive results are boxed so every case yields an Object, while void helpers
				// leave result as null.
				result = new Boolean(postAtTime);
				break;
			}
			case -1921215897: {
				boolean postAtTime = instance.super$postAtTime((Runnable) args[0], args[1], ((Number) args[2]).longValue());
				result = new Boolean(postAtTime);
				break;
			}
			case -1829913693:
				result = instance.super$getLooper();
				break;
			case -1759533234: {
				boolean sendEmptyMessageAtTime = instance.super$sendEmptyMessageAtTime(((Number) args[0]).intValue(),
						((Number) args[1]).longValue());
				result = new Boolean(sendEmptyMessageAtTime);
				break;
			}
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
			case -842766737:
				result = instance.super$obtainMessage(((Number) args[0]).intValue());
				break;
			case -756875587: {
				boolean sendMessage = instance.super$sendMessage((Message) args[0]);
				result = new Boolean(sendMessage);
				break;
			}
			case -732574752:
				result = instance.super$obtainMessage();
				break;
			case -712101345:
				instance.super$notifyAll();
				result = null;
				break;
			case -686646420:
				instance.super$removeMessages(((Number) args[0]).intValue());
				result = null;
				break;
			case -580870615: {
				boolean post = instance.super$post((Runnable) args[0]);
				result = new Boolean(post);
				break;
			}
			case -430052461:
				result = instance.super$obtainMessage(((Number) args[0]).intValue(), args[1]);
				break;
			case -99070389:
				instance.super$removeCallbacks((Runnable) args[0], args[1]);
				result = null;
				break;
			case 40891567: {
				boolean sendMessageAtTime = instance.super$sendMessageAtTime((Message) args[0],
						((Number) args[1]).longValue());
				result = new Boolean(sendMessageAtTime);
				break;
			}
			case 72182663:
				instance.super$dispatchMessage((Message) args[0]);
				result = null;
				break;
			case 201261558:
				result = instance.super$getClass();
				break;
			case 244142972:
				instance.super$wait();
				result = null;
				break;
			case 312901767:
				instance.super$dump((Printer) args[0], (String) args[1]);
				result = null;
				break;
			case 417794120:
				instance.super$removeMessages(((Number) args[0]).intValue(), args[1]);
				result = null;
				break;
			case 459287294: {
				boolean sendEmptyMessage = instance.super$sendEmptyMessage(((Number) args[0]).intValue());
				result = new Boolean(sendEmptyMessage);
				break;
			}
			case 474783820: {
				boolean sendEmptyMessageDelayed = instance.super$sendEmptyMessageDelayed(((Number) args[0]).intValue(),
						((Number) args[1]).longValue());
				result = new Boolean(sendEmptyMessageDelayed);
				break;
			}
			case 620931958: {
				boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue(), args[1]);
				result = new Boolean(hasMessages);
				break;
			}
			case 655322159:
				instance.super$removeCallbacks((Runnable) args[0]);
				result = null;
				break;
			case 673877017:
				instance.super$handleMessage((Message) args[0]);
				result = null;
				break;
			case 684780417: {
				boolean sendMessageAtFrontOfQueue = instance.super$sendMessageAtFrontOfQueue((Message) args[0]);
				result = new Boolean(sendMessageAtFrontOfQueue);
				break;
			}
			case 729126170: {
				boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue());
				result = new Boolean(hasMessages);
				break;
			}
			case 739937715:
				result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
						((Number) args[2]).intValue(), args[3]);
				break;
			case 794156929: {
				boolean postDelayed = instance.super$postDelayed((Runnable) args[0], ((Number) args[1]).longValue());
				result = new Boolean(postDelayed);
				break;
			}
			case 876961291: {
				boolean sendMessageDelayed = instance.super$sendMessageDelayed((Message) args[0],
						((Number) args[1]).longValue());
				result = new Boolean(sendMessageDelayed);
				break;
			}
			case 1115937034:
				result = instance.super$getMessageName((Message) args[0]);
				break;
			case 1306133805: {
				boolean postAtFrontOfQueue = instance.super$postAtFrontOfQueue((Runnable) args[0]);
				result = new Boolean(postAtFrontOfQueue);
				break;
			}
			case 1403628309: {
				int hashCode = instance.super$hashCode();
				result = new Integer(hashCode);
				break;
			}
			case 1515933839:
				result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
						((Number) args[2]).intValue());
				break;
			case 1814730534: {
				boolean equals = instance.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 2025021518:
				result = instance.super$clone();
				break;
			default:
				// An unmatched signature fails, with the signature, its hash code and this class's
				// path in the message.
				throw new InstantReloadException(
						String.format("String switch could not find '%s' with hashcode %s in %s",
								methodSignature, Integer.valueOf(methodSignature.hashCode()),
								"com/brirora/zskuaiche/activies/OrderActivity$1"));
			}
			return result;
		} catch (Throwable thrown) {
			// Any throwable is passed through rethrow$ unchanged and unwrapped. That includes the
			// exception from the default case and checked exceptions from helpers such as
			// super$wait, super$finalize and super$clone.
			throw rethrow$(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// T is erased, so the cast checks nothing at run time and the original throwable
		// propagates as it is. The RuntimeException return type lets callers write throw
		// rethrow$(...), so the catch block needs no return after it.
		throw (T) thrown;
	}

	/**
	 * Each private super$ helper calls the Handler or Object version through super, which skips
	 * any override in this class. access$super is their only caller.
	 */
	private String super$toString() {
		return super.toString();
	}

	private void super$removeCallbacksAndMessages(Object token) {
		super.removeCallbacksAndMessages(token);
	}

	private boolean super$postAtTime(Runnable runnable, long uptimeMillis) {
		return super.postAtTime(runnable, uptimeMillis);
	}

	private boolean super$postAtTime(Runnable runnable, Object token, long uptimeMillis) {
		return super.postAtTime(runnable, token, uptimeMillis);
	}

	private Looper super$getLooper() {
		return super.getLooper();
	}

	private boolean super$sendEmptyMessageAtTime(int what, long uptimeMillis) {
		return super.sendEmptyMessageAtTime(what, uptimeMillis);
	}

	private void super$wait(long timeoutMillis, int nanos) throws InterruptedException {
		super.wait(timeoutMillis, nanos);
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$notify() {
		super.notify();
	}

	private void super$wait(long timeoutMillis) throws InterruptedException {
		super.wait(timeoutMillis);
	}

	private Message super$obtainMessage(int what) {
		return super.obtainMessage(what);
	}

	private boolean super$sendMessage(Message message) {
		return super.sendMessage(message);
	}

	private Message super$obtainMessage() {
		return super.obtainMessage();
	}

	private void super$notifyAll() {
		super.notifyAll();
	}

	private void super$removeMessages(int what) {
		super.removeMessages(what);
	}

	private boolean super$post(Runnable runnable) {
		return super.post(runnable);
	}

	private Message super$obtainMessage(int what, Object obj) {
		return super.obtainMessage(what, obj);
	}

	private void super$removeCallbacks(Runnable runnable, Object token) {
		super.removeCallbacks(runnable, token);
	}

	private boolean super$sendMessageAtTime(Message message, long uptimeMillis) {
		return super.sendMessageAtTime(message, uptimeMillis);
	}

	/**
	 * Only this call skips overrides; Handler.dispatchMessage itself can still reach the
	 * handleMessage override above.
	 */
	private void super$dispatchMessage(Message message) {
		super.dispatchMessage(message);
	}

	private Class super$getClass() {
		return super.getClass();
	}

	private void super$wait() throws InterruptedException {
		super.wait();
	}

	private void super$dump(Printer printer, String prefix) {
		super.dump(printer, prefix);
	}

	private void super$removeMessages(int what, Object obj) {
		super.removeMessages(what, obj);
	}

	private boolean super$sendEmptyMessage(int what) {
		return super.sendEmptyMessage(what);
	}

	private boolean super$sendEmptyMessageDelayed(int what, long delayMillis) {
		return super.sendEmptyMessageDelayed(what, delayMillis);
	}

	private boolean super$hasMessages(int what, Object obj) {
		return super.hasMessages(what, obj);
	}

	private void super$removeCallbacks(Runnable runnable) {
		super.removeCallbacks(runnable);
	}

	/**
	 * Runs Handler's own handleMessage instead of the payment handling above, so a message routed
	 * here shows no toast and triggers no update.
	 */
	private void super$handleMessage(Message message) {
		super.handleMessage(message);
	}

	private boolean super$sendMessageAtFrontOfQueue(Message message) {
		return super.sendMessageAtFrontOfQueue(message);
	}

	private boolean super$hasMessages(int what) {
		return super.hasMessages(what);
	}

	private Message super$obtainMessage(int what, int arg1, int arg2, Object obj) {
		return super.obtainMessage(what, arg1, arg2, obj);
	}

	private boolean super$postDelayed(Runnable runnable, long delayMillis) {
		return super.postDelayed(runnable, delayMillis);
	}

	private boolean super$sendMessageDelayed(Message message, long delayMillis) {
		return super.sendMessageDelayed(message, delayMillis);
	}

	private String super$getMessageName(Message message) {
		return super.getMessageName(message);
	}

	private boolean super$postAtFrontOfQueue(Runnable runnable) {
		return super.postAtFrontOfQueue(runnable);
	}

	private int super$hashCode() {
		return super.hashCode();
	}

	private Message super$obtainMessage(int what, int arg1, int arg2) {
		return super.obtainMessage(what, arg1, arg2);
	}

	private boolean super$equals(Object other) {
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
