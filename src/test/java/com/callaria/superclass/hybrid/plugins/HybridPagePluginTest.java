/*
 * Checks the page plugin: loading a new page with its referer header, page notifications fanned
 * out as container calls and EventBus events, toasts, prefetch lookups, and the ERROR reply for
 * arguments that do not parse. The test class itself subscribes to EventBus only around the
 * notifyPage call and collects events in the order they arrive.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.callaria.noah.prefetch.NoahPrefetchManager;
import com.callaria.superclass.router.event.AdoleScentModelChangeEvent;
import com.callaria.superclass.router.event.ExerciseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HybridPagePluginTest extends PluginTestBase {
    /**
     * Filled by the two subscriber methods in posting order. The assertions index into it, so the
     * order in which notifyPage posts its events matters.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(ExerciseEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(AdoleScentModelChangeEvent e) {
        events.add(e);
    }

    @Test
    public void pageLoadsNotifiesAndToasts() {
        host.load(new HybridPagePlugin(host));
        // The referer field becomes a Referer header on the new page load.
        host.call("gtpage", "loadPage", "[{\"url\":\"https://m.example/next.html\",\"referer\":\"https://m.example/course/page.html\"}]");
        assertEquals("https://m.example/next.html", host.loadedPages.get(0));
        assertEquals("https://m.example/course/page.html", host.loadedHeaders.get(0).get("Referer"));

        // Registered only around notifyPage, so events from other calls do not land in the list.
        EventBus.getDefault().register(this);
        try {
            // One notification carries three keys: loading show 1 turns on the loading view,
            // updateHome posts an ExerciseEvent with the type and category, and
            // openAdolescentModel posts an AdoleScentModelChangeEvent.
            host.call("gtpage", "notifyPage", "[\"{\\\"loading\\\":{\\\"show\\\":\\\"1\\\"},\\\"updateHome\\\":{\\\"exerciseType\\\":2,\\\"lastCategoryId\\\":\\\"7\\\"},\\\"openAdolescentModel\\\":true}\"]");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(host.loadingShown);
        ExerciseEvent exercise = (ExerciseEvent) events.get(0);
        assertEquals(ExerciseEvent.TYPE_SELECT_TAB, exercise.getEventKey());
        assertEquals(2, exercise.getExerciseType());
        assertEquals("7", exercise.getSubjectId());
        assertTrue(events.get(1) instanceof AdoleScentModelChangeEvent);

        host.call("gtpage", "showToast", "[\"{\\\"toast\\\":\\\"已保存\\\",\\\"center\\\":true}\"]");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prefetchedDataIsAnswered() {
        host.load(new HybridPagePlugin(host));
        // Stored under the page URL without a fragment. The request below asks with #top appended
        // and still gets the data, so the fragment plays no part in the lookup.
        NoahPrefetchManager.INSTANCE.putPrefetchData("https://m.example/list.html", "/api/list", "{\"items\":[1,2]}");
        String answer = host.call("gtpage", "requestPrefetchData",
                "[\"{\\\"pageUrl\\\":\\\"https://m.example/list.html#top\\\",\\\"dataApi\\\":\\\"/api/list\\\"}\"]");
        assertTrue(answer, answer.contains("\"status\":\"OK\"") && answer.contains("\"response\":\"{\\\"items\\\":[1,2]}\""));
    }

    @Test
    public void badArgumentsAnswerError() {
        host.load(new HybridPagePlugin(host));
        assertTrue(host.call("gtpage", "requestPrefetchData", "[\"not json\"]").contains("\"status\":\"ERROR\""));
        assertTrue(host.call("gtpage", "openAudioFloatWindow", "[\"not json\"]").contains("\"status\":\"ERROR\""));
    }
}
