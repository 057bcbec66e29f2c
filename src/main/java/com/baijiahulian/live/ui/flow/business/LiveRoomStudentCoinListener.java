/*
 * Receives the student coin count from LiveSDKWithUI as a CoinEnergyToolModel. It passes the
 * model, along with the view model supplied at construction, to LiveRoomViewModel.e, and a static
 * interceptor may handle it first.
 */
package com.baijiahulian.live.ui.flow.business;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.logic.model.CoinEnergyToolModel;

//the class is for LiveRoomViewModel
public final class LiveRoomStudentCoinListener implements LiveSDKWithUI.StudentCoinCountGetListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LiveRoomViewModel viewModel;

    public LiveRoomStudentCoinListener(LiveRoomViewModel liveRoomViewModel) {
        this.viewModel = liveRoomViewModel;
    }

    @Override
    public final void onStudentCoinCountGet(CoinEnergyToolModel it) {
        Interceptable interceptable = $ic;
        // an installed interceptor may take over the call
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            LiveRoomViewModel.e(this.viewModel, it);
        }
    }
}
