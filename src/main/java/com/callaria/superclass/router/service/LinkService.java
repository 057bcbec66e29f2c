/*
 * ARouter provider with one call that opens a link page, taking an isSocket flag.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LinkService extends IProvider {

    void openLinkPage(Context context, boolean isSocket);
}
