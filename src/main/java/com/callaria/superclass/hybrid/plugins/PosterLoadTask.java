/*
 * Runnable holding a plugin, a poster url and a context held weakly, so a queued task does not
 * keep the context alive. When it runs on the host's handler, it only forwards them to
 * GtSharePlugin.forwardSharePosterFromNative.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Loads a poster and offers its share choices, on the host's handler. */
class PosterLoadTask implements Runnable {
    private final GtSharePlugin plugin;
    private final WeakReference<Context> contextRef;
    private final String url;

    PosterLoadTask(GtSharePlugin plugin, WeakReference<Context> contextRef, String url) {
        this.plugin = plugin;
        this.contextRef = contextRef;
        this.url = url;
    }

    @Override
    public void run() {
        GtSharePlugin.forwardSharePosterFromNative(plugin, contextRef, url);
    }
}
