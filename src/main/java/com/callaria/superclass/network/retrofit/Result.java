/*
 * Gson fills these public fields; an answer without code leaves it 0, which BaseObserver treats as
 * success.
 */
package com.callaria.superclass.network.retrofit;

/** The app server's answer envelope: code 0 is success, otherwise msg tells why; data is the payload. */
public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
