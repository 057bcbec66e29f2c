/*
 * An androidx Observer bound to one WechatBindPhoneActivity that treats each changed value as a
 * UserProfile and hands both to WechatBindPhoneActivity.onBindSuccess.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.common.account.UserProfile;

public final class WechatProfileObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WechatBindPhoneActivity activity;

    public WechatProfileObserver(WechatBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // The default call runs only when $ic is null or its invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The cast needs the observed source to emit UserProfile values or null; any other
            // type throws ClassCastException here.
            WechatBindPhoneActivity.onBindSuccess(this.activity, (UserProfile) obj);
        }
    }
}
