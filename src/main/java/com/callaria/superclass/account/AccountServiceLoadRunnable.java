/*
 * Runs AccountServiceImp.runLoadCallback later with the AtomicBoolean and Function1 captured at
 * construction; only a reference to the AtomicBoolean is stored, so changes made to it after this
 * runnable is built are seen when it runs.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class AccountServiceLoadRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;
    public final AtomicBoolean flag;

    public AccountServiceLoadRunnable(AtomicBoolean atomicBoolean, Function1 function1) {
        this.flag = atomicBoolean;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // An installed interceptor returning non-null skips the callback.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AccountServiceImp.runLoadCallback(this.flag, this.callback);
        }
    }
}
