/*
 * Acts as the page container for plugin tests. A NoahBridge appends its script output to page, and
 * the HybridHost methods record what plugins hand over instead of acting on it. call gives each
 * page call a fresh callback id, runs the bridge, drains the main looper so posted work finishes,
 * then finds the answer line by that id. Messages sent to getHandler are copied into messages as
 * the looper handles them.
 */
package com.callaria.superclass.hybrid.plugins;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.callaria.noah.plugin.NoahBridge;
import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.base.permission.PermissionsEntity;
import com.callaria.superclass.hybrid.HybridHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part for the tests and the README example: a page container over one activity. It
 * keeps what the plugins hand the container, and the script lines the page receives.
 */
public class PageHost implements HybridHost {
    public final Activity activity;
    public final String originUrl;
    public final NoahBridge bridge;
    /** Script lines delivered to the page, in order. */
    public final List<String> page = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<String> loadedPages = new ArrayList<>();
    /**
     * Header maps from loadNewPage, at the same indices as loadedPages.
     */
    public final List<HashMap> loadedHeaders = new ArrayList<>();
    public final List<PermissionsEntity> permissionRequests = new ArrayList<>();
    public String backScheme;
    public String exerciseNumber;
    public String authFuncName;
    public PluginCallback shareCallback;
    public boolean loadingShown;
    /**
     * Counts the callback ids issued so far, and lastCallbackId rebuilds the newest id from it.
     */
    private int nextCallback;
    /**
     * Bound to the main looper, so a message is recorded only once the looper is idled, as call
     * and waitFor do.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A copy is kept because the looper recycles the original Message after handleMessage
            // returns.
            messages.add(Message.obtain(msg));
        }
    };

    public PageHost(Activity activity, String originUrl) {
        this.activity = activity;
        this.originUrl = originUrl;
        this.bridge = new NoahBridge(page::add, originUrl);
    }

    public PageHost load(Plugin plugin) {
        bridge.register(plugin);
        return this;
    }

    /** Delivers a page call as the bridge does; returns the page's answer line for it (null: none yet). */
    public String call(String plugin, String action, String argsJson) {
        // Ids run cb1, cb2 and so on per host, so each test's fresh host starts again at cb1.
        String id = "cb" + (++nextCallback);
        bridge.exec(plugin, action, argsJson, id);
        // Runs work the plugin posted to the main thread, so answers given on that thread are
        // already in page. Answers from worker threads still need waitFor.
        ShadowLooper.idleMainLooper();
        return answer(id);
    }

    /** The last line the page received for a callback id. */
    public String answer(String callbackId) {
        // Scans from the end, so a callback kept open for several answers, such as audio status
        // updates, yields its newest line. The match includes the closing quote, so cb1 does not
        // match cb10.
        for (int i = page.size() - 1; i >= 0; i--) {
            if (page.get(i).contains("callback(\"" + callbackId + "\"")) {
                return page.get(i);
            }
        }
        return null;
    }

    public String lastCallbackId() {
        return "cb" + nextCallback;
    }

    @Override public Context getContext() { return activity; }
    @Override public Activity getActivity() { return activity; }
    @Override public Handler getHandler() { return handler; }
    @Override public String getOriginUrl() { return originUrl; }
    @Override public void showPageLoadingView() { loadingShown = true; }
    @Override public void hidePageLoadingView() { loadingShown = false; }
    @Override public void loadNewPage(String url, HashMap headers, boolean replace) { loadedPages.add(url); loadedHeaders.add(headers); }
    /**
     * Loads with empty headers and replace set to false.
     */
    @Override public void loadNewPage(String url) { loadNewPage(url, new HashMap(), false); }
    @Override public void setWebBackScheme(String scheme) { backScheme = scheme; }
    @Override public void setCallbackContext(PluginCallback callback) { shareCallback = callback; }
    @Override public void setExerciseEverydayNumber(String clazzNumber) { exerciseNumber = clazzNumber; }
    @Override public void setPermissionManager(PermissionsEntity entity) { permissionRequests.add(entity); }
    @Override public void setAuthFuncName(String funcName) { authFuncName = funcName; }
}
