package com.callaria.superclass.hybrid.plugins;

import java.util.HashMap;

public class LoadPageTask implements Runnable {
    private final HashMap headers;
    private final HybridPagePlugin plugin;
    private final String url;

    public LoadPageTask(HybridPagePlugin hybridPagePlugin, String str, HashMap hashMap) {
        this.plugin = hybridPagePlugin;
        this.url = str;
        this.headers = hashMap;
    }

    @Override
    public void run() {
        this.plugin.hybridView.loadNewPage(this.url, this.headers, false);
    }
}
