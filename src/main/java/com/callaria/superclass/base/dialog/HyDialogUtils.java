/*
 * Builds and shows a dialog from hybrid layout and style resources. Through the Titan runtime, the
 * static interceptable can take over both the constructor and the builder before their own bodies
 * run.
 */
package com.callaria.superclass.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.hybrid.HybridResources;

/**
 * 混合带弹窗业务模块
 */
public class HyDialogUtils {
    /**
     * When non-null, each method first hands its call to this interceptable. When null, the code's
     * own bodies run unchanged.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HyDialogUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the init body runs through the interceptable with this
            // instance attached, and the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Dialog exerciseEverdayDialog(Context context){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result ends the method, and its object value is returned as the dialog. A
            // null result falls through to the default build.
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if (result != null) {
                return (Dialog) result.objValue;
            }
        }
        Dialog dialog = new Dialog(context, HybridResources.Style.exerciseDialogTheme);
        View view = LayoutInflater.from(context).inflate(HybridResources.Layout.exerciseEverydayDialog, null);
        // The listener closes the same dialog instance that the lambda captured.
        view.findViewById(HybridResources.Id.dismissButton).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(view);
        // Outside touches never close the dialog, so the dismiss button is the close path set up
        // here.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before it is returned, so callers receive a visible dialog.
        dialog.show();
        return dialog;
    }

}
