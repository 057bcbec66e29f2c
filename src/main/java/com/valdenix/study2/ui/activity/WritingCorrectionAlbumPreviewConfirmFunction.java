/*
 * Kotlin one-argument function that casts its argument to GTUIDialog and returns the result of
 * WritingCorrectionAlbumPreviewActivity.onDialogConfirm. The activity captured at construction is
 * passed along with the dialog. Unlike the cancel and dismiss functions, it keeps this activity
 * reference, so each instance is bound to one screen.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.gtui.widget.dialog.GTUIDialog;

import kotlin.jvm.functions.Function1;

public final class WritingCorrectionAlbumPreviewConfirmFunction implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WritingCorrectionAlbumPreviewActivity activity;

    public WritingCorrectionAlbumPreviewConfirmFunction(WritingCorrectionAlbumPreviewActivity writingCorrectionAlbumPreviewActivity) {
        this.activity = writingCorrectionAlbumPreviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
            // A non-null interceptor result is returned as it is, and the confirm handler never
            // runs.
            return invokeL.objValue;
        }
        // Casting fails with ClassCastException if the argument is not a GTUIDialog; a null
        // argument passes the cast unchanged.
        return WritingCorrectionAlbumPreviewActivity.onDialogConfirm(this.activity, (GTUIDialog) obj);
    }
}
