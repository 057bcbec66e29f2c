package com.callaria.superclass.router.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Parameters with the same name change type between methods. status is an int in openOrderDetail
 * but a String in openOrderPayment. intent is an Intent in one and an int in the other. jumpPage
 * is a boolean in openOrderList but an int in OrderRouterService. Check each signature before
 * passing values.
 */
public interface Order2AppService extends IProvider {
    /**
     * 打开订单详情页
     * @param context 上下文
     * @param orderId 父订单id
     * @param from 入口来源
     * @param source 入口来源参数
     * @param uniqueItemId 子订单id
     * @param sourceInfo 直播教室信息
     * @param status 订单状态
     */
     void openOrderDetail(Context context,
                              String orderId,
                              String from,
                              String source,
                              String uniqueItemId,
                              String sourceInfo,
                              int status,
                              Intent intent);

    /**
     * 打开订单支付页面
     *
     * @param context 上下文
     * @param orderId 父订单id
     * @param from 入口来源
     * @param source 入口来源参数
     * @param uniqueItemId 子订单id
     * @param sourceInfo 直播教室信息
     * @param status 订单状态
     */
     void openOrderPayment(Context context,
                                String orderId,
                                String from,
                                String source,
                                String uniqueItemId,
                                String sourceInfo,
                                String status,
                                int intent);

    /**
     * 打开订单列表
     *
     * @param context 上下文
     * @param from 入口来源
     * @param jumpType 跳转的类型
     * @param jumpPage 跳转的页码
     * @param status 课程状态
     */
    void openOrderList(Context context,
                            String from,
                            String jumpType,
                            boolean jumpPage,
                            String status);

    /**
     * 复制订单
     *
     * @param orderId 全局订单号
     */
    void copyOrderId(String orderId);
}
