/*
 * Gives each plugin test a fresh FragmentActivity, a PageHost on a fixed origin URL, a cleared log
 * and no signed-in session before it runs. It also provides a polling wait for answers that arrive
 * from other threads.
 */
package com.callaria.superclass.hybrid.plugins;

import androidx.fragment.app.FragmentActivity;

import com.callaria.superclass.base.session.SignInUser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Each test: a fresh page in a fresh activity. */
public abstract class PluginTestBase {
    /** Runs the main looper until the condition holds (server answers arrive from a worker thread). */
    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, and returns without failing on
        // timeout, so callers assert the condition again afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    protected FragmentActivity activity;
    protected PageHost host;

    @Before
    public void openPage() {
        ShadowLog.clear();
        SignInUser.getInstance().setSessionId(null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new PageHost(activity, "https://m.example/course/page.html");
    }
}
