// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// the newer plugins' name for a page call; the same thing as PluginCall.
package com.callaria.noah.plugin;

import org.json.JSONArray;

public class PluginRequest extends PluginCall {
    public PluginRequest(JSONArray args) {
        super(args);
    }
}
