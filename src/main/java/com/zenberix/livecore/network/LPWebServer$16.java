/*
 * Builds an LPUploadDocModel from the JSON object held in an LPShortResult's data, using
 * LPJsonUtils.parseJsonObject.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.models.LPUploadDocModel;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$16 implements LoginClickListener<LPShortResult, LPUploadDocModel> {
    public final LPWebServer webServer;

    public LPWebServer$16(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPUploadDocModel apply(@NonNull LPShortResult result) throws Exception {
        // Nothing is checked before the cast, so data of another JSON shape throws
        // ClassCastException to the caller.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPUploadDocModel.class);
    }
}
