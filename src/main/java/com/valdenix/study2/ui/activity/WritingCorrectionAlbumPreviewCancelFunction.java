/*
 * Kotlin one-argument function that casts its argument to GTUIDialog and returns the result of
 * WritingCorrectionAlbumPreviewActivity.onDialogCancel. It captures no state, so a single instance
 * can be reused for any dialog.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.gtui.widget.dialog.GTUIDialog;

import kotlin.jvm.functions.Function1;

public final class WritingCorrectionAlbumPreviewCancelFunction implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
            // When an installed interceptor returns a result, its objValue becomes the function's
            // return value and the cancel handler is not called.
            return invokeL.objValue;
        }
        // The cast throws ClassCastException for any non-GTUIDialog argument, while a null
        // argument passes through it.
        return WritingCorrectionAlbumPreviewActivity.onDialogCancel((GTUIDialog) obj);
    }
}
