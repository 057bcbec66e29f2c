/*
 * Global-layout listener that calls LoginActivity.onKeyboardLayoutChanged with the captured
 * activity; the view tree fires it after each layout pass, so the callback can run many times
 * while the listener stays registered.
 */
package com.callaria.superclass.account;

import android.view.ViewTreeObserver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LoginActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LoginActivity activity;

    public LoginActivityLayoutListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // A non-null interceptor result skips that call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LoginActivity.onKeyboardLayoutChanged(this.activity);
        }
    }
}
