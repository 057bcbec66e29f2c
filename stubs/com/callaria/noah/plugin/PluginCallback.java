// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// the page's callback for one call. A result goes to the page as this callback's answer; after
// a result without keepCallback the callback is finished and later results are dropped.
package com.callaria.noah.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginCallback {
    private final NoahBridge bridge;
    private final String callbackId;
    private final String url;
    private boolean finished;

    public PluginCallback(NoahBridge bridge, String callbackId, String url) {
        this.bridge = bridge;
        this.callbackId = callbackId;
        this.url = url;
    }

    /** The URL of the page that made the call. */
    public String getUrl() {
        return url;
    }

    public synchronized void sendPluginResult(PluginResult result) {
        if (finished) {
            return;
        }
        finished = !result.getKeepCallback();
        bridge.sendResult(callbackId, result);
    }

    public void sendObject(JSONObject object) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, object));
    }

    public void sendArray(JSONArray array) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, (Object) array));
    }
}
