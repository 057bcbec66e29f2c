// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// one call from the page: its positional JSON arguments.
package com.callaria.noah.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginCall {
    private final JSONArray args;

    public PluginCall(JSONArray args) {
        this.args = args == null ? new JSONArray() : args;
    }

    /** Argument i as a string (objects as their JSON text); null when absent. */
    public String getParam(int i) {
        Object value = args.opt(i);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    public String getString(int i) {
        return getParam(i);
    }

    public String optString(int i) {
        String value = getParam(i);
        return value == null ? "" : value;
    }

    public Object opt(int i) {
        return args.opt(i);
    }

    /** Argument i as an object (a JSON text argument is parsed); null when it is not one. */
    public JSONObject getJSONObject(int i) {
        Object value = args.opt(i);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (org.json.JSONException e) {
                return null;
            }
        }
        return null;
    }

    public JSONObject optJSONObject(int i) {
        return getJSONObject(i);
    }
}
