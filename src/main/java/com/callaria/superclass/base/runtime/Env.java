/*
 * init records the Application and channel, derives isDebug from the FLAG_DEBUGGABLE bit, and
 * registers lifecycle callbacks. Those callbacks keep currentActivity on the most recently created
 * or resumed activity. The reference is weak, so getCurrentActivity can return null after the
 * activity is destroyed or collected, and callers must handle that.
 */
package com.callaria.superclass.base.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import java.lang.ref.WeakReference;

/** The running app: its Application, the activity in front, the channel and the debug flag. */
public final class Env {
    public static boolean isDebug;
    private static Application application;
    private static String channel;
    /**
     * Starts empty, so getCurrentActivity returns null before init.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private Env() {
    }

    public static void init(Application app, String appChannel) {
        application = app;
        channel = appChannel;
        isDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { currentActivity = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                // Only the tracked activity clears the reference, so destroying a background
                // activity keeps the front one. Example: A resumes, B is created, then B is
                // destroyed; the reference stays null until A resumes again.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static String getChannel() {
        return channel;
    }
}
