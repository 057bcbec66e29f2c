/*
 * Produces an LPEnterRoomNative from an LPShortResult by parsing its data object through
 * LPJsonUtils.parseJsonObject, with no further processing of the parsed value.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPEnterRoomNative;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$14 implements LoginClickListener<LPShortResult, LPEnterRoomNative> {
    public final LPWebServer webServer;

    public LPWebServer$14(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPEnterRoomNative apply(@NonNull LPShortResult result) throws Exception {
        // Only a JsonObject or null data value gets past the cast; any other JsonElement subtype
        // throws ClassCastException.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPEnterRoomNative.class);
    }
}
