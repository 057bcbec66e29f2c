package renewalplugin;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

/** Base of one bridge plugin: declares the actions the page calls on it (dispatched by name). */
public abstract class BaseRenewalClazzPlugin extends Plugin {
    public abstract void handleCoupon(PluginCall call, PluginCallback callback);
    public abstract void goToPayment(PluginCall call, PluginCallback callback);
    public abstract void openCourse(PluginCall call, PluginCallback callback);
    public abstract void refreshPage(PluginCall call, PluginCallback callback);
    public abstract void openCourseByActivity(PluginCall call, PluginCallback callback);
}
