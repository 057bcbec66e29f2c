/*
 * Turns the gold-coin increase callback of LiveSDKWithUI into a call to LiveRoomViewModel.d,
 * passing the MicCoinAward and the stored Kotlin function. A static interceptor can handle the
 * award instead.
 */
package com.baijiahulian.live.ui.flow.business;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.model.MicCoinAward;

import kotlin.jvm.functions.Function1;

//the class is for LiveRoomViewModel
public final class LiveRoomGoldCoinsListener implements LiveSDKWithUI.GoldCoinsIncreaseListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public LiveRoomGoldCoinsListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onGoldCoinsIncrease(MicCoinAward it) {
        Interceptable interceptable = $ic;
        // an installed interceptor may take over the call
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            LiveRoomViewModel.d(this.callback, it);
        }
    }
}
