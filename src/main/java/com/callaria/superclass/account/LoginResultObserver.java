/*
 * An androidx Observer that gives each changed value, untyped, to
 * LoginActivity.onLoginResultObserved along with its stored Function1, so that static method
 * decides how the result is handled.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class LoginResultObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public LoginResultObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // A Titan hotfix patch may take over this call
        Interceptable interceptable = $ic;
        // Only a null $ic, or a null return from its invokeL, lets the default forwarding below
        // run; any non-null return skips it.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LoginActivity.onLoginResultObserved(this.callback, obj);
        }
    }
}
