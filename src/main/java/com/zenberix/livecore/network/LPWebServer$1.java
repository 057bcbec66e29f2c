/*
 * Maps an LPShortResult to an LPRoomInfo by treating its data as a JSON object and handing it to
 * LPJsonUtils.parseJsonObject.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPRoomInfo;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$1 implements LoginClickListener<LPShortResult, LPRoomInfo> {
    public final LPWebServer webServer;

    public LPWebServer$1(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPRoomInfo apply(@NonNull LPShortResult result) throws Exception {
        // The cast throws ClassCastException when data holds a JSON array or primitive rather than
        // an object.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPRoomInfo.class);
    }
}
