/*
 * Runnable that holds an activity and a message and, when run, hands both to
 * ContactActionHelper.handleContent; when the static $ic interceptor is set and returns a non-null
 * result for the call, that hand-off is skipped.
 */
package com.callaria.superclass.account;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AccountNavigationTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Activity activity;
    public final String message;

    public AccountNavigationTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // An installed hotfix may take over this method
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ContactActionHelper.handleContent(activity, message);
        }
    }
}
