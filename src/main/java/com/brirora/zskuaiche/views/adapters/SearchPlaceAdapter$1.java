/*
 * Routes string-keyed calls on an otherwise empty class to Object's own methods. The constructor
 * accepts only one key, chosen by its hash, and throws InstantReloadException for any other.
 * access$super hashes a key, casts and unboxes the arguments from os, calls the matching private
 * super$ helper, and boxes the result, returning null for void methods. Both paths pass every
 * throwable through rethrow$, so checked exceptions such as InterruptedException leave unwrapped.
 */
package com.brirora.zskuaiche.views.adapters;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SearchPlaceAdapter$1 {

	public static IncrementalChange $change;

	/**
	 * os[0] must be a String, and the InstantReloadException passed in is not used. A key whose
	 * hash matches no case throws; the catch below then rethrows that exception as it is.
	 */
	SearchPlaceAdapter$1(Object[] os, InstantReloadException e) {
		try {
			String s = (String) os[0];
			switch (s.hashCode()) {
				case -1968665286:
					return;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							s, Integer.valueOf(s.hashCode()),
							"com/brirora/zskuaiche/views/adapters/SearchPlaceAdapter$1"));
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Keys are matched by hash code alone, and the string itself is never compared. Arguments in
	 * os follow each target's parameter order: the two-argument wait reads os[0] as the long
	 * timeout and os[1] as the int nanos.
	 */
	public static Object access$super(SearchPlaceAdapter$1 instance, String s, Object... os) {
		try {
			Object result;
			switch (s.hashCode()) {
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1600833221:
					instance.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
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
					instance.super$wait(((Number) os[0]).longValue());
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
					boolean equals = instance.super$equals(os[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							s, Integer.valueOf(s.hashCode()),
							"com/brirora/zskuaiche/views/adapters/SearchPlaceAdapter$1"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * T is inferred at each call and the unchecked cast is erased, so the original throwable is
	 * thrown unchanged. The declared RuntimeException return lets callers write throw
	 * rethrow$(...) so the compiler sees the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Each super$ helper calls the superclass version directly, which gives the static dispatcher
	 * a way to reach it on a given instance.
	 */
	private String super$toString() {
		return super.toString();
	}

	private void super$wait(long p0, int p1) throws InterruptedException {
		super.wait(p0, p1);
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$notify() {
		super.notify();
	}

	private void super$wait(long p0) throws InterruptedException {
		super.wait(p0);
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

	private boolean super$equals(Object p0) {
		return super.equals(p0);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
