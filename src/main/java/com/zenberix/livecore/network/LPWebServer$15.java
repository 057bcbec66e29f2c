/*
 * Converts an LPShortResult into an LPGroupMapModel by casting its data to a JsonObject and
 * parsing it with LPJsonUtils.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.models.LPGroupMapModel;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$15 implements LoginClickListener<LPShortResult, LPGroupMapModel> {
    public final LPWebServer webServer;

    public LPWebServer$15(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPGroupMapModel apply(@NonNull LPShortResult result) throws Exception {
        // A cast or parse failure escapes apply as an exception instead of producing a default
        // model.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPGroupMapModel.class);
    }
}
