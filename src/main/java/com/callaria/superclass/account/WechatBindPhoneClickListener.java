/*
 * Click listener that passes the ImageView and WechatBindPhoneActivity captured at construction,
 * plus the clicked view, to WechatBindPhoneActivity.onShanYanNextClick; the clicked view and the
 * stored ImageView are separate arguments and need not be the same view.
 */
package com.callaria.superclass.account;

import android.view.View;
import android.widget.ImageView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WechatBindPhoneClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WechatBindPhoneActivity activity;
    public final ImageView imageView;

    public WechatBindPhoneClickListener(ImageView imageView, WechatBindPhoneActivity wechatBindPhoneActivity) {
        this.imageView = imageView;
        this.activity = wechatBindPhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips the forward.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            WechatBindPhoneActivity.onShanYanNextClick(this.imageView, this.activity, view);
        }
    }
}
