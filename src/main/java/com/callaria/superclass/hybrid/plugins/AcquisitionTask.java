/*
 * Packs a share plugin, an image url, a type and a context held only weakly into a Runnable, so
 * the load can be posted to the host's handler without keeping the context alive while the task
 * waits. run only forwards these values to GtSharePlugin.forwardShowAcquisition.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Loads an image to share or save, on the host's handler. */
class AcquisitionTask implements Runnable {
    private final GtSharePlugin plugin;
    private final String url;
    private final WeakReference<Context> contextRef;
    private final int type;

    AcquisitionTask(GtSharePlugin plugin, String url, WeakReference<Context> contextRef, int type) {
        this.plugin = plugin;
        this.url = url;
        this.contextRef = contextRef;
        this.type = type;
    }

    @Override
    public void run() {
        GtSharePlugin.forwardShowAcquisition(plugin, url, contextRef, type);
    }
}
