package routerplugin;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

/** Base of one bridge plugin: declares the actions the page calls on it (dispatched by name). */
public abstract class BaseRouterPlugin extends Plugin {
    public abstract void openUrl(PluginCall call, PluginCallback callback);
    public abstract void choosePhotos(PluginCall call, PluginCallback callback);
    public abstract void openUrlWithCallback(PluginCall call, PluginCallback callback);
    public abstract void openShortVideo(PluginCall call, PluginCallback callback);
    public abstract void openWindow(PluginCall call, PluginCallback callback);
    public abstract void setBackScheme(PluginCall call, PluginCallback callback);
    public abstract void openHomeTab(PluginCall call, PluginCallback callback);
    public abstract void openAdmissionLetter(PluginCall call, PluginCallback callback);
    public abstract void openTab(PluginCall call, PluginCallback callback);
    public abstract void openMineTab(PluginCall call, PluginCallback callback);
    public abstract void loadWapUrl(PluginCall call, PluginCallback callback);
}
