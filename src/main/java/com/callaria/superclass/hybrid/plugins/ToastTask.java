package com.callaria.superclass.hybrid.plugins;

import android.content.Context;

import com.callaria.superclass.ui.toast.ToastManager;

import java.lang.ref.WeakReference;

public class ToastTask implements Runnable {
    private final WeakReference contextRef;
    private final boolean center;
    private final HybridPagePlugin plugin;
    private final String toast;

    public ToastTask(HybridPagePlugin hybridPagePlugin, WeakReference weakReference, boolean z, String str) {
        this.plugin = hybridPagePlugin;
        this.contextRef = weakReference;
        this.center = z;
        this.toast = str;
    }

    @Override
    public void run() {
        if (this.contextRef.get() != null) {
            if (this.center) {
                ToastManager.getInstance().showCenterToast((Context) this.contextRef.get(), this.toast);
            } else {
                ToastManager.getInstance().showToast((Context) this.contextRef.get(), this.toast);
            }
        }
    }
}
