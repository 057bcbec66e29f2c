/*
 * Forwards each value accepted through g_2 to ControlView.a as a String, along with the
 * ControlView fixed at construction.
 */
package com.baijiahulian.live.ui.study.control;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import do_.g_2;

public final class ControlViewStringConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ControlView controlView;

    public ControlViewStringConsumer(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void accept(Object object) {
        // An installed Titan patch may handle the call instead
        Interceptable interceptable = $ic;
        // A non-String value fails the cast with ClassCastException, while null reaches
        // ControlView.a as a null String.
        if (interceptable == null || interceptable.invokeL(1048576, this, object) == null) {
            ControlView.a(this.controlView, (String) object);
        }
    }
}
