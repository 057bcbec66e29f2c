package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.ui.toast.ToastManager;

import org.json.JSONObject;

public class CacheHitToastTask implements Runnable {
    private final JSONObject data;
    private final HybridPagePlugin plugin;

    public CacheHitToastTask(HybridPagePlugin hybridPagePlugin, JSONObject jSONObject) {
        this.plugin = hybridPagePlugin;
        this.data = jSONObject;
    }

    @Override
    public void run() {
        String jSONObject = this.data.toString();
        if (jSONObject.length() > 60) {
            jSONObject = jSONObject.substring(0, 60);
        }
        ToastManager.getInstance().showToast(this.plugin.hybridView.getContext(), "命中数据缓存：" + jSONObject);
    }
}
