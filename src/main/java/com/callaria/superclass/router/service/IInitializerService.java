/*
 * ARouter provider with one call that initialises a module from a Context and a debug string.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IInitializerService extends IProvider {
    void initModule(Context context, String debug);
}
