/*
 * Implements rm.ValueConsumer for a Kotlin function. Each accepted value is handed, with that
 * function, to LiveRoomViewModel.b, and an optional interceptor is checked first.
 */
package com.baijiahulian.live.ui.flow.business;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

import rm.ValueConsumer;

//the class is for LiveRoomViewModel
public final class LiveRoomEventConsumer implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public LiveRoomEventConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object it) {
        Interceptable interceptable = $ic;
        // an installed interceptor may take over the call
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            LiveRoomViewModel.b(this.callback, it);
        }
    }
}
