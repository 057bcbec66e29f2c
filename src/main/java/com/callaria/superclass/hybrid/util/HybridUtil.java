/*
 * Opens the order module's coupon course page through ARouter, passing the renewal activity's
 * number as the activity_number extra and navigating from the given context.
 */
package com.callaria.superclass.hybrid.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public final class HybridUtil {
    private HybridUtil() {
    }

    /** Opens the courses a renewal (coupon) activity offers. */
    public static void openRenewalActivity(Context context, String activityNumber) {
        ARouter.getInstance().build("/order/CourseByCouponActivity")
                .withString("activity_number", activityNumber)
                .navigation(context);
    }
}
