package wechat;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;

/** Base of one bridge plugin: declares the actions the page calls on it (dispatched by name). */
public abstract class BaseWechatPlugin extends Plugin {
    public abstract void bindWeChat(PluginCall call, PluginCallback callback);
    public abstract void copyWeChatNumber(PluginCall call, PluginCallback callback);
    public abstract void followTeacher(PluginCall call, PluginCallback callback);
}
