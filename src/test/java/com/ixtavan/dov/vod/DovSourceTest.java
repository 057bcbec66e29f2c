/*
 * Tests DovSource's URL failover and host parsing on a single list of URLs. Each test gets a fresh
 * HandlerThread and a DovSource whose AsyncDispatcher records, in toPlayer, the message codes
 * posted to the main looper. tearDown releases the source before quitting its thread. next() asks
 * getNextUrl for the URL to try after an error and turns a non-zero result code into its string,
 * so one assertion covers both outcomes.
 */
package com.ixtavan.dov.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixtavan.dov.media.URLInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DovSourceTest {
    /**
     * Error codes passed to getNextUrl as they stand; the test only relies on DovSource
     * classifying them under these labels.
     */
    static final int HTTP_5XX = -1482175992, HTTP_401 = -825242872, HTTP_403 = -858797304, HTTP_416 = -909194488;
    static final String A = "http://127.0.0.1:8081/a.mp4", B = "http://127.0.0.2:8082/a.mp4", C = "http://127.0.0.3/a.mp4";

    HandlerThread thread;
    /**
     * It is written from the main looper and read by the polling loop, so it uses a copy-on-write
     * list.
     */
    final List<Integer> toPlayer = new CopyOnWriteArrayList<>();
    DovSource source;

    @Before
    public void setUp() {
        thread = new HandlerThread("dov");
        thread.start();
        AsyncDispatcher dispatcher = new AsyncDispatcher(Looper.getMainLooper(), msg -> toPlayer.add(msg.what));
        source = new DovSource(dispatcher, thread, new DomainResolver(new LocalDomainParser(), null),
                new NetworkManager(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        source.release();
        thread.quit();
    }

    private String next(int errorCode, long detail) {
        URLInfo info = source.getNextUrl(errorCode, detail);
        return info.getCode() == 0 ? info.getUrl() : String.valueOf(info.getCode());
    }

    @Test
    public void failsOverByErrorCode() {
        source.setDataSource(1, new String[][]{{A, B, C}});
        assertEquals(A, source.getCurUrl().getUrl());
        // a real 401 (identity sign set) ends playback; a fake one (over http) retries over https
        assertEquals("-8011", next(HTTP_401, 2));
        // The same 401 with detail 0 keeps the host and port and swaps only the scheme.
        assertEquals("https://127.0.0.1:8081/a.mp4", next(HTTP_401, 0));
        // a 5XX moves on to the next URL
        assertEquals(B, next(HTTP_5XX, 0));
        // network errors retry the current URL three times, then move on
        assertEquals("-8012", next(-8007, 0));
        assertEquals("-8012", next(-8007, 0));
        assertEquals("-8012", next(-8007, 0));
        // Retries are counted per URL: the fourth -8007 moves from B to C.
        assertEquals(C, next(-8007, 0));
        // past the last URL there is nothing left; 416 always ends
        assertEquals("-8011", next(HTTP_403, 0));
        assertEquals("-8011", next(HTTP_416, 0));
    }

    @Test
    public void parsesHostThenHandsUrlToPlayer() throws Exception {
        source.setDataSource(1, new String[][]{{"http://localhost:9/v.mp4"}});
        // Until parsing finishes, the current URL carries -8004 instead of a playable URL.
        assertEquals(-8004, source.getCurUrl().getCode());
        // The loop waits for message code 10, for up to about 5 s, idling the main looper so the
        // dispatcher's post is delivered.
        for (int i = 0; i < 500 && !toPlayer.contains(10); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("parse result reaches the player", toPlayer.contains(10));
        URLInfo info = source.getCurUrl();
        assertEquals(0, info.getCode());
        // The host may resolve to IPv4 or IPv6 loopback, and IPv6 may be written short or long, so
        // all three forms are accepted.
        assertTrue(info.getUrl(), info.getUrl().matches("http://(127\\.0\\.0\\.1|\\[::1\\]|\\[0:0:0:0:0:0:0:1\\]):9/v\\.mp4"));
        // The report log records the successful parse.
        assertTrue(source.getReportLog().contains("code=0"));
    }
}
