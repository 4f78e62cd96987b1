// Stand-in for xUtils 2's HttpException (com.lidroid.xutils, not served by any registry).
// The code is the HTTP status of the answer, or 0 when no answer came (connect error, timeout).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
