/*
 * Order states live only in this provider's memory, so they are lost when the process ends.
 * submitOrder creates each entry. Paying, cancelling and refunding all go through move, which
 * allows unpaid→paid, unpaid→cancelled and paid→refunded and nothing else. Results always come
 * back through the callback, never as return values.
 */
package com.callaria.superclass.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.router.service.OrderService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Orders kept by the service (number → state) and the order screens by route. An order is
 * submitted, then paid, cancelled or refunded; checkOrder tells its state.
 */
@Route(path = "/order/service")
public class OrderServiceImpl implements OrderService {
    /**
     * ERROR_NO_ORDER is for an order number that is missing from orderInfo or unknown to this
     * service. ERROR_WRONG_STATE is for a known order in a state the move does not start from.
     */
    public static final int ERROR_NO_ORDER = 1;
    public static final int ERROR_WRONG_STATE = 2;

    /**
     * Keyed by order number; the values are "unpaid", "paid", "cancelled" or "refunded".
     */
    private final Map<String, String> states = new ConcurrentHashMap<>();

    @Override
    public void init(Context context) {
    }

    private String number(HashMap<String, Object> orderInfo) {
        Object number = orderInfo.get("orderNumber");
        // Any object under "orderNumber" is accepted through its toString. A missing key gives
        // null, which move and checkOrder report as not found.
        return number == null ? null : number.toString();
    }

    /** Moves the order from state `from` to `to`, or reports why it cannot. */
    private void move(HashMap<String, Object> orderInfo, String from, String to, OrderCallback callback) {
        String number = number(orderInfo);
        String state = number == null ? null : states.get(number);
        // Paying an unpaid order moves it to "paid" and answers with its number. Paying it again
        // fails with "order is paid" and ERROR_WRONG_STATE.
        if (state == null) {
            callback.onFailure(new IllegalArgumentException("no order " + number), "order not found", ERROR_NO_ORDER);
        } else if (!state.equals(from)) {
            callback.onFailure(new IllegalStateException(state), "order is " + state, ERROR_WRONG_STATE);
        } else {
            states.put(number, to);
            callback.onSuccess(number);
        }
    }

    @Override
    public void submitOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback) {
        // orderInfo is not read. Every submit creates a fresh random number in state unpaid, so
        // two submits of the same info give two orders.
        String number = UUID.randomUUID().toString();
        states.put(number, "unpaid");
        orderCallback.onSuccess(number);
    }

    @Override
    public void payOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback) {
        move(orderInfo, "unpaid", "paid", orderCallback);
    }

    @Override
    public void refundOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback) {
        move(orderInfo, "paid", "refunded", orderCallback);
    }

    @Override
    public void cancelOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback) {
        move(orderInfo, "unpaid", "cancelled", orderCallback);
    }

    /** Answers with the order's state. */
    @Override
    public void checkOrder(Context context, HashMap<String, Object> orderInfo, OrderCallback orderCallback) {
        String number = number(orderInfo);
        String state = number == null ? null : states.get(number);
        if (state == null) {
            orderCallback.onFailure(new IllegalArgumentException("no order " + number), "order not found", ERROR_NO_ORDER);
        } else {
            // Success here carries the state, whereas the other calls answer with the order
            // number.
            orderCallback.onSuccess(state);
        }
    }

    /** Opens the order detail of a pay number for a product. */
    @Override
    public void queryOrder(Context context, String payNumber, String productId, int orderType) {
        ARouter.getInstance().build("/order/OrderDetailActivity").withString("pay_number", payNumber)
                .withString("productId", productId).withInt("orderType", orderType).navigation(context);
    }

    /** Forgets the orders that are over (cancelled, refunded). */
    @Override
    public void refreshOrders() {
        // Removing from the values view removes the whole entries, so those numbers get
        // ERROR_NO_ORDER afterwards.
        states.values().removeIf(state -> state.equals("cancelled") || state.equals("refunded"));
    }
}
