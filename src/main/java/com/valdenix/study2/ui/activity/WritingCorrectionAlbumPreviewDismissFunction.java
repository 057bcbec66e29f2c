/*
 * Kotlin one-argument function that casts its argument to GTUIDialog and returns whatever
 * WritingCorrectionAlbumPreviewActivity.onDialogDismiss returns. It holds no state, so one
 * instance can serve any dialog.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.gtui.widget.dialog.GTUIDialog;

import kotlin.jvm.functions.Function1;

public final class WritingCorrectionAlbumPreviewDismissFunction implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
            // If an interceptor returns a result, its objValue is returned instead and the dismiss
            // handler is skipped.
            return invokeL.objValue;
        }
        // A non-GTUIDialog argument throws ClassCastException here, while null passes the cast.
        return WritingCorrectionAlbumPreviewActivity.onDialogDismiss((GTUIDialog) obj);
    }
}
