package pluginbase;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

/** Base of one bridge plugin: declares the actions the page calls on it (dispatched by name). */
public abstract class BasePlugin extends Plugin {
    public abstract void audioPlay(PluginCall call, PluginCallback callback);
    public abstract void cacheAudioList(PluginCall call, PluginCallback callback);
    public abstract void chooseAlbumMedia(PluginCall call, PluginCallback callback);
    public abstract void handleAudioRecord(PluginCall call, PluginCallback callback);
    public abstract void getGuideMark(PluginCall call, PluginCallback callback);
    public abstract void goToExam(PluginCall call, PluginCallback callback);
    public abstract void viewHomeworkAnalysis(PluginCall call, PluginCallback callback);
    public abstract void goToClassroomQuiz(PluginCall call, PluginCallback callback);
    public abstract void goToStageExam(PluginCall call, PluginCallback callback);
    public abstract void goToPlayVideo(PluginCall call, PluginCallback callback);
    public abstract void handleCalendar(PluginCall call, PluginCallback callback);
    public abstract void emptyBridgeAction(PluginCall call, PluginCallback callback);
    public abstract void handleHybridParams(PluginCall call, PluginCallback callback);
    public abstract void recordAudioWithDialog(PluginCall call, PluginCallback callback);
    public abstract void refreshOfflineCache(PluginCall call, PluginCallback callback);
    public abstract void saveBeginnerGuideMark(PluginCall call, PluginCallback callback);
    public abstract void share(PluginCall call, PluginCallback callback);
    public abstract void emptyBridgeActionTwo(PluginCall call, PluginCallback callback);
    public abstract void speakEvaluate(PluginCall call, PluginCallback callback);
}
