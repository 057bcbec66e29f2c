// Stand-in for ARouter's Postcard: a path with the extras, flags and transition of one navigation.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() { return path; }

    public Bundle getExtras() { return extras; }

    public int getFlags() { return flags; }

    public int getEnterAnim() { return enterAnim; }

    public int getExitAnim() { return exitAnim; }

    /**
     * Copies the bundle's entries into the extras already set, while the real Postcard replaces
     * its bundle with the given one.
     */
    public Postcard with(Bundle bundle) { if (bundle != null) extras.putAll(bundle); return this; }

    public Postcard withBundle(String key, Bundle value) { extras.putBundle(key, value); return this; }

    public Postcard withString(String key, String value) { extras.putString(key, value); return this; }

    public Postcard withInt(String key, int value) { extras.putInt(key, value); return this; }

    public Postcard withLong(String key, long value) { extras.putLong(key, value); return this; }

    public Postcard withBoolean(String key, boolean value) { extras.putBoolean(key, value); return this; }

    public Postcard withParcelable(String key, Parcelable value) { extras.putParcelable(key, value); return this; }

    public Postcard withStringArrayList(String key, ArrayList<String> value) {
        extras.putStringArrayList(key, value);
        return this;
    }

    public Postcard withFlags(int flag) { this.flags = flag; return this; }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Object navigation() { return navigation(null); }

    public Object navigation(Context context) { return ARouter.getInstance().navigation(context, this); }
}
