/*
 * Holds a LoginActivity and a boolean, both fixed at construction, and when run hands them to
 * LoginActivity.runPostedUpdate, so the work can be queued and run later.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LoginActivityRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LoginActivity activity;
    public final boolean enabled;

    public LoginActivityRunnable(LoginActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The static $ic hook, if set, is offered the call first; the default update runs only
        // when $ic is null or its invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LoginActivity.runPostedUpdate(this.activity, this.enabled);
        }
    }
}
