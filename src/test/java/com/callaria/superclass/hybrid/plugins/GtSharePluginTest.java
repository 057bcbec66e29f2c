/*
 * Exercises the gtshare plugin. Each call's single argument is a JSON object serialized as a
 * string inside a JSON array, which is why the test strings are escaped twice. openShareFragment
 * and shareExerciseEveryday surface as started activities carrying a KeChengKaShareModel parcel.
 * showSharePop surfaces as a message handed to the host, and shareNativeMiniProgram as a tagged
 * fragment that must not outlive its activity. shareClazzLessonReport involves a server round trip
 * whose outcome arrives later, so that test polls with waitFor.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.callaria.superclass.common.share.AnotherShareFragment;
import com.callaria.superclass.common.share.bean.KeChengKaShareModel;
import com.callaria.superclass.devserver.DevServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GtSharePluginTest extends PluginTestBase {
    /**
     * Each call consumes one started intent, so consecutive shares are checked in the order they
     * were launched.
     */
    private Intent nextShareScreen() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareScreenAndSharePop() {
        host.load(new GtSharePlugin(host, ""));
        host.call("gtshare", "openShareFragment",
                "[\"{\\\"title\\\":\\\"好课\\\",\\\"url\\\":\\\"https://m.example/c/1\\\",\\\"copyShareUrl\\\":\\\"https://m.example/s/1\\\"}\"]");
        Intent share = nextShareScreen();
        assertEquals("com.bjhl.plugins.share.noanim", share.getAction());
        assertEquals(AnotherShareFragment.class.getName(), share.getStringExtra("FRAGMENT"));
        assertEquals("https://m.example/s/1", share.getStringExtra("copy_share_url"));
        // The extra is the string "true", not a boolean, even for this plain course share.
        assertEquals("true", share.getStringExtra("isStudyReport"));
        assertEquals("好课", share.<KeChengKaShareModel>getParcelableExtra("ShareModel").title);

        host.call("gtshare", "shareExerciseEveryday", "[\"{\\\"url\\\":\\\"https://m.example/e/9\\\",\\\"clazzNumber\\\":\\\"c9\\\"}\"]");
        // The clazzNumber field of the argument is copied onto the host's exerciseNumber.
        assertEquals("c9", host.exerciseNumber);
        KeChengKaShareModel exercise = nextShareScreen().getParcelableExtra("ShareModel");
        assertEquals("每日一练成就分享", exercise.title);
        assertTrue(exercise.content.contains("每日一练"));

        host.call("gtshare", "showSharePop", "[\"{\\\"url\\\":\\\"https://m.example/p\\\"}\"]");
        // The argument's JSON string is forwarded unchanged as the message's obj, and what must be
        // 15.
        assertEquals(15, host.messages.get(0).what);
        assertEquals("{\"url\":\"https://m.example/p\"}", host.messages.get(0).obj);
    }

    @Test
    public void miniProgramCountdownPopupLeavesWithItsActivity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The host is rebuilt on a set-up FragmentActivity so the popup can be looked up in its
        // support fragment manager.
        host = new PageHost(controller.get(), "https://m.example/course/page.html");
        host.load(new GtSharePlugin(host, ""));
        host.call("gtshare", "shareNativeMiniProgram", "[\"{\\\"jumpWechatId\\\":\\\"gh_1\\\",\\\"jumpWechatMode\\\":1}\"]");
        // Idling the main looper runs posted work, so the fragment transaction has taken effect
        // before the lookup.
        ShadowLooper.idleMainLooper();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("jump_wechat_countdown"));

        // recreate() replaces the activity. The new instance's fragment manager must not hold a
        // fragment under the popup's tag.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("jump_wechat_countdown"));
    }

    @Test
    public void studyReportIsSharedWithTheServersData() throws Exception {
        DevServer.start();
        host.load(new GtSharePlugin(host, ""));
        host.call("gtshare", "shareClazzLessonReport", "[\"{\\\"clazzLessonId\\\":\\\"77\\\"}\"]");
        // A one-element array lets the lambda store the intent it consumed, since each
        // nextShareScreen() call pops one and a second call would miss it.
        Intent[] share = new Intent[1];
        waitFor(() -> (share[0] = nextShareScreen()) != null);
        assertNotNull(share[0]);
        KeChengKaShareModel model = share[0].getParcelableExtra("ShareModel");
        assertEquals("课节学习报告", model.title);
        assertTrue(model.url.endsWith("/report/77"));

        // An empty clazzLessonId produces no share screen, only a toast, which is polled for
        // because it also arrives asynchronously.
        host.call("gtshare", "shareClazzLessonReport", "[\"{\\\"clazzLessonId\\\":\\\"\\\"}\"]");
        waitFor(() -> "课节不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课节不存在", ShadowToast.getTextOfLatestToast());
    }
}
