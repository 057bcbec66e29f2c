/*
 * Forwards every accepted value, cast to Boolean, to RecorderItem.c with the RecorderItem stored
 * when the consumer was created.
 */
package com.baijiahulian.live.ui.study.videopager.pager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import do_.g_2;

public final class RecorderBooleanConsumerC implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RecorderItem recorderItem;

    public RecorderBooleanConsumerC(RecorderItem recorderItem) {
        this.recorderItem = recorderItem;
    }

    @Override
    public final void accept(Object object) {
        // An installed Titan patch may handle the call instead
        Interceptable interceptable = $ic;
        // The Boolean cast runs only when the hook is absent or returns null. A patched path sees
        // the original object.
        if (interceptable == null || interceptable.invokeL(1048576, this, object) == null) {
            RecorderItem.c(this.recorderItem, (Boolean) object);
        }
    }
}
