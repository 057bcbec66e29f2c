/*
 * Presents a Kotlin Function1 as a ValueConsumer that passes the callback and each accepted value
 * to StageViewModel.c.
 */
package com.baijiahulian.live.ui.flow.module.discuss.chat.stage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class StageConsumerC implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public StageConsumerC(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // A null interceptor result, or no interceptor, lets the value through to StageViewModel;
        // non-null stops it.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            StageViewModel.c(this.callback, obj);
        }
    }
}
