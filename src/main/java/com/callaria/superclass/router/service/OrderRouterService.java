/*
 * ARouter provider with one call that opens an order page from a source, an int jumpType, a status
 * string and an int jumpPage.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OrderRouterService extends IProvider {
    void openOrderPage(Context context ,String source,int jumpType ,String status ,int jumpPage);

}
