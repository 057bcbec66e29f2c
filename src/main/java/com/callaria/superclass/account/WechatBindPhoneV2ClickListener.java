/*
 * Click listener that forwards the ImageView and WechatBindPhoneV2Activity captured at
 * construction, plus the clicked view, to WechatBindPhoneV2Activity.onAgreementCheckClick; the
 * argument order there is ImageView, activity, clicked view.
 */
package com.callaria.superclass.account;

import android.view.View;
import android.widget.ImageView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WechatBindPhoneV2ClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WechatBindPhoneV2Activity activity;
    public final ImageView imageView;

    public WechatBindPhoneV2ClickListener(ImageView imageView, WechatBindPhoneV2Activity wechatBindPhoneV2Activity) {
        this.imageView = imageView;
        this.activity = wechatBindPhoneV2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The click is forwarded only when no interceptor is installed or the installed one
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            WechatBindPhoneV2Activity.onAgreementCheckClick(this.imageView, this.activity, view);
        }
    }
}
