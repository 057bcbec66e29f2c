/*
 * Defers one login request: when run, it hands the parameters, view model, callback and key fixed
 * at construction to AccountLoginViewModel.executeLoginTask, on whatever thread or handler the
 * runnable is posted to.
 */
package com.callaria.superclass.account;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.HashMap;

public final class AccountLoginTaskRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AccountLoginViewModel.AccountLoginViewModelCallback callback;
    public final String key;
    public final HashMap params;
    public final AccountLoginViewModel viewModel;

    public AccountLoginTaskRunnable(HashMap hashMap, AccountLoginViewModel accountLoginViewModel, AccountLoginViewModel.AccountLoginViewModelCallback accountLoginViewModelCallback, String key) {
        this.params = hashMap;
        this.viewModel = accountLoginViewModel;
        this.callback = accountLoginViewModelCallback;
        this.key = key;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A non-null result from an installed interceptor replaces the call; with $ic null the
        // login task always runs.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AccountLoginViewModel.executeLoginTask(this.params, this.viewModel, this.callback, this.key);
        }
    }
}
