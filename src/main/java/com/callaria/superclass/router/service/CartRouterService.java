package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Implementations are found through ARouter, so a method added here must be added to every
 * implementation.
 */
public interface CartRouterService extends IProvider {
    /**
     * 打开购物车
     *
     * @param context  上下文
     * @param from     入口
     * @param cartType 购物车类型
     */
    void openCart(Context context ,String from ,String cartType);
    void openCartPage(Context context ,String path);
}
