/*
 * Adapts a Kotlin Function1 to ValueConsumer by handing each accepted value, together with the
 * stored callback, to CameraWallLayout.F.
 */
package com.baijiahulian.live.ui.flow.business.view.photoDisplay;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class CameraWallConsumerF implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public CameraWallConsumerF(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // The value reaches CameraWallLayout only when no interceptor is installed or the
        // interceptor returns null for this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            CameraWallLayout.F(this.callback, obj);
        }
    }
}
