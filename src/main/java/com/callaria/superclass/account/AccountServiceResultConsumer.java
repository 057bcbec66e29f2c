/*
 * Adapts a Result emitted by a request stream to AccountServiceImp.onRequestResult, handing over
 * both runnables captured at construction so that method can pick the success or failure path for
 * that result.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.network.retrofit.Result;

import functions.ValueConsumer;

public final class AccountServiceResultConsumer implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Runnable onFailure;
    public final Runnable onSuccess;

    /**
     * Argument order matters: the first runnable becomes onSuccess and the second onFailure.
     */
    public AccountServiceResultConsumer(Runnable runnable, Runnable runnable2) {
        this.onSuccess = runnable;
        this.onFailure = runnable2;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            AccountServiceImp.onRequestResult(this.onSuccess, this.onFailure, (Result) obj);
        }
    }
}
