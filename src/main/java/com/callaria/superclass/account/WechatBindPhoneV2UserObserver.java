/*
 * LiveData observer that casts each emitted value to UserProfile and passes it, with the
 * WechatBindPhoneV2Activity captured at construction, to
 * WechatBindPhoneV2Activity.onUserProfileLoaded.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.common.account.UserProfile;

public final class WechatBindPhoneV2UserObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WechatBindPhoneV2Activity activity;

    public WechatBindPhoneV2UserObserver(WechatBindPhoneV2Activity wechatBindPhoneV2Activity) {
        this.activity = wechatBindPhoneV2Activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // The forward runs when $ic is null or its invokeL returns null; any other result replaces
        // it.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            WechatBindPhoneV2Activity.onUserProfileLoaded(this.activity, (UserProfile) obj);
        }
    }
}
