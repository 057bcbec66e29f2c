/*
 * Turns a page's parameters into a JSONObject and passes them to openScheme.
 */
package com.callaria.superclass.hybrid.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class HybridUtils {
    private HybridUtils() {
    }

    /** Handles a page's parameters (a JSON object or its text): opens the scheme they carry. */
    public static void handle(Object params, Context context) {
        JSONObject json = null;
        if (params instanceof JSONObject) {
            json = (JSONObject) params;
        } else if (params instanceof String) {
            // Text that is not valid JSON returns quietly. Any other type, null included, leaves
            // json null, and openScheme then does nothing.
            try {
                json = new JSONObject((String) params);
            } catch (JSONException e) {
                return;
            }
        }
        HybridHelperKt.openScheme(json, context);
    }
}
