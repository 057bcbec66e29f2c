/*
 * Runnable that only calls GtSharePlugin.forwardShowNativeSharePop, so showing the share pop can
 * be queued on the host's handler.
 */
package com.callaria.superclass.hybrid.plugins;

/** Shows the native share pop with the plugin's stored share param, on the host's handler. */
class ShowSharePopTask implements Runnable {
    private final GtSharePlugin plugin;

    ShowSharePopTask(GtSharePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        GtSharePlugin.forwardShowNativeSharePop(plugin);
    }
}
