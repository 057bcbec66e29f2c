/*
 * Adapts ShareDataCallback to the plugin. An error string is shown as a toast through
 * showShareError. Fetched study-report data goes to shareStudyReport, which builds the share
 * Intent and starts it.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.common.share.bean.StudyReportShareData;

import sharecallback.ShareDataCallback;

public class ShareCallbackImpl implements ShareDataCallback {
    ShareHybridPlugin plugin;

    public ShareCallbackImpl(ShareHybridPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onError(String s) {
        plugin.showShareError(s);
    }

    @Override
    public void onSuccess(StudyReportShareData shareData) {
        ShareHybridPlugin.invokeShareStudyReport(plugin, shareData);
    }
}
