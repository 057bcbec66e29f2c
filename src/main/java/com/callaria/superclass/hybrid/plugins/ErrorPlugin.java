/*
 * Forwards error codes reported by the web page to the hybrid host's Handler: handleError parses
 * the first call argument as an integer and posts it as arg1 of a message whose what is 13. The
 * plugin is registered under the name gterror.
 */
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
        Handler handler = context.getHandler();
        // With no Handler on the context, the error is dropped without even being logged.
        if (handler != null) {
            String code = pluginData.getString(0);
            MyLogger.d("WebView", "onError code: " + code);
            // obtainMessage takes a pooled Message that is already targeted at this handler.
            Message message = handler.obtainMessage();
            message.what = 13;
            // The receiver reads the code from arg1 under what 13; a code that is not a decimal
            // integer is only logged.
            try {
                message.arg1 = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                MyLogger.w("WebView", "onError code is not a number: " + code);
                return;
            }
            handler.sendMessage(message);
        }
    }

    @Override
    public String getPluginName() {
        return "gterror";
    }
}
