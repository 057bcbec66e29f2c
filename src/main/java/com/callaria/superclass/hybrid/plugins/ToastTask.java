/*
 * Runnable that shows a toast requested by the page, on the host's handler, in either the centered
 * or the normal style chosen by the request.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;

import com.callaria.superclass.ui.toast.ToastManager;

import java.lang.ref.WeakReference;

public class ToastTask implements Runnable {
    private final WeakReference contextRef;
    private final boolean center;
    private final HybridPagePlugin plugin;
    private final String toast;

    public ToastTask(HybridPagePlugin hybridPagePlugin, WeakReference contextRef, boolean center, String toast) {
        this.plugin = hybridPagePlugin;
        this.contextRef = contextRef;
        this.center = center;
        this.toast = toast;
    }

    @Override
    public void run() {
        // If the weakly held context has been collected by the time the task runs, the toast is
        // dropped with no notice.
        if (this.contextRef.get() != null) {
            if (this.center) {
                ToastManager.getInstance().showCenterToast((Context) this.contextRef.get(), this.toast);
            } else {
                ToastManager.getInstance().showToast((Context) this.contextRef.get(), this.toast);
            }
        }
    }
}
