/*
 * Adapts a Bluetooth ResultCallback to a hybrid plugin callback: each result string goes, with the
 * stored autoClose flag and PluginCallback, to BluetoothPlugin.handleResult.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.bluetooth.ResultCallback;

public final class PluginResultCallback implements ResultCallback {

    public final boolean autoClose;
    public final PluginCallback callback;

    public PluginResultCallback(boolean autoClose, PluginCallback callback) {
        this.autoClose = autoClose;
        this.callback = callback;
    }

    @Override
    public final void onResult(String data) {
        BluetoothPlugin.handleResult(autoClose, callback, data);
    }
}
