/*
 * One lazily created instance wraps the "common_pref" preferences file. Creation is synchronized
 * and uses the application context, so only the first caller's context matters and no activity is
 * held. Writes go through apply.
 */
package com.callaria.superclass.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's common preferences: the last login data and the push id's user. */
public final class CommonPrefHelper {
    private static CommonPrefHelper instance;
    private final SharedPreferences prefs;

    private CommonPrefHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("common_pref", Context.MODE_PRIVATE);
    }

    public static synchronized CommonPrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CommonPrefHelper(context);
        }
        return instance;
    }

    public void setLoginData(String json) {
        prefs.edit().putString("login_data", json).apply();
    }

    public String getLoginData() {
        return prefs.getString("login_data", null);
    }

    public String getPushInfoUid() {
        return prefs.getString("push_info_uid", null);
    }

    /**
     * Any key goes into the same file as the login data.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A key never written reads as false; the result is boxed but never null.
     */
    public Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
