/*
 * Checks that buildMediaList turns three PlayItems into MediaMetadataCompat entries, in order.
 * Each entry carries the item's id, duration and icon as album art. The first and last flags are
 * stored as text. The id of the item to resume is checked too.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;

import android.support.v4.media.MediaMetadataCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayListUtilsTest {
    @Test
    public void aPlayListBecomesMetadata() {
        // Item a is not marked as last played, while b and c both are. With two marked items,
        // which one wins can be told from the result.
        ArrayList<MediaMetadataCompat> list = PlayListUtilsKt.buildMediaList(
                Arrays.asList(item("a", false), item("b", true), item("c", true)));

        assertEquals(3, list.size());
        MediaMetadataCompat first = list.get(0);
        MediaMetadataCompat last = list.get(2);
        assertEquals("a", first.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals(60000L, first.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        assertEquals("icon-a", first.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
        // The flags are the strings "true" and "false", not booleans, so they are read with
        // getString.
        assertEquals("true", first.getString("play_list_is_first"));
        assertEquals("false", first.getString("play_list_is_last"));
        assertEquals("false", last.getString("play_list_is_first"));
        assertEquals("true", last.getString("play_list_is_last"));
        // The first item marked as last played is the one to resume.
        assertEquals("b", last.getString("play_list_last_play_audio_id"));
    }

    /**
     * Every field is built from the id, for example icon-a and title-a, so each value can be
     * traced back to its item. Every item has the same duration, 60000 ms.
     */
    private static PlayItem item(String id, boolean lastPlayed) {
        return new PlayItem() {
            public boolean isLastPlayed() { return lastPlayed; }
            public String mediaId() { return id; }
            public long duration() { return 60000L; }
            public String title() { return "title-" + id; }
            public String mediaUri() { return "https://example.com/" + id + ".mp3"; }
            public String iconUri() { return "icon-" + id; }
            public String author() { return "author"; }
        };
    }
}
