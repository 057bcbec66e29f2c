// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// base of the "share" plugin; declares the actions a share plugin answers.
package com.callaria.noah.plugins.share;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

public abstract class SharePluginBase extends Plugin {
    public abstract void shareExerciseEveryday(PluginCall call, PluginCallback callback);
    public abstract void shareAcquisition(PluginCall call, PluginCallback callback);
    public abstract void shareMiniProgramCard(PluginCall call, PluginCallback callback);
    public abstract void shareNativeMiniProgram(PluginCall call, PluginCallback callback);
    public abstract void openShare(PluginCall call, PluginCallback callback);
    public abstract void openShareWithData(PluginCall call, PluginCallback callback);
    public abstract void sharePoster(PluginCall call, PluginCallback callback);
    public abstract void openSharePanel(PluginCall call, PluginCallback callback);
    public abstract void shareClazzLessonReport(PluginCall call, PluginCallback callback);
    public abstract void handleParam(PluginCall call, PluginCallback callback);
    public abstract void openShareFragment(PluginCall call, PluginCallback callback);
    public abstract void showSharePop(PluginCall call, PluginCallback callback);
}
