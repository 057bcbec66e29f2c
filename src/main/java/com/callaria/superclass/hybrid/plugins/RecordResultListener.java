/*
 * Reports the outcome of a recording started by StartRecordTask back to that task's callback
 * through the plugin's sendAudioResult.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.base.statistical.Tracker;

import recorder.RecordListener;

class RecordResultListener implements RecordListener {
    private final StartRecordTask task;

    public RecordResultListener(StartRecordTask task) {
        this.task = task;
    }

    @Override
    public void onRecordFailed(int errorCode) {
        Tracker.debug("端能力录音失败").withInt("type", task.audioType).track("6182011583293440");
        // A failure sends an empty url and zero duration with the error code; code 4
        // (ERROR_KEEP_CALLBACK) keeps the callback open.
        task.plugin.sendAudioResult(task.callback, "", 0, errorCode);
    }

    @Override
    public void onRecordSuccess(String url, int duration) {
        Tracker.debug("端能力录音成功").withInt("duration", duration).withString("url", url).track("6182011583293440");
        task.plugin.sendAudioResult(task.callback, url, duration, 0);
    }
}
