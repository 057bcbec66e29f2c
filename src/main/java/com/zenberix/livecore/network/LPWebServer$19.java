/*
 * Checks an LPShortResult through LPWebServer.analyticsResponse, throwing the RuntimeException it
 * returns or passing the result with true.
 */
package com.zenberix.livecore.network;

import com.zenberix.livecore.models.LPShortResult;

import co.NonNull;
import do_.ResultPredicate;

public class LPWebServer$19 implements ResultPredicate<LPShortResult> {
    public final LPWebServer webServer;

    public LPWebServer$19(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public boolean test(@NonNull LPShortResult result) throws Exception {
        // A null return from analyticsResponse means the response is accepted; test never returns
        // false.
        RuntimeException e = this.webServer.analyticsResponse(result);
        if (e != null) {
            throw e;
        } else {
            return true;
        }
    }
}
