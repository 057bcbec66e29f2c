/*
 * Adapts a stream error to AccountServiceImp.onRequestError, passing the onFailure runnable
 * captured at construction along with the error cast to Throwable.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

public final class AccountServiceErrorConsumer implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Runnable onFailure;

    public AccountServiceErrorConsumer(Runnable runnable) {
        this.onFailure = runnable;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The cast throws ClassCastException if anything other than a Throwable is accepted.
            AccountServiceImp.onRequestError(this.onFailure, (Throwable) obj);
        }
    }
}
