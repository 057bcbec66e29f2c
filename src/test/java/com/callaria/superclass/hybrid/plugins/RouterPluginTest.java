/*
 * Checks the router plugin's actions. Some hand values to the container, some navigate through
 * routes, and some open a screen and answer the page only when an EventBus close event arrives
 * later. Each test ends by calling the plugin's onDestroy.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.router.Landing;
import com.callaria.superclass.router.RouteProbesKt;
import com.callaria.superclass.router.event.PhotoEditorCloseEvent;
import com.callaria.superclass.router.event.ShortVideoCloseEvent;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouterPluginTest extends PluginTestBase {
    @Test
    public void backSchemeWapUrlAndHomeTab() {
        RouterPlugin plugin = new RouterPlugin(host);
        host.load(plugin);
        host.call("gtrouter", "setBackScheme", "[\"{\\\"scheme\\\":\\\"superclass://home\\\"}\"]");
        assertEquals("superclass://home", host.backScheme);
        host.call("gtrouter", "loadWapUrl", "[\"{\\\"wap_url\\\":\\\"https://m.example/wap.html\\\"}\"]");
        assertEquals("https://m.example/wap.html", host.loadedPages.get(0));
        // A session is set before openHomeTab, since PluginTestBase clears it before each test.
        SignInUser.getInstance().setSessionId("session-1");
        host.call("gtrouter", "openHomeTab", "[]");
        Landing landing = RouteProbesKt.lastLanding();
        assertEquals("/main/MainActivity", landing.getPath());
        assertEquals("main", landing.getExtras().getString("tab"));
        plugin.onDestroy();
    }

    @Test
    public void shortVideoAnswersWhenItCloses() {
        RouterPlugin plugin = new RouterPlugin(host);
        host.load(plugin);
        host.call("gtrouter", "openShortVideo", "[{\"position\":3}]");
        // Without momentNumber the call only shows a toast and routes nowhere.
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        // No answer yet: the page is answered only when the short video screen closes.
        assertNull(host.call("gtrouter", "openShortVideo", "[{\"momentNumber\":\"m42\",\"position\":3}]"));
        assertEquals("/short_video/SVMainActivity", RouteProbesKt.lastLanding().getPath());
        // The close event carries the same moment number, and the answer then appears under the id
        // of the openShortVideo call.
        EventBus.getDefault().post(new ShortVideoCloseEvent("m42", 8));
        String answer = host.answer(host.lastCallbackId());
        assertTrue(answer, answer.contains("\"status\":\"OK\"") && answer.contains("\"momentNumber\":\"m42\""));
        plugin.onDestroy();
    }

    @Test
    public void choosePhotosOpensThePickerAndAnswersWithTheEditorsPhotos() {
        RouterPlugin plugin = new RouterPlugin(host);
        host.load(plugin);
        host.call("gtrouter", "choosePhotos", "[{\"maxLimit\":3,\"topicNumber\":\"t1\"}]");
        // The picker opens through a route, not through startActivityForResult on the activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("/community/communityPostPickerActivity", RouteProbesKt.lastLanding().getPath());
        EventBus.getDefault().post(new PhotoEditorCloseEvent(0, Collections.singletonList("content://media/1")));
        // The photo URI comes back JSON-escaped, with each slash written as a backslash and a
        // slash.
        assertTrue(host.answer(host.lastCallbackId()).contains("\"photos\":[\"content:\\/\\/media\\/1\"]"));
        plugin.onDestroy();
    }
}
