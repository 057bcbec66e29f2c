/*
 * getInstance returns a fresh collector each time, so fields never carry over between events. put
 * with a repeated key replaces its value, and commit writes one info line without clearing the
 * fields.
 */
package com.callaria.superclass.base.statistical;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the fields of one analytics event and records it (to the log) under its id. */
public final class UploadHubbleStatistical {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public static UploadHubbleStatistical getInstance() {
        return new UploadHubbleStatistical();
    }

    public UploadHubbleStatistical put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public void commit(Context context, String eventId) {
        Log.i("Hubble", eventId + " " + fields);
    }
}
