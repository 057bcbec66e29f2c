/*
 * Lazily created singleton that caches one UserProfile in memory and mirrors it as Gson JSON under
 * the key "profile" in the "user_profile" preferences. The constructor loads the saved JSON once,
 * updateUserProfile replaces the cache and rewrites the JSON, and fetchUserProfile delivers the
 * cached object asynchronously.
 */
package com.callaria.superclass.common.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.callaria.superclass.base.IAppContext;
import com.callaria.superclass.network.rx.impl.GsonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Keeps the signed-in user's profile (in preferences). */
public final class UserProfileManager {
    private static UserProfileManager instance;
    private final SharedPreferences prefs;
    private UserProfile profile;

    private UserProfileManager() {
        // IAppContext.application must be set before the first getInstance call, or this line
        // fails.
        prefs = IAppContext.application.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
        String json = prefs.getString("profile", null);
        // Without saved JSON an empty profile is used, so after a fresh install getUserProfile is
        // not null.
        profile = json == null ? new UserProfile() : GsonFactory.getGson().fromJson(json, UserProfile.class);
    }

    public static synchronized UserProfileManager getInstance() {
        if (instance == null) {
            instance = new UserProfileManager();
        }
        return instance;
    }

    public UserProfile getUserProfile() {
        return profile;
    }

    public void updateUserProfile(UserProfile userProfile) {
        profile = userProfile;
        // apply writes in the background, but the in-memory profile is already replaced, so reads
        // see the new value at once.
        prefs.edit().putString("profile", GsonFactory.getGson().toJson(userProfile)).apply();
    }

    /**
     * Hands the current profile to the callback on the main thread. The login answer is the
     * profile's source here (the app's profile service is not in this build).
     */
    public void fetchUserProfile(Context context, int from, Function1<Object, Unit> callback) {
        // Posting means the callback always runs on a later main-loop turn, never inside this
        // call.
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(profile));
    }

    public void fetchExtraProfile(Context context) {
    }
}
