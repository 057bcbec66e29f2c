/*
 * Adapts a Function1 to g_2, so that each accepted value is handed with the callback to
 * PlayerItem.a without a type check.
 */
package com.baijiahulian.live.ui.study.videopager.pager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import do_.g_2;

import kotlin.jvm.functions.Function1;

public final class PlayerItemConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public PlayerItemConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object object) {
        // An installed Titan patch may handle the call instead
        Interceptable interceptable = $ic;
        // PlayerItem.a runs unless a hook is set and returns a non-null result, in which case this
        // value is treated as handled.
        if (interceptable == null || interceptable.invokeL(1048576, this, object) == null) {
            PlayerItem.a(this.callback, object);
        }
    }
}
