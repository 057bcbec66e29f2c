/*
 * Starts a recording when run on the host handler, limited to maxRecordDuration. It attaches a
 * RecordCallbackAdapter, which reads this task's callback and audio type back to report the
 * result. recordAudio posts this task for audio type 0.
 */
package com.callaria.superclass.hybrid.plugins;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.router.service.SpeechAudioService;

class StartRecordTask implements Runnable {
    final int audioType;
    final int maxRecordDuration;
    final PluginCallback pluginCallback;
    final StudyBridgePlugin plugin;

    StartRecordTask(StudyBridgePlugin plugin, int maxRecordDuration, PluginCallback pluginCallback, int audioType) {
        this.plugin = plugin;
        this.maxRecordDuration = maxRecordDuration;
        this.pluginCallback = pluginCallback;
        this.audioType = audioType;
    }

    @Override // java.lang.Runnable
    public void run() {
        ((SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation()).startRecord(this.plugin.host.getContext(), this.maxRecordDuration, new RecordCallbackAdapter(this));
    }
}
