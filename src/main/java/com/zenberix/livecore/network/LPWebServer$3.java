/*
 * Maps an LPShortResult to an LPEnterRoom, treating its data as a JSON object and parsing it with
 * LPJsonUtils.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPEnterRoom;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$3 implements LoginClickListener<LPShortResult, LPEnterRoom> {
    public final LPWebServer webServer;

    public LPWebServer$3(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPEnterRoom apply(@NonNull LPShortResult result) throws Exception {
        // The same conversion as LPWebServer$2; the parsed LPEnterRoom is returned without further
        // checks.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPEnterRoom.class);
    }
}
