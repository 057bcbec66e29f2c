package download;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

/** Base of one bridge plugin: declares the actions the page calls on it (dispatched by name). */
public abstract class BaseDownloadPlugin extends Plugin {
    public abstract void download(PluginCall call, PluginCallback callback);
}
