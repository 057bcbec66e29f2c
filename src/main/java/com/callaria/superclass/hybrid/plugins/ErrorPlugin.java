package com.callaria.superclass.hybrid.plugins;

import android.os.Handler;
import android.os.Message;

import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.hybrid.HybridContext;

import error.BaseErrorPlugin;

public class ErrorPlugin extends BaseErrorPlugin {

    public HybridContext context;

    public ErrorPlugin(HybridContext context) {
        this.context = context;
    }

    @Override
    public void handleError(PluginCall pluginData, PluginCallback callback) {
        // With no handler, the error code is neither logged nor forwarded.
        Handler handler = context.getHandler();
        if (handler != null) {
            String code = pluginData.getString(0);
            MyLogger.d("WebView", "onError code: " + code);
            Message message = handler.obtainMessage();
            message.what = 13;
            // The code must be a decimal integer string, or parseInt throws before the message is
            // sent. The receiver reads it from arg1 under what 13.
            message.arg1 = Integer.parseInt(code);
            handler.sendMessage(message);
        }
    }

    @Override
    public String getPluginName() {
        return "gterror";
    }
}
