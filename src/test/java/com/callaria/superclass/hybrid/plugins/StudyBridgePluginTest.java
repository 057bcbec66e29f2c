package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.callaria.superclass.base.permission.PermissionsEntity;
import com.callaria.superclass.router.RouteProbesKt;
import com.callaria.superclass.router.event.CommonVideoPlayerCloseEvent;

import org.greenrobot.eventbus.EventBus;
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
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        host.call("gtstudy", "audioPlay", "[{\"url\":\"" + url + "\",\"type\":1}]");
        String id = host.lastCallbackId();
        String playing = host.answer(id);
        assertTrue(playing, playing.contains("\"status\":1") && playing.contains("\"duration\":3000")
                && playing.contains("\"keepCallback\":true"));

        java.lang.reflect.Field f = com.callaria.superclass.base.utils.VoicePlayerUtils.class.getDeclaredField("player");
        f.setAccessible(true);
        android.media.MediaPlayer player = (android.media.MediaPlayer) f.get(com.callaria.superclass.base.utils.VoicePlayerUtils.getInstance());
        host.call("gtstudy", "audioPlay", "[{\"type\":2}]");
        assertFalse(player.isPlaying());
        host.call("gtstudy", "audioPlay", "[{\"type\":3}]");
        assertTrue(player.isPlaying());

        host.call("gtstudy", "audioPlay", "[{\"type\":4}]");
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
        assertTrue(answer, answer.contains("\"currentTime\":42") && answer.contains("\"playStatus\":1"));
        plugin.onDestroy();
    }

    @Test
    public void calendarAndAlbumAskForPermissionFirst() {
        host.load(new StudyBridgePlugin(host));
        host.call("gtstudy", "handleCalendar", "[{\"title\":\"课程提醒\"}]");
        PermissionsEntity calendar = host.permissionRequests.get(0);
        assertEquals(1002, calendar.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, calendar.permissions);

        host.call("gtstudy", "chooseAlbumMedia", "[{\"resourceType\":0,\"maxCount\":3}]");
        PermissionsEntity album = host.permissionRequests.get(1);
        assertEquals(2, album.requestCode);
        album.onResult(true);
        assertEquals(StudyBridgePlugin.REQUEST_CODE_ALBUM, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
