/*
 * LiveData observer that casts each emitted value to Integer and forwards it to
 * ChangePhoneActivity.onCodeChanged, together with the activity captured at construction.
 */
package com.callaria.superclass.account;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChangePhoneCodeObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ChangePhoneActivity activity;

    public ChangePhoneCodeObserver(ChangePhoneActivity changePhoneActivity) {
        this.activity = changePhoneActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A value of another type makes the cast throw; a null passes the cast and reaches
            // onCodeChanged as null.
            ChangePhoneActivity.onCodeChanged(this.activity, (Integer) obj);
        }
    }
}
