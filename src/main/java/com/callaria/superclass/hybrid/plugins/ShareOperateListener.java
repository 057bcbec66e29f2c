/*
 * Receives the outcome of the ImageSaveHelper.saveImages call started by the plugin. Each outcome
 * first closes the saving dialog opened by showSavingDialog. Then, if the host has a handler, it
 * sends an empty message: one code for success and another shared by both failure cases.
 */
package com.callaria.superclass.hybrid.plugins;

import android.os.Handler;

import operate.OperateListener;
import operate.OperateListenerDefaults;

public class ShareOperateListener implements OperateListener {
    private final ShareHybridPlugin plugin;

    public ShareOperateListener(ShareHybridPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void operateSuccess(@androidx.annotation.NonNull String message) {
        ShareHybridPlugin.invokeDismissLoading(plugin);
        Handler handler = ShareHybridPlugin.invokeGetHost(plugin).getHandler();

        if (handler != null) {
            handler.sendEmptyMessage(16);
        }
    }

    @Override
    public void operateFailNoPermission() {
        ShareHybridPlugin.invokeDismissLoading(plugin);
        Handler handler = ShareHybridPlugin.invokeGetHost(plugin).getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(17);
        }
    }

    @Override
    public void operateFail() {
        ShareHybridPlugin.invokeDismissLoading(plugin);
        Handler handler = ShareHybridPlugin.invokeGetHost(plugin).getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(17);
        }
    }

    @Override
    public void operateEnd() {
        // Adds no handling of its own and delegates to the interface's default.
        OperateListenerDefaults.operateEnd(this);
    }
}
