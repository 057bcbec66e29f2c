/*
 * Checks the study bridge plugin: guide marks saved and read back, audio playback driven by type
 * codes from the page, the video player's answer on close, calendar and album actions that ask for
 * permission first, and an album pick where a type filter rejects a file before upload. Some
 * answers are raw javascript lines pushed to the page instead of callback lines, so tests read
 * page directly. The album test serves items through the Album content provider and feeds picker
 * results straight into the bridge's onActivityResult.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.callaria.superclass.base.permission.PermissionsEntity;
import com.callaria.superclass.router.RouteProbesKt;
import com.callaria.superclass.router.event.CommonVideoPlayerCloseEvent;

import java.io.ByteArrayInputStream;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyBridgePluginTest extends PluginTestBase {
    @Test
    public void guideMarkIsSavedAndReadBack() {
        host.load(new StudyBridgePlugin(host));
        // getGuideMark answers with a javascript line calling nativeGuideMarkCallback. The read
        // before saving gives 0 and the read after gives 1, and since page indices 0 and 1 are
        // those two reads, the save adds no page line.
        host.call("gtstudy", "getGuideMark", "[{\"questionType\":\"choice\"}]");
        host.call("gtstudy", "saveBeginnerGuideMark", "[{\"questionType\":\"choice\"}]");
        host.call("gtstudy", "getGuideMark", "[{\"questionType\":\"choice\"}]");
        assertEquals("javascript:window.hybrid.nativeGuideMarkCallback({\"guideMark\":0})", host.page.get(0));
        assertEquals("javascript:window.hybrid.nativeGuideMarkCallback({\"guideMark\":1})", host.page.get(1));
    }

    @Test
    public void audioPlaysAsAStreamPausesAndStopsThroughThePage() throws Exception {
        StudyBridgePlugin plugin = new StudyBridgePlugin(host);
        host.load(plugin);
        String url = "https://a.example/word.mp3";
        // Registers the url with the media player shadow and gives it a 3000 ms duration, which
        // the answer then reports.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // type 1 starts playback. Later calls send type 2, which leaves the player not playing,
        // type 3, which plays again, and type 4, which ends with status 2; none of them carry a
        // url.
        host.call("gtstudy", "audioPlay", "[{\"url\":\"" + url + "\",\"type\":1}]");
        String id = host.lastCallbackId();
        String playing = host.answer(id);
        // keepCallback true keeps this call's callback open, so the later stop status arrives
        // under the same id.
        assertTrue(playing, playing.contains("\"status\":1") && playing.contains("\"duration\":3000")
                && playing.contains("\"keepCallback\":true"));

        // The player sits in a private field of the VoicePlayerUtils singleton, so it is read by
        // reflection to check whether it is playing.
        java.lang.reflect.Field f = com.callaria.superclass.base.utils.VoicePlayerUtils.class.getDeclaredField("player");
        f.setAccessible(true);
        android.media.MediaPlayer player = (android.media.MediaPlayer) f.get(com.callaria.superclass.base.utils.VoicePlayerUtils.getInstance());
        host.call("gtstudy", "audioPlay", "[{\"type\":2}]");
        assertFalse(player.isPlaying());
        host.call("gtstudy", "audioPlay", "[{\"type\":3}]");
        assertTrue(player.isPlaying());

        host.call("gtstudy", "audioPlay", "[{\"type\":4}]");
        // Stopping both runs audioPlayCallback on the page and answers the kept callback with
        // status 2.
        assertTrue(host.page.contains("javascript:audioPlayCallback({\"status\":2})"));
        assertTrue(host.answer(id).contains("\"status\":2"));
        plugin.onDestroy();
    }

    @Test
    public void videoPlayerAnswersWhenItCloses() {
        StudyBridgePlugin plugin = new StudyBridgePlugin(host);
        host.load(plugin);
        assertNull(host.call("gtstudy", "goToPlayVideo",
                "[\"{\\\"screenOrientation\\\":\\\"1\\\",\\\"videoUrl\\\":\\\"https://v.example/a.mp4\\\",\\\"currentTime\\\":5}\"]"));
        assertEquals("/videoplayer/CommonVideoPlayerActivity", RouteProbesKt.lastLanding().getPath());
        EventBus.getDefault().post(new CommonVideoPlayerCloseEvent(42L, "https://v.example/a.mp4", 1));
        String answer = host.answer(host.lastCallbackId());
        // The close event's first value, 42, becomes currentTime in the answer, not the 5 the call
        // sent.
        assertTrue(answer, answer.contains("\"currentTime\":42") && answer.contains("\"playStatus\":1"));
        plugin.onDestroy();
    }

    @Test
    public void calendarAndAlbumAskForPermissionFirst() {
        host.load(new StudyBridgePlugin(host));
        // The plugin does not act yet. It hands the container a PermissionsEntity holding a
        // request code and the permissions to ask for.
        host.call("gtstudy", "handleCalendar", "[{\"title\":\"课程提醒\"}]");
        PermissionsEntity calendar = host.permissionRequests.get(0);
        assertEquals(1002, calendar.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, calendar.permissions);

        host.call("gtstudy", "chooseAlbumMedia", "[{\"resourceType\":0,\"maxCount\":3}]");
        PermissionsEntity album = host.permissionRequests.get(1);
        assertEquals(2, album.requestCode);
        // Granting runs the entity's callback, which starts the system picker for a result with
        // REQUEST_CODE_ALBUM.
        album.onResult(true);
        assertEquals(StudyBridgePlugin.REQUEST_CODE_ALBUM, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /** The album behind the system picker: each item a 5 s video of 5 bytes, of the type its name says. */
    public static class Album extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The type comes from the URI's extension alone.
         */
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".mov") ? "video/quicktime" : "video/mp4"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds the cursor on the caller's projection and fills _size, duration and _data by
            // name, so columns the caller did not ask for are left out. The path is the URI path
            // under /album.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.newRow().add("_size", 5).add("duration", 5000).add("_data", "/album" + uri.getPath());
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void albumPickTheFilterRefusesIsNotUploaded() throws Exception {
        Robolectric.setupContentProvider(Album.class, "album.example");
        Uri mov = Uri.parse("content://album.example/a.mov");
        Uri mp4 = Uri.parse("content://album.example/b.mp4");
        shadowOf(activity.getContentResolver()).registerInputStream(mov, new ByteArrayInputStream("video".getBytes()));
        shadowOf(activity.getContentResolver()).registerInputStream(mp4, new ByteArrayInputStream("video".getBytes()));
        host.load(new StudyBridgePlugin(host));
        // Asks for one video, mp4 only, with maxRecordDuration 60. Every Album item is 5 bytes
        // with a duration of 5000, so the type is what sets the two picks apart.
        host.call("gtstudy", "chooseAlbumMedia", "[{\"resourceType\":1,\"maxCount\":1,\"onlyMp4\":\"1\",\"maxRecordDuration\":60}]");
        String id = host.lastCallbackId();
        // Grants the permission the album call asked for.
        host.permissionRequests.get(0).onResult(true);
        // The .mov item is refused with the mp4-only toast and gets no answer.
        host.bridge.onActivityResult(StudyBridgePlugin.REQUEST_CODE_ALBUM, Activity.RESULT_OK, new Intent().setData(mov));
        assertEquals("仅支持mp4格式视频", ShadowToast.getTextOfLatestToast());

        host.bridge.onActivityResult(StudyBridgePlugin.REQUEST_CODE_ALBUM, Activity.RESULT_OK, new Intent().setData(mp4));
        // The mp4 pick is answered asynchronously, so the test waits. The answer names b.mp4 and
        // not the refused file.
        waitFor(() -> host.answer(id) != null);
        String answer = host.answer(id);
        assertTrue(answer, answer.contains("b.mp4") && !answer.contains("a.mov"));
    }
}
