/*
 * ARouter provider with one call that opens a page chosen by a page code string.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDkRouterService extends IProvider {

    void openDkPage(Context context ,String pageCode);

}
