/*
 * LiveData observer that casts each emitted value to UserProfile and passes it, with the captured
 * activity, to WechatBindPhoneActivity.handleBindSuccess.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.common.account.UserProfile;

public final class WechatBindPhoneUserObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WechatBindPhoneActivity activity;

    public WechatBindPhoneUserObserver(WechatBindPhoneActivity wechatBindPhoneActivity) {
        this.activity = wechatBindPhoneActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A null value survives the cast, so handleBindSuccess may receive null; a value of
            // another type throws ClassCastException.
            WechatBindPhoneActivity.handleBindSuccess(this.activity, (UserProfile) obj);
        }
    }
}
