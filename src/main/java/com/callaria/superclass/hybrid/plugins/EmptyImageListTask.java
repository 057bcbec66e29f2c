/*
 * Runnable that only calls GtSharePlugin.forwardShowNoImageToast for its plugin, so the toast can
 * be queued on the host's handler.
 */
package com.callaria.superclass.hybrid.plugins;

/** Tells the user there was no image to save, on the host's handler. */
class EmptyImageListTask implements Runnable {
    private final GtSharePlugin plugin;

    EmptyImageListTask(GtSharePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        GtSharePlugin.forwardShowNoImageToast(plugin);
    }
}
