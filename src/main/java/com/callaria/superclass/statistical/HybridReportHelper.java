/*
 * A static-only helper: the private constructor blocks instances. reportDataPrefetch builds one
 * hybrid_data_prefetch event with the three URLs and the hit flag, field by field, and sends it
 * with track().
 */
package com.callaria.superclass.statistical;

import com.callaria.superclass.base.statistical.Tracker;

/** Reports how the hybrid container did. */
public final class HybridReportHelper {
    private HybridReportHelper() {
    }

    /** Whether the data a page asked for had been prefetched. */
    public static void reportDataPrefetch(String originUrl, String pageUrl, String dataApi, boolean hit) {
        Tracker.event("hybrid_data_prefetch")
                .withString("originUrl", originUrl)
                .withString("pageUrl", pageUrl)
                .withString("dataApi", dataApi)
                .withBoolean("hit", hit)
                .track();
    }
}
