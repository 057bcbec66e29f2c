/*
 * init stores the Application in a static field and builds the single instance, which reads the
 * app label once; every other getter derives from that label or that application. Until init runs,
 * get() returns null, and the URL getters need the application set. RockUtils and SignInUser also
 * read the static application directly.
 */
package com.callaria.superclass.base;

import android.app.Application;

/**
 * The app's identity and its fixed web addresses, set up once by the Application
 * ({@link #init(Application)}). Reached as {@code IAppContext.get()} or {@code IAppContext.Companion.get()}.
 */
public class IAppContext {
    public static Application application;
    private static IAppContext instance;

    private final String appLabel;

    protected IAppContext(Application app) {
        this.appLabel = app.getString(com.callaria.superclass.R.string.app_label);
    }

    public static void init(Application app) {
        application = app;
        instance = new IAppContext(app);
    }

    public static IAppContext get() {
        return instance;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Static mirrors of get() and getApplication() for callers written against a Kotlin companion.
     */
    public static final class Companion {
        public static IAppContext get() {
            return instance;
        }

        public static Application getApplication() {
            return application;
        }
    }

    /** Which of the group's apps this build is ("superclass", "tutu", "ketang", "xinli", "valdenix"). */
    public String getAppLabel() {
        return appLabel;
    }

    /** The app's name in the web pages' addresses. */
    public String getUa() {
        return appLabel;
    }

    public String getUserProtocolUrl() {
        // The label fills the string resource's format argument; each policy URL is built the same
        // way.
        return application.getString(com.callaria.superclass.R.string.user_protocol_url, getUa());
    }

    public String getUserPrivacyPolicyUrl() {
        return application.getString(com.callaria.superclass.R.string.user_privacy_policy_url, getUa());
    }

    public String getChildPolicyUrl() {
        return application.getString(com.callaria.superclass.R.string.child_policy_url, getUa());
    }

    public String discoverySource() {
        return appLabel;
    }

    public String getPClient() {
        // Example: label "tutu" gives "android_tutu".
        return "android_" + appLabel;
    }

    public String getQQAppId() {
        return application.getString(com.callaria.superclass.R.string.qq_app_id);
    }
}
