/*
 * Wraps a Kotlin function as an androidx Observer, so that a changed value reaches FlowFragment.t
 * together with that function. A static interceptor hook is checked before each delivery.
 */
package com.baijiahulian.live.ui.flow.business;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

//the class is for flowfragment
public final class FlowFragmentRefreshObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public FlowFragmentRefreshObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object it) {
        Interceptable interceptable = $ic;
        // an installed interceptor may take over the call
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            FlowFragment.t(this.callback, it);
        }
    }
}
