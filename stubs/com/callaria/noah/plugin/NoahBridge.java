// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// the bridge between a page and its plugins. A plugin registers under its name; a page call
// {plugin name, action, JSON argument array, callback id} is dispatched to the plugin's public
// method named as the action; each result reaches the page as the script line
//   javascript:window.noah.callback("<callbackId>",{"status":"OK|ERROR","keepCallback":b,"message":m})
// handed to the page's web view.
package com.callaria.noah.plugin;

import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahBridge {
    private final NoahWebView webView;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final String pageUrl;

    public NoahBridge(NoahWebView webView, String pageUrl) {
        this.webView = webView;
        this.pageUrl = pageUrl;
    }

    public void register(Plugin plugin) {
        plugin.webView = webView;
        plugins.put(plugin.getName(), plugin);
    }

    /** Delivers one page call; argsJson is the JSON array of its arguments. */
    public void exec(String pluginName, String action, String argsJson, String callbackId) {
        PluginCallback callback = new PluginCallback(this, callbackId, pageUrl);
        Plugin plugin = plugins.get(pluginName);
        if (plugin == null) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "no plugin " + pluginName));
            return;
        }
        Method method = findAction(plugin, action);
        if (method == null) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "no action " + pluginName + "." + action));
            return;
        }
        JSONArray args;
        try {
            args = new JSONArray(argsJson == null || argsJson.isEmpty() ? "[]" : argsJson);
        } catch (JSONException e) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "bad arguments: " + e.getMessage()));
            return;
        }
        try {
            method.invoke(plugin, new PluginRequest(args), callback);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, String.valueOf(cause)));
        } catch (IllegalAccessException e) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
        }
    }

    private static Method findAction(Plugin plugin, String action) {
        for (Method m : plugin.getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (m.getName().equals(action) && types.length == 2
                    && PluginCall.class.isAssignableFrom(types[0]) && types[1] == PluginCallback.class) {
                return m;
            }
        }
        return null;
    }

    void sendResult(String callbackId, PluginResult result) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("status", result.getStatus().name());
            answer.put("keepCallback", result.getKeepCallback());
            answer.put("message", result.getMessage() == null ? JSONObject.NULL : result.getMessage());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        webView.loadUrl("javascript:window.noah.callback(" + JSONObject.quote(callbackId) + "," + answer + ")");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Plugin plugin : plugins.values()) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        plugins.clear();
    }
}
