/*
 * Builds an LPWhisperMessageModelList from an LPShortResult by parsing its data as a JSON object
 * with LPJsonUtils.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.models.LPWhisperMessageModelList;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$6 implements LoginClickListener<LPShortResult, LPWhisperMessageModelList> {
    public final LPWebServer webServer;

    public LPWebServer$6(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPWhisperMessageModelList apply(@NonNull LPShortResult result) throws Exception {
        // Unlike LPWebServer$18, which walks a JSON array element by element, this parses a single
        // object into the list model in one call.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPWhisperMessageModelList.class);
    }
}
