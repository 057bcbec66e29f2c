/*
 * Forwards a CommonDialog click type to WriteCorrectActivity.handleDialogClick, together with the
 * activity captured at construction. This class does not look at the click type itself; deciding
 * what to do is left to that handler.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.ui.dialog.CommonDialog;

public final class WriteCorrectDialogClickListener implements CommonDialog.OnCommonDialogClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WriteCorrectActivity activity;

    public WriteCorrectDialogClickListener(WriteCorrectActivity writeCorrectActivity) {
        this.activity = writeCorrectActivity;
    }

    @Override
    public final void onCommonDialogClick(CommonDialog.CommonDialogClickType commonDialogClickType) {
        Interceptable interceptable = $ic;
        // The click reaches the activity only if no interceptor is installed or the interceptor
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, commonDialogClickType) == null) {
            WriteCorrectActivity.handleDialogClick(this.activity, commonDialogClickType);
        }
    }
}
