/*
 * ARouter provider for order actions. Pay, refund, cancel, submit and check each take a Context
 * and a HashMap of order fields and report through OrderCallback. queryOrder and refreshOrders
 * take no callback and return nothing. The map keys are not fixed here, so callers and the
 * implementation must agree on them.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

public interface OrderService extends IProvider {

    void payOrder(Context context,
                  HashMap<String, Object> orderInfo,
                  OrderCallback orderCallback);

    void refundOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback);

    void cancelOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback);

    void submitOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback);

    void checkOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback);

    void queryOrder(Context context, String payNumber, String productId, int orderType);

    void refreshOrders();

    /**
     * onSuccess carries an order id; onFailure carries the Throwable, a message and an int error
     * code.
     */
    interface OrderCallback {

        void onSuccess(String orderId);

        void onFailure(Throwable throwable, String errorMsg,int errorCode);

    }

}
