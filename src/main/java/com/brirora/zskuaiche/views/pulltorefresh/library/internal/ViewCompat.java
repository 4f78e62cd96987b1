/*
 * Lets callers set a view's background, post a callback for the next animation frame and set a
 * layer type without checking the Android version themselves. The outer static methods test
 * Build.VERSION.SDK_INT and then either call into the nested SDK16 or SDK11 class, which holds the
 * direct calls to the newer View methods, or use an older fallback. Each of the three classes has
 * a static IncrementalChange field, $change. When it is non-null, the view helpers and no-argument
 * constructors hand their call, named by a signature string with an argument array, to that object
 * and skip their own bodies. The access$super method and the super$ helpers let such a handler run
 * the Object methods of an instance.
 */
package com.brirora.zskuaiche.views.pulltorefresh.library.internal;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Class used to workaround the use of new API calls in older versions of
 * Android
 */
public class ViewCompat {

	/**
	 * Runs $init$, which does nothing while $change is null, so a plain construction has no side
	 * effects.
	 */
	public ViewCompat() {
		$init$();
	}

	/**
	 * The constructor for a handler-driven build: args[0] must hold a signature string, which
	 * initFromArgs matches before deciding whether to run $init$.
	 */
	ViewCompat(Object[] args, InstantReloadException exception) {
		initFromArgs(args, exception);
	}


	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	static class SDK16  {

		/**
		 * Static, so one value governs every SDK16 call. When it is set, setBackground,
		 * postOnAnimation and the no-argument constructor forward to it instead of running their
		 * own code.
		 */
		public static IncrementalChange $change;
		
		public SDK16() {
			$init$();
		}

		SDK16(Object[] args, InstantReloadException exception) {
			initFromArgs(args, exception);
		}


		/**
		 * Calls View.setBackground directly, so the device must be at API 16 or above;
		 * ViewCompat.setBackground checks this before calling in.
		 */
		public static void setBackground(View view, Drawable background) {
			final IncrementalChange change = $change;
			if (change != null) {
				change
						._access$dispatch(
								"setBackground.(Landroid/view/View;Landroid/graphics/drawable/Drawable;)V",
								new Object[] { view, background });
				return;
			}
			view.setBackground(background);
		}

		/**
		 * Queues runnable for the next animation frame through View.postOnAnimation, with the same
		 * API 16 precondition.
		 */
		public static void postOnAnimation(View view, Runnable runnable) {
			final IncrementalChange change = $change;
			if (change != null) {
				change
						._access$dispatch(
								"postOnAnimation.(Landroid/view/View;Ljava/lang/Runnable;)V",
								new Object[] { view, runnable });
				return;
			}
			view.postOnAnimation(runnable);
		}

		/**
		 * Chooses an Object method by name.hashCode(), unboxes any wait timeout or equals argument
		 * from args, and boxes primitive results so every branch returns an Object. A name with no
		 * matching case throws InstantReloadException. Anything thrown is passed back through
		 * rethrow unchanged.
		 */
		public static Object access$super(SDK16 sdk, String name, Object... args) {
			try {
				Object result;
				switch (name.hashCode()) {
				case -2128160755:
					result = sdk.super$toString();
					break;
				case -1600833221:
					// args[0] and args[1] must both be Number instances. A short array or a wrong
					// type throws, and the catch below rethrows that exception as it is.
					sdk.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
					result = null;
					break;
				case -1554832987:
					sdk.super$finalize();
					result = null;
					break;
				case -1166127280:
					sdk.super$notify();
					result = null;
					break;
				case -1021472056:
					sdk.super$wait(((Number) args[0]).longValue());
					result = null;
					break;
				case -712101345:
					sdk.super$notifyAll();
					result = null;
					break;
				case 201261558:
					result = sdk.super$getClass();
					break;
				case 244142972:
					sdk.super$wait();
					result = null;
					break;
				case 1403628309: {
					int hashCode = sdk.super$hashCode();
					// Boxed so the int hash fits the Object result; equals is boxed the same way
					// below.
					result = new Integer(hashCode);
					break;
				}
				case 1814730534: {
					boolean equals = sdk.super$equals(args[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = sdk.super$clone();
					break;
				default:
					// An unknown name fails loudly, with the name, its hash and the class path in
					// the message, rather than returning null.
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							name, Integer.valueOf(name.hashCode()),
							"com/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat$SDK16"));
				}
				return result;
			} catch (Throwable throwable) {
				// rethrow always throws, so control never comes back here. The throw keyword only
				// marks this as the end of the catch block.
				throw rethrow(throwable);
			}
		}

		/**
		 * When $change is set, this first asks it for constructor arguments using the init$args
		 * signature and passes the returned array to initFromArgs. It then hands this object over
		 * under the init$body signature. With $change null it returns without doing anything.
		 */
		private void $init$() {
			final IncrementalChange change = $change;
			if (change != null) {
				Object[] args = new Object[1];

				// The array's single slot refers to the array itself, and the array is the whole
				// argument list of the init$args call.
				args[0] = args;

				initFromArgs((Object[]) change
						._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
			}
			if (change != null) {
				change._access$dispatch(
						"init$body.(Lcom/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat$SDK16;)V",
						new Object[] { this });
				return;
			}
		}

		/**
		 * Reads args[0] as a signature string and switches on its hash. One case does nothing, one
		 * reruns $init$, and any other throws InstantReloadException. The exception parameter is
		 * never read.
		 */
		private void initFromArgs(Object[] args, InstantReloadException exception) {
			try {
				String signature = (String) args[0];
				switch (signature.hashCode()) {
				case -1968665286:
					break;
				case 1961352018:
					$init$();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat$SDK16"));
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * The unchecked cast to the inferred T lets any Throwable, including a checked one, leave
		 * a method that declares no checked exception at the call site, without being wrapped.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		/**
		 * Each super$ helper calls the Object implementation directly, so access$super can reach
		 * it from outside the class.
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

	/**
	 * Holds the direct call to the API 11 View method, used only after ViewCompat.setLayerType has
	 * checked SDK_INT.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	static class SDK11  {

		/**
		 * Works like SDK16.$change. When it is set, setLayerType and the no-argument constructor
		 * of SDK11 forward to it.
		 */
		public static IncrementalChange $change;

		public SDK11() {
			$init$();
		}

		SDK11(Object[] args, InstantReloadException exception) {
			initFromArgs(args, exception);
		}


		/**
		 * Passes a null Paint to View.setLayerType. When the call is forwarded instead, layerType
		 * is boxed into an Integer for the argument array.
		 */
		public static void setLayerType(View view, int layerType) {
			final IncrementalChange change = $change;
			if (change != null) {
				change._access$dispatch(
						"setLayerType.(Landroid/view/View;I)V", new Object[] {
								view, new Integer(layerType) });
				return;
			}
			view.setLayerType(layerType, null);
		}

		/**
		 * The same name-hash dispatch as SDK16.access$super, run against an SDK11 instance.
		 */
		public static Object access$super(SDK11 sdk, String name, Object... args) {
			try {
				Object result;
				switch (name.hashCode()) {
				case -2128160755:
					result = sdk.super$toString();
					break;
				case -1600833221:
					sdk.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
					result = null;
					break;
				case -1554832987:
					sdk.super$finalize();
					result = null;
					break;
				case -1166127280:
					sdk.super$notify();
					result = null;
					break;
				case -1021472056:
					sdk.super$wait(((Number) args[0]).longValue());
					result = null;
					break;
				case -712101345:
					sdk.super$notifyAll();
					result = null;
					break;
				case 201261558:
					result = sdk.super$getClass();
					break;
				case 244142972:
					sdk.super$wait();
					result = null;
					break;
				case 1403628309: {
					int hashCode = sdk.super$hashCode();
					result = new Integer(hashCode);
					break;
				}
				case 1814730534: {
					boolean equals = sdk.super$equals(args[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = sdk.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							name, Integer.valueOf(name.hashCode()),
							"com/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat$SDK11"));
				}
				return result;
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}

		/**
		 * Follows the same two-step init$args then init$body sequence as SDK16, using the SDK11
		 * class path.
		 */
		private void $init$() {
			final IncrementalChange change = $change;
			if (change != null) {
				Object[] args = new Object[1];

				args[0] = args;

				initFromArgs((Object[]) change
						._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
			}
			if (change != null) {
				change._access$dispatch(
						"init$body.(Lcom/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat$SDK11;)V",
						new Object[] { this });
				return;
			}
		}

		/**
		 * Matches the signature the same way as SDK16.initFromArgs, but with its own hash for the
		 * case that reruns $init$.
		 */
		private void initFromArgs(Object[] args, InstantReloadException exception) {
			try {
				String signature = (String) args[0];
				switch (signature.hashCode()) {
				case -1968665286:
					break;
				case 1956734413:
					$init$();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat$SDK11"));
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		/**
		 * Helpers that give access$super a way to reach the Object behaviour of an SDK11 instance.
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

	/**
	 * Set the background of <code>view</code> to <code>background</code>, using
	 * the correct method for the platform.
	 * 
	 * @param view
	 *            - View to change
	 * @param background
	 *            - Drawable to use as background
	 */
	public static void setBackground(View view, Drawable background) {
		// The forwarding check comes first, so while $change is set neither the version test nor
		// any View method runs.
		final IncrementalChange change = $change;
		if (change != null) {
			change
					._access$dispatch(
							"setBackground.(Landroid/view/View;Landroid/graphics/drawable/Drawable;)V",
							new Object[] { view, background });
			return;
		}
		// On API 16 and above the newer setBackground is used. On older devices control falls
		// through to the deprecated setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			SDK16.setBackground(view, background);
			return;
		}

		view.setBackgroundDrawable(background);
	}

	/**
	 * The suppression covers the deprecated View calls made in this class.
	 */
	@SuppressWarnings("deprecation")
	public static void postOnAnimation(View view, Runnable runnable) {
		final IncrementalChange change = $change;
		if (change != null) {
			change
					._access$dispatch(
							"postOnAnimation.(Landroid/view/View;Ljava/lang/Runnable;)V",
							new Object[] { view, runnable });
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			SDK16.postOnAnimation(view, runnable);
		} else {
			// Older devices cannot post for the next frame, so the runnable is delayed a fixed 16
			// ms, about one frame at 60 frames per second (1000 / 60 ≈ 16.7).
			view.postDelayed(runnable, 16);
		}
	}

	/**
	 * On devices below API 11 this method makes no View call, so the layer type is left unchanged.
	 */
	public static void setLayerType(View view, int layerType) {
		final IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("setLayerType.(Landroid/view/View;I)V", 
					new Object[] { view, new Integer(layerType) });
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SDK11.setLayerType(view, layerType);
		}
	}

	/**
	 * Checked at the start of setBackground, postOnAnimation, setLayerType and $init$ in the outer
	 * class. When it is non-null, those calls go to this object instead of running.
	 */
	public static IncrementalChange $change;

	/**
	 * The same dispatch as the nested classes' access$super, run against a ViewCompat instance.
	 * Arguments are unboxed from args and results are boxed.
	 */
	public static Object access$super(ViewCompat compat, String name, Object... args) {
		try {
			Object result;
			switch (name.hashCode()) {
			case -2128160755:
				result = compat.super$toString();
				break;
			case -1600833221:
				compat.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
				result = null;
				break;
			case -1554832987:
				compat.super$finalize();
				result = null;
				break;
			case -1166127280:
				compat.super$notify();
				result = null;
				break;
			case -1021472056:
				compat.super$wait(((Number) args[0]).longValue());
				result = null;
				break;
			case -712101345:
				compat.super$notifyAll();
				result = null;
				break;
			case 201261558:
				result = compat.super$getClass();
				break;
			case 244142972:
				compat.super$wait();
				result = null;
				break;
			case 1403628309: {
				int hashCode = compat.super$hashCode();
				result = new Integer(hashCode);
				break;
			}
			case 1814730534: {
				boolean equals = compat.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 2025021518:
				result = compat.super$clone();
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						name, Integer.valueOf(name.hashCode()),
						"com/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
	  throws T
	{
	  throw (T) thrown;
	}

	/**
	 * With $change set, this runs the init$args call, then initFromArgs, then hands over init$body
	 * with this object. Otherwise it does nothing.
	 */
	private void $init$()
	{
	  IncrementalChange change = $change;
	  if (change != null)
	  {
	    Object[] args = new Object[1];

	    args[0] = args;

	    initFromArgs((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
	  }
	  if (change != null)
	  {
	    change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat;)V", new Object[] { this });

	    return;
	  }
	}

	/**
	 * One hash case returns quietly, one reruns $init$, and any other signature throws
	 * InstantReloadException, which the catch passes on through rethrow.
	 */
	private void initFromArgs(Object[] args, InstantReloadException exception)
	{
	  try
	  {
	    String signature = (String)args[0];switch (signature.hashCode())
	    {
	    case -1968665286: 
	      break;
	    case -943675721: 
	      $init$();
	      break;
	    default: 
	      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
	          signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/views/pulltorefresh/library/internal/ViewCompat"));
	    }
	  }
	  catch (Throwable thrown)
	  {
	    throw rethrow(thrown);
	  }
	}

	/**
	 * Helpers that give access$super a way to call the Object implementations on a ViewCompat
	 * instance.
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
