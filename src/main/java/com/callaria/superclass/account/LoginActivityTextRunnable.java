/*
 * Deferred task that calls LoginActivity.onCaptchaValidated with the activity and text fixed at
 * construction.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LoginActivityTextRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String text;
    public final LoginActivity activity;

    public LoginActivityTextRunnable(LoginActivity loginActivity, String text) {
        this.activity = loginActivity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs the call unless an installed interceptor returns a non-null result; the text is
        // passed exactly as captured.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LoginActivity.onCaptchaValidated(this.activity, this.text);
        }
    }
}
