/*
 * Maps an LPShortResult to an LPFeatureConfig by parsing its data, cast to a JsonObject, through
 * LPJsonUtils.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPFeatureConfig;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$17 implements LoginClickListener<LPShortResult, LPFeatureConfig> {
    public final LPWebServer webServer;

    public LPWebServer$17(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPFeatureConfig apply(@NonNull LPShortResult result) throws Exception {
        // The parsed config is returned as is; errors from the cast or parse propagate because
        // apply throws Exception.
        return LPJsonUtils.parseJsonObject((JsonObject)result.data, LPFeatureConfig.class);
    }
}
