/*
 * Runs speech evaluation when posted by speakEvaluate. It looks up the speech audio service by
 * route and passes it the host context and the request's first argument read as a string.
 */
package com.callaria.superclass.hybrid.plugins;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.superclass.router.service.SpeechAudioService;

class SpeakEvaluateTask implements Runnable {
    final PluginCall pluginRequest;
    final StudyBridgePlugin plugin;

    SpeakEvaluateTask(StudyBridgePlugin studyHybridPlugin, PluginCall pluginRequest) {
        this.plugin = studyHybridPlugin;
        this.pluginRequest = pluginRequest;
    }

    @Override // java.lang.Runnable
    public void run() {
        ((SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation(this.plugin.host.getContext())).speakEvaluate(this.plugin.host.getContext(), this.pluginRequest.getString(0));
    }
}
