/*
 * Receives the result of the study report share request: a failure shows its message as a toast,
 * with default text when empty, and a success builds and opens the share screen from the report
 * data.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.common.share.bean.StudyReportShareData;

import sharecallback.ShareEventListener;

public class ShareEventCallback implements ShareEventListener {
    private final GtSharePlugin plugin;

    public ShareEventCallback(GtSharePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onFail(String msg) {
        plugin.showShareError(msg);
    }

    @Override
    public void onSuccess(StudyReportShareData shareData) {
        GtSharePlugin.forwardShareStudyReport(plugin, shareData);
    }
}
