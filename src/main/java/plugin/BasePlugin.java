package plugin;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

/** Base of one bridge plugin: declares the actions the page calls on it (dispatched by name). */
public abstract class BasePlugin extends Plugin {
    public abstract void toSelectCourse(PluginCall call, PluginCallback callback);
    public abstract void toMyCourse(PluginCall call, PluginCallback callback);
    public abstract void toRecommend(PluginCall call, PluginCallback callback);
    public abstract void educationService(PluginCall call, PluginCallback callback);
    public abstract void comment(PluginCall call, PluginCallback callback);
    public abstract void shareCourseCard(PluginCall call, PluginCallback callback);
    public abstract void changeAvatar(PluginCall call, PluginCallback callback);
    public abstract void showSignPopup(PluginCall call, PluginCallback callback);
    public abstract void recordErrorQuestion(PluginCall call, PluginCallback callback);
    public abstract void playCourseVideo(PluginCall call, PluginCallback callback);
    public abstract void courseDetail(PluginCall call, PluginCallback callback);
    public abstract void lessonTest(PluginCall call, PluginCallback callback);
    public abstract void liveBack(PluginCall call, PluginCallback callback);
    public abstract void submitHomework(PluginCall call, PluginCallback callback);
}
