// Stand-in for xUtils 2's ResponseInfo (com.lidroid.xutils, not served by any registry).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    /** The body of the answer. */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
