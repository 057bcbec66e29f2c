/*
 * Turns an LPShortResult into an LPEnterRoomNative by parsing its data as a JSON object, then
 * returns whatever LPWebServer.handleGrayHit gives back for that parsed value.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPEnterRoomNative;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$10 implements LoginClickListener<LPShortResult, LPEnterRoomNative> {
    public final LPWebServer webServer;

    public LPWebServer$10(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPEnterRoomNative apply(@NonNull LPShortResult result) throws Exception {
        LPEnterRoomNative enterRoomNative = LPJsonUtils.parseJsonObject((JsonObject)result.data, LPEnterRoomNative.class);
        // Unlike $11, $12 and $14, which return the parsed value as is, this passes it through
        // handleGrayHit first.
        return LPWebServer.handleGrayHit(enterRoomNative);
    }
}
