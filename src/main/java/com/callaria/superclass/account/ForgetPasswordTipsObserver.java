/*
 * LiveData observer that casts each emitted value to ForgetPasswordTipsData and passes it, with
 * the activity captured at construction, to ForgetPasswordTipsActivity.onTipsChanged.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ForgetPasswordTipsObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ForgetPasswordTipsActivity activity;

    public ForgetPasswordTipsObserver(ForgetPasswordTipsActivity forgetPasswordTipsActivity) {
        this.activity = forgetPasswordTipsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Null values pass the cast unchanged, so onTipsChanged can receive null.
            ForgetPasswordTipsActivity.onTipsChanged(this.activity, (ForgetPasswordTipsData) obj);
        }
    }
}
