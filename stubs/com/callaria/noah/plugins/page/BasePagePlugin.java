// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// base of the "page" plugin; declares the actions a page plugin answers.
package com.callaria.noah.plugins.page;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginRequest;

public abstract class BasePagePlugin extends Plugin {
    public abstract void closeAudioFloatWindow(PluginRequest request, PluginCallback callback);
    public abstract void close(PluginRequest request, PluginCallback callback);
    public abstract void goBack(PluginRequest request, PluginCallback callback);
    public abstract void openScheme(PluginRequest request, PluginCallback callback);
    public abstract void contactService(PluginRequest request, PluginCallback callback);
    public abstract void hideTopAndBottomMaskView(PluginRequest request, PluginCallback callback);
    public abstract void loadPage(PluginRequest request, PluginCallback callback);
    public abstract void notifyPage(PluginRequest request, PluginCallback callback);
    public abstract void openAudioFloatWindow(PluginRequest request, PluginCallback callback);
    public abstract void requestPrefetchData(PluginRequest request, PluginCallback callback);
    public abstract void setLandscape(PluginRequest request, PluginCallback callback);
    public abstract void showToast(PluginRequest request, PluginCallback callback);
    public abstract void showTopAndBottomMaskView(PluginRequest request, PluginCallback callback);
}
