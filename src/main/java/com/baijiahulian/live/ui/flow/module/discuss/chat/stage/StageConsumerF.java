/*
 * Presents a Kotlin Function1 as a ValueConsumer that passes the callback and each accepted value
 * to StageViewModel.f.
 */
package com.baijiahulian.live.ui.flow.module.discuss.chat.stage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class StageConsumerF implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public StageConsumerF(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // With no interceptor, or a null result from it, the value goes on to StageViewModel;
        // otherwise a patch handled it.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            StageViewModel.f(this.callback, obj);
        }
    }
}
