/*
 * Forwards recorder outcomes to the page through StudyHybridPlugin.sendAudioResult. It uses the
 * callback and audio type captured by the StartRecordTask that created it, and each outcome is
 * also tracked.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.superclass.base.statistical.Tracker;

class RecordCallbackAdapter implements bi.AudioRecordListener {
    final StartRecordTask recordTask;

    RecordCallbackAdapter(StartRecordTask startRecordTask) {
        this.recordTask = startRecordTask;
    }

    @Override // bi.AudioRecordListener
    public void onRecordSuccess(String url, int duration) {
        Tracker.d("端能力录音成功").withInt("duration", duration).withString("url", url).track("6182011583293440");
        this.recordTask.plugin.sendAudioResult(this.recordTask.pluginCallback, url, duration, 0);
    }

    @Override // bi.AudioRecordListener
    public void onRecordError(int errorType) {
        Tracker.d("端能力录音失败").withInt("type", this.recordTask.audioType).track("6182011583293440");
        // A failure sends an empty url and zero duration with the error type; error type 4 keeps
        // the callback open.
        this.recordTask.plugin.sendAudioResult(this.recordTask.pluginCallback, "", 0, errorType);
    }
}
