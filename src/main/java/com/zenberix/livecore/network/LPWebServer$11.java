/*
 * Parses an LPShortResult's data as a JSON object into an LPEnterRoomNative and returns it
 * directly, without the handleGrayHit step that $7 and $10 apply.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPEnterRoomNative;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$11 implements LoginClickListener<LPShortResult, LPEnterRoomNative> {
    public final LPWebServer webServer;

    public LPWebServer$11(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPEnterRoomNative apply(@NonNull LPShortResult result) throws Exception {
        // A non-object data value makes the cast throw ClassCastException out of apply.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPEnterRoomNative.class);
    }
}
