// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// the root of every bridge plugin. A plugin answers to its name (getName or getPluginName);
// each public method (call, PluginCallback) is an action; the bridge sets webView on register.
package com.callaria.noah.plugin;

import android.content.Intent;

public abstract class Plugin {
    public NoahWebView webView;

    public Plugin() {
    }

    public String getName() {
        return getPluginName();
    }

    public String getPluginName() {
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
