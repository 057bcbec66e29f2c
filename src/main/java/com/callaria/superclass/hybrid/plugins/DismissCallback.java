/*
 * Listener given to the React Native dialog service for the streak-task dialog. When that dialog
 * is dismissed, it answers the page's pending plugin call with a bare OK result.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginResult;
import com.callaria.superclass.router.service.IReactNativeService;

public class DismissCallback implements IReactNativeService.DismissListener {
    private final PluginCallback callback;
    private final HybridPagePlugin plugin;

    public DismissCallback(HybridPagePlugin hybridPagePlugin, PluginCallback pluginCallback) {
        this.plugin = hybridPagePlugin;
        this.callback = pluginCallback;
    }

    @Override
    public void onDismiss() {
        this.callback.sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }
}
