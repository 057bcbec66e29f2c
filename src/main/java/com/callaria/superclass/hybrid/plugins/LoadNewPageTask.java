/*
 * Runnable that holds a URL and header map so a new page can be loaded later, when the host's
 * handler runs it.
 */
package com.callaria.superclass.hybrid.plugins;

import java.util.HashMap;

class LoadNewPageTask implements Runnable {
    private final HashMap headers;
    private final PagePlugin plugin;
    private final String url;

    LoadNewPageTask(PagePlugin pagePlugin, String str, HashMap hashMap) {
        this.plugin = pagePlugin;
        this.url = str;
        this.headers = hashMap;
    }

    @Override
    public void run() {
        // The host is read through the plugin at run time rather than being stored when the task
        // is built.
        PagePlugin.getHost(this.plugin).loadNewPage(this.url, this.headers, false);
    }
}
