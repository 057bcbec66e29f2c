/*
 * Runnable posted to the host's handler that replays a back press on the page's activity. The
 * activity is held weakly, so a queued task never keeps a closed activity alive.
 */
package com.callaria.superclass.hybrid.plugins;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class BackPressTask implements Runnable {
    private final WeakReference activityRef;
    private final HybridPagePlugin plugin;

    public BackPressTask(HybridPagePlugin hybridPagePlugin, WeakReference activityRef) {
        this.plugin = hybridPagePlugin;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        if (this.activityRef.get() != null) {
            ((Activity) this.activityRef.get()).onBackPressed();
        }
    }
}
