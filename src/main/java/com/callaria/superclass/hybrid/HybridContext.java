/*
 * Lists what a web container gives each bridge plugin: the Android context, the activity, the
 * main-thread handler and the origin URL. It also gives control of the loading view and of
 * navigation. The setters let a plugin hand the container state or callbacks that the container
 * acts on later, such as the back scheme, the share callback, a permission request and the WeChat
 * bind function.
 */
package com.callaria.superclass.hybrid;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.base.permission.PermissionsEntity;

import java.util.HashMap;

/**
 * What the page's container hands each bridge plugin. The handler runs on the main thread and
 * takes the messages the plugins send: 13 (arg1 = page error code), 15 (obj = share JSON: show
 * the share pop), 16 / 17 (images saved / not saved), 18 (refresh the page).
 */
public interface HybridContext {
    Context getContext();

    Activity getActivity();

    Handler getHandler();

    /** The URL the page was opened with. */
    String getOriginUrl();

    void showPageLoadingView();

    void hidePageLoadingView();

    /**
     * The one-argument overload takes no headers and no replace flag; the container decides what
     * it does without them.
     */
    void loadNewPage(String url, HashMap headers, boolean replace);

    void loadNewPage(String url);

    /** The scheme the container opens when the user backs out of the page. */
    void setWebBackScheme(String scheme);

    /** The callback the container answers when the share panel reports. */
    void setCallbackContext(PluginCallback callback);

    void setExerciseEverydayNumber(String clazzNumber);

    /** The container runs this runtime-permission request. */
    void setPermissionManager(PermissionsEntity entity);

    /** The page function the container calls with the WeChat bind result. */
    void setAuthFuncName(String funcName);
}
