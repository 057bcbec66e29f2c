/*
 * Sends one tracking event, mini_program_jump, with the WeChat id, class number and order number
 * as string fields.
 */
package com.callaria.superclass.common.share;

import com.callaria.superclass.base.statistical.Tracker;

public final class ShareStatistics {
    private ShareStatistics() {
    }

    /** Records a jump from a page to a WeChat mini program. */
    public static void reportMiniProgramJump(String wechatId, String clazzNumber, String orderNumber) {
        Tracker.event("mini_program_jump")
                .withString("wechatId", wechatId)
                .withString("clazzNumber", clazzNumber)
                .withString("orderNumber", orderNumber)
                .track();
    }
}
