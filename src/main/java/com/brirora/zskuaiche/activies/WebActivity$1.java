package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class WebActivity$1 implements DownloadListener {
	public static IncrementalChange $change;
	/**
	 * Owning activity, used to start the view intent; init$0 assigns it before any replacement
	 * code can run.
	 */
	public WebActivity activity;

	public WebActivity$1(WebActivity activity) {
		init$0(activity);
	}

	WebActivity$1(Object[] args, InstantReloadException exception) {
		init$1(args, exception);
	}

	private void init$0(WebActivity activity) {
		IncrementalChange change = $change;
		this.activity = activity;
		WebActivity bodyActivity;
		if (change != null) {
			Object[] initArgs = new Object[2];
			initArgs[0] = initArgs;
			initArgs[1] = activity;
			// The replacement returns the argument array for init$1, whose first element names the
			// constructor path to take. It may also rewrite initArgs[1], which is why the activity
			// for the body is read back from there.
			Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/WebActivity;)Ljava/lang/Object;", initArgs);
			bodyActivity = (WebActivity) initArgs[1];
			init$1(constructorArgs, null);
		} else {
			bodyActivity = activity;
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/WebActivity$1;Lcom/brirora/zskuaiche/activies/WebActivity;)V", new Object[] { this, bodyActivity });
		}
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		IncrementalChange change = $change;
		if (change != null) {
			// contentLength is boxed with Long.valueOf because _access$dispatch takes an Object
			// array.
			change._access$dispatch("onDownloadStart.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", new Object[] { this, url, userAgent, contentDisposition, mimetype, Long.valueOf(contentLength) });
		} else if ((url != null) && (url.startsWith("http://"))) {
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

	private void init$1(Object[] args, InstantReloadException exception) {
		try {
			String name = (String) args[0];
			// The hash of the name chosen by the replacement picks the step: one case leaves
			// construction as it is, the other reruns init$0 with args[1] as the activity, and any
			// unknown name fails with InstantReloadException.
			switch (name.hashCode()) {
				case -1968665286:
					break;
				case -885148541:
					init$0((WebActivity) args[1]);
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/WebActivity$1" }));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// Lets Instant Run call the Object methods of this instance by their hashed name.
	public static Object access$super(WebActivity$1 listener, String methodName, Object... args) {
		try {
			Object result;
			switch (methodName.hashCode()) {
				case -2128160755:
					result = listener.super$toString();
					break;
				case -1600833221:
					listener.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
					result = null;
					break;
				case -1554832987:
					listener.super$finalize();
					result = null;
					break;
				case -1166127280:
					listener.super$notify();
					result = null;
					break;
				case -1021472056:
					listener.super$wait(((Number) args[0]).longValue());
					result = null;
					break;
				case -712101345:
					listener.super$notifyAll();
					result = null;
					break;
				case 201261558:
					result = listener.super$getClass();
					break;
				case 244142972:
					listener.super$wait();
					result = null;
					break;
				case 1403628309: {
					int hashCode = listener.super$hashCode();
					// Primitive results are boxed so every branch can return through the single
					// Object result.
					result = new Integer(hashCode);
					break;
				}
				case 1814730534: {
					boolean equals = listener.super$equals(args[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = listener.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/activies/WebActivity$1" }));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates unchanged
		// and unwrapped; the RuntimeException return type only lets callers write throw
		// rethrow$(...).
		throw (T) thrown;
	}

	/**
	 * Each super$ helper calls the Object implementation through super, so the static access$super
	 * can reach it by name.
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
