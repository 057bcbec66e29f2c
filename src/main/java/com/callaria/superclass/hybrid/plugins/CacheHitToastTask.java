/*
 * Runnable used only in debug builds that shows, as a toast through the host's context, the
 * prefetched data the page just received.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.ui.toast.ToastManager;

import org.json.JSONObject;

public class CacheHitToastTask implements Runnable {
    private final JSONObject data;
    private final HybridPagePlugin plugin;

    public CacheHitToastTask(HybridPagePlugin hybridPagePlugin, JSONObject data) {
        this.plugin = hybridPagePlugin;
        this.data = data;
    }

    @Override
    public void run() {
        String text = this.data.toString();
        // Caps the toast text at 60 characters: a 200-character JSON string keeps only its first
        // 60.
        if (text.length() > 60) {
            text = text.substring(0, 60);
        }
        ToastManager.getInstance().showToast(this.plugin.hybridView.getContext(), "命中数据缓存：" + text);
    }
}
