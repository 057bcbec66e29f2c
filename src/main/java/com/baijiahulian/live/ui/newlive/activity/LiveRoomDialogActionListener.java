/*
 * Routes MaterialDialog button clicks to LiveRoomActivity.k, passing the dialog and the pressed
 * DialogAction through unchanged. It holds no state of its own, so one instance can serve any
 * dialog.
 */
package com.baijiahulian.live.ui.newlive.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LiveRoomDialogActionListener implements MaterialDialog.SingleButtonCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LiveRoomDialogActionListener() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // An installed Titan patch may handle the call instead
        Interceptable interceptable = $ic;
        // invokeLL hands both arguments to the hook. Only a null result lets the click reach
        // LiveRoomActivity.k.
        if (interceptable == null || interceptable.invokeLL(1048576, this, materialDialog, dialogAction) == null) {
            LiveRoomActivity.k(materialDialog, dialogAction);
        }
    }
}
