/*
 * Reads an LPShortResult's data as a boolean, giving false when data is not a JSON primitive.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonPrimitive;
import com.zenberix.livecore.models.LPShortResult;

import do_.LoginClickListener;

public class LPWebServer$13 implements LoginClickListener<LPShortResult, Boolean> {
    public final LPWebServer webServer;

    public LPWebServer$13(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public Boolean apply(LPShortResult result) throws Exception {
        // null data, JsonNull, objects and arrays all fail this check.
        if (result.data instanceof JsonPrimitive) {
            boolean value = false;

            boolean item;
            try {
                item = ((JsonPrimitive)result.data).getAsBoolean();
                value = item;
            } catch (Exception e) {
                e.printStackTrace();
                // If getAsBoolean throws, the trace is printed and item falls back to value, still
                // false here.
                item = value;
            }

            return item;
        } else {
            return false;
        }
    }
}
