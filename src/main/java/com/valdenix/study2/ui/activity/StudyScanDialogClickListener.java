/*
 * Forwards the click type reported by a CommonDialog to StudyScanActivity.handleDialogClick,
 * together with the activity captured at construction. This class does not branch on the click
 * type; that decision is left to the static handler.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.ui.dialog.CommonDialog;

public final class StudyScanDialogClickListener implements CommonDialog.OnCommonDialogClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyScanActivity activity;

    public StudyScanDialogClickListener(StudyScanActivity studyScanActivity) {
        this.activity = studyScanActivity;
    }

    @Override
    public final void onCommonDialogClick(CommonDialog.CommonDialogClickType commonDialogClickType) {
        Interceptable interceptable = $ic;
        // Handling is skipped whenever an installed interceptor returns a non-null result for the
        // click.
        if (interceptable == null || interceptable.invokeL(1048576, this, commonDialogClickType) == null) {
            StudyScanActivity.handleDialogClick(this.activity, commonDialogClickType);
        }
    }
}
