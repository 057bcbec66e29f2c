/*
 * Runnable that later shows a toast, centered or in the default position, only if the weakly held
 * context still exists.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;

import com.callaria.superclass.ui.toast.ToastManager;

import java.lang.ref.WeakReference;

class ShowToastTask implements Runnable {
    private final WeakReference contextRef;
    private final PagePlugin plugin;
    private final boolean center;
    private final String toast;

    ShowToastTask(PagePlugin plugin, WeakReference weakReference, boolean z, String str) {
        this.plugin = plugin;
        this.contextRef = weakReference;
        this.center = z;
        this.toast = str;
    }

    @Override
    public void run() {
        // If the context has been collected while the task waited in the queue, the task does
        // nothing.
        if (this.contextRef.get() != null) {
            if (this.center) {
                ToastManager.getInstance().showCenter((Context) this.contextRef.get(), this.toast);
            } else {
                ToastManager.getInstance().show((Context) this.contextRef.get(), this.toast);
            }
        }
    }
}
