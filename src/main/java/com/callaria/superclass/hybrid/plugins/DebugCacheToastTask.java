/*
 * Runnable run on the UI thread in debug builds that shows a toast saying the page sent
 * updateCache through notifyPage.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.ui.toast.ToastManager;

public class DebugCacheToastTask implements Runnable {
    private final HybridPagePlugin plugin;

    public DebugCacheToastTask(HybridPagePlugin hybridPagePlugin) {
        this.plugin = hybridPagePlugin;
    }

    @Override
    public void run() {
        ToastManager.getInstance().showToast(this.plugin.hybridView.getContext(), "前端调用updateCache");
    }
}
