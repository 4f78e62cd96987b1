// Stand-in for the hidden framework interface that Fresco 0.x uses and Android 9+ no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
