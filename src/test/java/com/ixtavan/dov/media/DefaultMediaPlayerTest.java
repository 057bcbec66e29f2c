/*
 * Drives MediaPlayer from a local file and from DovSource URL lists, with Robolectric's
 * ShadowMediaPlayer scripted per data source to succeed, throw, or fail partway through playback.
 * Each URL test builds a DovSource whose AsyncDispatcher posts results to the player on the main
 * looper. It hands that source to setDataSourceUrl, then prepares and starts, and the assertions
 * check which URL the player ended up on. Each URL test releases the player and then the source.
 */
package com.ixtavan.dov.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixtavan.dov.vod.AsyncDispatcher;
import com.ixtavan.dov.vod.DomainResolver;
import com.ixtavan.dov.vod.DovSource;
import com.ixtavan.dov.vod.LocalDomainParser;
import com.ixtavan.dov.vod.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The README's example: a local file played through the library, then a failover between URLs. */
@RunWith(RobolectricTestRunner.class)
public class DefaultMediaPlayerTest {
    /**
     * The Robolectric application supplies the cache directory and the NetworkManager's context.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playsLocalFile() throws Exception {
        File clip = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[1024]);
        }
        // Robolectric's MediaPlayer decodes nothing: it is told the clip's length (2 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));

        MediaPlayer player = MediaPlayer.createPlayerWithPath(context, clip.getPath());
        player.prepare();
        player.start();

        assertTrue(player.isPlaying());
        // The duration comes back as the 2000 ms given to MediaInfo.
        assertEquals(2000, player.getDuration());
        player.release();
    }

    @Test
    public void failsOverToNextUrl() {
        String down = "http://127.0.0.1:8081/a.mp4", up = "http://127.0.0.2:8082/a.mp4";
        // An exception registered for a data source is thrown when setDataSource is called with
        // it, so prepare must fall through to the second URL.
        ShadowMediaPlayer.addException(DataSource.toDataSource(down), new IOException("connection refused"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(up), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer player = MediaPlayer.createPlayerWithUri(context, null, null);
        // The cast is needed because source() wires the dispatcher to the concrete
        // DefaultMediaPlayer.
        DovSource source = source((DefaultMediaPlayer) player, down, up);
        player.setDataSourceUrl(source);
        player.prepare();
        player.start();

        // getDataSourcePath reports the URL actually opened, which proves that the failover took
        // place.
        assertEquals(up, player.getDataSourcePath());
        assertTrue(player.isPlaying());
        player.release();
        source.release();
    }

    @Test
    public void failsOverWhilePlayingAndKeepsPlaying() {
        String down = "http://127.0.0.1:8081/b.mp4", up = "http://127.0.0.2:8082/b.mp4";
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(2000, 0);
        // The first URL plays normally until 700 ms and then reports an IO error.
        failing.scheduleErrorAtOffset(700, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(down), failing);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(up), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer player = MediaPlayer.createPlayerWithUri(context, null, null);
        int[] prepared = new int[1];
        player.setOnPreparedListener(p -> prepared[0]++);
        DovSource source = source((DefaultMediaPlayer) player, down, up);
        player.setDataSourceUrl(source);
        player.prepare();
        player.start();
        // Advancing the main looper by 900 ms runs playback past the 700 ms error and the switch
        // to the second URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));

        assertEquals(up, player.getDataSourcePath());
        assertTrue(player.isPlaying());
        // Playback resumes from the point of failure instead of from zero, so the position is at
        // least 700.
        assertTrue("resumed from 700 ms", player.getCurrentPosition() >= 700);
        // The prepared listener fired only once, so re-preparing the second URL after the failover
        // didn't call it again.
        assertEquals(1, prepared[0]);
        player.release();
        source.release();
    }

    @Test
    public void playsUrlOnceItsHostIsParsed() throws Exception {
        // Both loopback forms are registered because the host name may be parsed to either an IPv4
        // or an IPv6 address, and the player opens the parsed address rather than the name.
        for (String address : new String[]{"127.0.0.1", "[0:0:0:0:0:0:0:1]"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + address + ":9/v.mp4"),
                    new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        MediaPlayer player = MediaPlayer.createPlayerWithUri(context, null, null);
        boolean[] prepared = new boolean[1];
        player.setOnPreparedListener(p -> prepared[0] = true);
        DovSource source = source((DefaultMediaPlayer) player, "http://localhost:9/v.mp4");
        player.setDataSourceUrl(source);
        // Parsing finishes on the worker thread. The loop polls for up to about 5 s (500 × 10 ms),
        // idling the main looper so the posted result reaches the player.
        for (int i = 0; i < 500 && !prepared[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("prepared once the parsed URL arrived", prepared[0]);
        player.start();
        assertTrue(player.isPlaying());
        player.release();
        source.release();
    }

    /** A DovSource over the given URLs whose results reach the player on the main looper. */
    DovSource source(DefaultMediaPlayer player, String... urls) {
        HandlerThread thread = new HandlerThread("dov");
        // The thread is started before DovSource receives it.
        thread.start();
        DovSource source = new DovSource(new AsyncDispatcher(Looper.getMainLooper(), player), thread,
                new DomainResolver(new LocalDomainParser(), null), new NetworkManager(context));
        // All the given URLs form one inner array, the list that failover walks in order.
        source.setDataSource(1, new String[][]{urls});
        return source;
    }
}
