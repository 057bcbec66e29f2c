/*
 * Deferred task that calls LoginActivity.updateCloseButtonVisibility with the activity and boolean
 * fixed at construction, so it applies the value chosen when the runnable was created, not when it
 * runs.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LoginActivityDelayRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean enabled;
    public final LoginActivity activity;

    public LoginActivityDelayRunnable(LoginActivity loginActivity, boolean enabled) {
        this.activity = loginActivity;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A non-null interceptor result skips the update.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LoginActivity.updateCloseButtonVisibility(this.activity, this.enabled);
        }
    }
}
