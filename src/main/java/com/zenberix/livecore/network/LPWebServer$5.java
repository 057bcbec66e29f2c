/*
 * Converts an LPShortResult into an LPWhisperTeacherListModel by casting its data to a JsonObject
 * and parsing it through LPJsonUtils.parseJsonObject.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.models.LPWhisperTeacherListModel;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$5 implements LoginClickListener<LPShortResult, LPWhisperTeacherListModel> {
    public final LPWebServer webServer;

    public LPWebServer$5(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPWhisperTeacherListModel apply(@NonNull LPShortResult result) throws Exception {
        // The cast assumes an object payload; an array or primitive in data throws
        // ClassCastException out of apply.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPWhisperTeacherListModel.class);
    }
}
