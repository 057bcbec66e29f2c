/*
 * Runnable that shows a fixed toast on the host context; the plugin posts it only in debug builds,
 * when a cache update is requested.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.ui.toast.ToastManager;

class UpdateCacheToastTask implements Runnable {
    private final PagePlugin plugin;

    UpdateCacheToastTask(PagePlugin pagePlugin) {
        this.plugin = pagePlugin;
    }

    @Override
    public void run() {
        ToastManager.getInstance().show(PagePlugin.getHost(this.plugin).getContext(), "前端调用updateCache");
    }
}
