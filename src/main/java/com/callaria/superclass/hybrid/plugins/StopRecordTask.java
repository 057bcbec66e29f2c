/*
 * Stops the recording through the speech audio service when run; recordAudio posts it on the host
 * handler for audio type 1.
 */
package com.callaria.superclass.hybrid.plugins;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.router.service.SpeechAudioService;

class StopRecordTask implements Runnable {
    final StudyBridgePlugin plugin;

    StopRecordTask(StudyBridgePlugin studyHybridPlugin) {
        this.plugin = studyHybridPlugin;
    }

    @Override // java.lang.Runnable
    public void run() {
        ((SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation()).stopRecord(this.plugin.host.getContext());
    }
}
