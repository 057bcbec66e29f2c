/*
 * Lifecycle observer that keeps one Function1 and, on each onChanged, passes it together with the
 * new value to LoginActivity.invokeObserver8; when the static $ic interceptor is set and returns
 * non-null for the call, that forwarding is skipped.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Interceptable interceptable = $ic;
        // An installed hotfix may take over this method
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            LoginActivity.invokeObserver8(callback, value);
        }
    }
}
