// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// one answer to a page call.
package com.callaria.noah.plugin;

import org.json.JSONObject;

public class PluginResult {
    public enum Status { OK, ERROR }

    private final Status status;
    private final Object message;
    private boolean keepCallback;

    public PluginResult(Status status) {
        this(status, (Object) null);
    }

    public PluginResult(Status status, JSONObject message) {
        this(status, (Object) message);
    }

    public PluginResult(Status status, String message) {
        this(status, (Object) message);
    }

    PluginResult(Status status, Object message) {
        this.status = status;
        this.message = message;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public Status getStatus() {
        return status;
    }

    public Object getMessage() {
        return message;
    }
}
