package file;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

/** Base of one bridge plugin: declares the actions the page calls on it (dispatched by name). */
public abstract class BaseFilePlugin extends Plugin {
    public abstract void openFile(PluginCall call, PluginCallback callback);
    public abstract void checkFilesExist(PluginCall call, PluginCallback callback);
    public abstract void saveFile(PluginCall call, PluginCallback callback);
    public abstract void shareFile(PluginCall call, PluginCallback callback);
}
