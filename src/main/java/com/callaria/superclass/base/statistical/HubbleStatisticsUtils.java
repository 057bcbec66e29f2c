/*
 * Each call writes a single info line, tagged "Hubble", holding only the event id.
 */
package com.callaria.superclass.base.statistical;

import android.content.Context;
import android.util.Log;

/** Counts a numbered analytics event (the analytics service is not part of this build: the event is logged). */
public final class HubbleStatisticsUtils {
    private HubbleStatisticsUtils() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("Hubble", "event " + eventId);
    }
}
