/*
 * Kotlin one-argument function that casts its argument to GTUIDialog and returns the result of
 * WritingCorrectionPickerActivity.onDialogCancel. It holds no fields, so a single instance works
 * for any dialog.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.gtui.widget.dialog.GTUIDialog;

import kotlin.jvm.functions.Function1;

public final class WritingCorrectionPickerCancelFunction implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
            // A non-null interceptor result replaces the handler's return value, and the cancel
            // handler does not run.
            return invokeL.objValue;
        }
        // The cast rejects any non-GTUIDialog argument with ClassCastException, but lets null
        // through.
        return WritingCorrectionPickerActivity.onDialogCancel((GTUIDialog) obj);
    }
}
