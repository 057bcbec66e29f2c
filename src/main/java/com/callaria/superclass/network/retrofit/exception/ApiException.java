/*
 * Carries the server's code and payload along with the message. BaseObserver builds one for each
 * non-zero answer and reads getCode back in onError.
 */
package com.callaria.superclass.network.retrofit.exception;

/** A server answer with a non-zero code; data is the answer's payload as Gson read it. */
public class ApiException extends RuntimeException {
    private final int code;
    private final Object data;

    public ApiException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
