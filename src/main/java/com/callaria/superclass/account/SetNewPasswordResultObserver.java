/*
 * Wraps a Function1 as an androidx Observer so it can be registered on an observable source; the
 * observer keeps no other state and does nothing beyond the single static forwarding call.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

/**
 * Passes each observed value, untyped, to SetNewPasswordActivity.forwardViewModelResult with the
 * stored callback.
 */
public final class SetNewPasswordResultObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and passed unchanged on every onChanged call.
     */
    public final Function1 callback;

    public SetNewPasswordResultObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // If $ic is set and its invokeL returns non-null, the forwarding is skipped.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            SetNewPasswordActivity.forwardViewModelResult(this.callback, obj);
        }
    }
}
