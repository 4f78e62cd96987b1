/*
 * Captures Map<String, Object> as a Gson TypeToken so that type survives erasure and can be used
 * when parsing into a map. The constructor stores the owning activity first. When the static
 * $change hook is set, it then lets the hook's init$args step replace the activity handed to
 * init$body. access$super and the private super$ helpers give the hook direct access to the
 * TypeToken and Object methods by signature. rethrow$ passes any failure through unchanged.
 */
package com.brirora.zskuaiche.activies;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Subclassing with a concrete type argument lets TypeToken read Map<String, Object> from the
 * generic superclass at run time. A plain generic instance would lose that type to erasure.
 */
public class OrderActivity$2 extends TypeToken<Map<String, Object>> {
	public static IncrementalChange $change;

	/**
	 * Owning activity, assigned before any hook dispatch.
	 */
	public final OrderActivity orderActivity;

	public OrderActivity$2(OrderActivity orderActivity) {
		IncrementalChange change = $change;
		this.orderActivity = orderActivity;
		OrderActivity bodyActivity = orderActivity;
		// The hook receives objArr and may overwrite slot 1. The field above already holds the
		// original activity, so only init$body sees a replacement.
		if (change != null) {
			Object[] objArr = new Object[2];
			objArr[0] = objArr;
			objArr[1] = orderActivity;
			change._access$dispatch(
					"init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/OrderActivity;)Ljava/lang/Object;",
					objArr);
			bodyActivity = (OrderActivity) objArr[1];
		}
		if (change != null) {
			change._access$dispatch(
					"init$body.(Lcom/brirora/zskuaiche/activies/OrderActivity$2;Lcom/brirora/zskuaiche/activies/OrderActivity;)V",
					this, bodyActivity);
		}
	}

	// Lets reloaded code reach the superclass implementations by method signature.
	public static Object access$super(OrderActivity$2 instance, String methodSignature, Object... args) {
		try {
			Object result;
			// The three isAssignableFrom overloads are told apart only by the hashes of their
			// signatures, and boolean or int results are boxed into the returned Object.
			switch (methodSignature.hashCode()) {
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
			case -1426440227: {
				boolean assignableFrom = instance.super$isAssignableFrom((Class) args[0]);
				result = new Boolean(assignableFrom);
				break;
			}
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
			case -122617257: {
				boolean assignableFrom = instance.super$isAssignableFrom((Type) args[0]);
				result = new Boolean(assignableFrom);
				break;
			}
			case 201261558:
				result = instance.super$getClass();
				break;
			case 244142972:
				instance.super$wait();
				result = null;
				break;
			case 1386366032: {
				boolean assignableFrom = instance.super$isAssignableFrom((TypeToken) args[0]);
				result = new Boolean(assignableFrom);
				break;
			}
			case 1403628309: {
				int hashCode = instance.super$hashCode();
				result = new Integer(hashCode);
				break;
			}
			case 1591159936:
				result = instance.super$getRawType();
				break;
			case 1814730534: {
				boolean equals = instance.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 1942542894:
				result = instance.super$getType();
				break;
			case 2025021518:
				result = instance.super$clone();
				break;
			default:
				// An unknown signature fails with the signature, its hash and this class's path,
				// and the catch below rethrows it unchanged.
				throw new InstantReloadException(
						String.format("String switch could not find '%s' with hashcode %s in %s",
								methodSignature, Integer.valueOf(methodSignature.hashCode()),
								"com/brirora/zskuaiche/activies/OrderActivity$2"));
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Because of the erased cast, the throwable propagates untouched, whether checked or
		// unchecked.
		throw (T) thrown;
	}

	private String super$toString() {
		return super.toString();
	}

	private void super$wait(long timeoutMillis, int nanos) throws InterruptedException {
		super.wait(timeoutMillis, nanos);
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private boolean super$isAssignableFrom(Class type) {
		return super.isAssignableFrom(type);
	}

	private void super$notify() {
		super.notify();
	}

	private void super$wait(long timeoutMillis) throws InterruptedException {
		super.wait(timeoutMillis);
	}

	private void super$notifyAll() {
		super.notifyAll();
	}

	private boolean super$isAssignableFrom(Type type) {
		return super.isAssignableFrom(type);
	}

	private Class super$getClass() {
		return super.getClass();
	}

	private void super$wait() throws InterruptedException {
		super.wait();
	}

	private boolean super$isAssignableFrom(TypeToken token) {
		return super.isAssignableFrom(token);
	}

	private int super$hashCode() {
		return super.hashCode();
	}

	private Class super$getRawType() {
		// Gives the hook the raw Map class captured at construction, and super$getType below gives
		// the full parameterized type.
		return super.getRawType();
	}

	private boolean super$equals(Object other) {
		return super.equals(other);
	}

	private Type super$getType() {
		return super.getType();
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
