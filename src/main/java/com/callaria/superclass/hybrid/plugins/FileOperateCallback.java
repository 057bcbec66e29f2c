/*
 * Listener for the gallery save started by GtSharePlugin: each finished outcome first dismisses
 * the saving dialog, then sends an empty message to the host handler, 16 on success and 17 for
 * both kinds of failure.
 */
package com.callaria.superclass.hybrid.plugins;

import android.os.Handler;

import androidx.annotation.NonNull;

import fileoperate.FileOperateHelper;
import fileoperate.FileOperateListener;

public class FileOperateCallback implements FileOperateListener {
    private final GtSharePlugin plugin;

    public FileOperateCallback(GtSharePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void operateFailNoPermission() {
        GtSharePlugin.forwardDismissLoading(plugin);
        // When the host has no handler no message is sent, but the dialog is still dismissed
        // first.
        Handler handler = GtSharePlugin.getHost(plugin).getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(17);
        }
    }

    @Override
    public void operateSuccess(@NonNull String filePath) {
        // The saved file path is not used; only the success message is sent.
        GtSharePlugin.forwardDismissLoading(plugin);
        Handler handler = GtSharePlugin.getHost(plugin).getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(16);
        }
    }

    @Override
    public void operateFail() {
        GtSharePlugin.forwardDismissLoading(plugin);
        Handler handler = GtSharePlugin.getHost(plugin).getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(17);
        }
    }

    @Override
    public void operateEnd() {
        FileOperateHelper.operateEnd(this);
    }
}
