/*
 * Receives button clicks from a CommonDialog and passes the click type, with the view model given
 * at construction, to LiveRoomViewModel.h. An interceptor in $ic may handle the click instead.
 */
package com.baijiahulian.live.ui.flow.business;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.bjhl.android.zenberix_basesdk.dialog.CommonDialog;

//the class is for LiveRoomViewModel
public final class LiveRoomDialogClickListener implements CommonDialog.OnCommonDialogClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held as a direct reference rather than through a function, so the view model stays reachable
     * for as long as the listener itself is referenced.
     */
    public final LiveRoomViewModel viewModel;

    public LiveRoomDialogClickListener(LiveRoomViewModel liveRoomViewModel) {
        this.viewModel = liveRoomViewModel;
    }

    @Override
    public final void onCommonDialogClick(CommonDialog.CommonDialogClickType commonDialogClickType) {
        Interceptable interceptable = $ic;
        // an installed interceptor may take over the call
        if (interceptable == null || interceptable.invokeL(1048576, this, commonDialogClickType) == null) {
            LiveRoomViewModel.h(this.viewModel, commonDialogClickType);
        }
    }
}
