/*
 * Checks the renewal class plugin. refreshPage sends the container a message with what 18, and the
 * two activity-number actions go to the coupon course screen and the activity class list, read
 * back from the last route landing.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;

import com.callaria.superclass.router.RouteProbesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenewalClazzPluginTest extends PluginTestBase {
    @Test
    public void refreshCouponAndCourseList() {
        host.load(new RenewalClazzPlugin(host));
        host.call("gtrenewalclazz", "refreshPage", "[]");
        assertEquals(18, host.messages.get(0).what);
        host.call("gtrenewalclazz", "handleCoupon", "[\"{\\\"activityNumber\\\":\\\"a7\\\"}\"]");
        assertEquals("/order/CourseByCouponActivity", RouteProbesKt.lastLanding().getPath());
        host.call("gtrenewalclazz", "openCourseByActivity", "[\"{\\\"activityNumber\\\":\\\"a7\\\"}\"]");
        assertEquals("/course/activity/clazz_list", RouteProbesKt.lastLanding().getPath());
    }
}
