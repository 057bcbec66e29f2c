/*
 * Runnable that carries a URL and request headers from loadPage onto the host's handler, then asks
 * the host to load that page with those headers.
 */
package com.callaria.superclass.hybrid.plugins;

import java.util.HashMap;

public class LoadPageTask implements Runnable {
    private final HashMap headers;
    private final HybridPagePlugin plugin;
    private final String url;

    public LoadPageTask(HybridPagePlugin hybridPagePlugin, String url, HashMap headers) {
        this.plugin = hybridPagePlugin;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public void run() {
        this.plugin.hybridView.loadNewPage(this.url, this.headers, false);
    }
}
