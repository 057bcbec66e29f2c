/*
 * Turns an LPShortResult into an LPEnterRoomNative by parsing its data as a JSON object with
 * LPJsonUtils.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPEnterRoomNative;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$4 implements LoginClickListener<LPShortResult, LPEnterRoomNative> {
    public final LPWebServer webServer;

    public LPWebServer$4(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPEnterRoomNative apply(@NonNull LPShortResult result) throws Exception {
        LPEnterRoomNative enterRoomNative = LPJsonUtils.parseJsonObject((JsonObject)result.data, LPEnterRoomNative.class);
        // The returned object comes from parsing data directly, without the handleGrayHit pass
        // that $7 and $10 apply, so callers get the parsed value unchanged.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPEnterRoomNative.class);
    }
}
