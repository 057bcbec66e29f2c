/*
 * An RxJava Observer of Result envelopes; subclasses override onSuccess and onFailure.
 * Subscription and completion are ignored, and the boolean that onFailure returns is not read
 * here.
 */
package com.callaria.superclass.network.retrofit.observer;

import com.callaria.superclass.network.retrofit.Result;
import com.callaria.superclass.network.retrofit.exception.ApiException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads a server answer: code 0 goes to onSuccess(data); any other code, and a failed request,
 * goes to onFailure(error, message, code). onFailure returns true when the failure is handled.
 */
public class BaseObserver<T> implements Observer<Result<T>> {
    /** The code a request that got no server answer reports. */
    public static final int CODE_NETWORK_ERROR = -1;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        // Only code 0 is success, and data may still be null, so {code:0,data:null} calls
        // onSuccess(null).
        if (result.code == 0) {
            onSuccess(result.data);
        } else {
            // A null msg becomes "", so a server failure never reaches onFailure with a null
            // message.
            String msg = result.msg == null ? "" : result.msg;
            onFailure(new ApiException(result.code, msg, result.data), msg, result.code);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage() == null ? e.toString() : e.getMessage();
        // An ApiException keeps its code, and any other throwable, such as an IOException, reports
        // CODE_NETWORK_ERROR. A throwable without a message passes its toString instead.
        onFailure(e, msg, e instanceof ApiException ? ((ApiException) e).getCode() : CODE_NETWORK_ERROR);
    }

    @Override
    public void onComplete() {
    }

    protected void onSuccess(T data) {
    }

    protected boolean onFailure(Throwable e, String msg, int code) {
        return false;
    }
}
