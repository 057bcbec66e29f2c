/*
 * Adapts a Kotlin Function1 to ValueConsumer, passing the stored callback and each accepted value
 * to CameraWallLayout.H.
 */
package com.baijiahulian.live.ui.flow.business.view.photoDisplay;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class CameraWallConsumerH implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public CameraWallConsumerH(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // A null result from the interceptor, or no interceptor at all, lets the default forward
        // to CameraWallLayout run.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            CameraWallLayout.H(this.callback, obj);
        }
    }
}
