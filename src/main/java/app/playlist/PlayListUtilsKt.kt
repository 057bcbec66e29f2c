/*
 * Turns PlayItem lists into MediaMetadataCompat entries, adding three custom string keys.
 * buildMediaList finds the last-played id once, then passes each item through toMetadata with its
 * own first and last flags and that shared id.
 */
@file:JvmName("PlayListUtilsKt")

package app.playlist

import android.support.v4.media.MediaMetadataCompat

fun buildMediaList(list: List<PlayItem>): ArrayList<MediaMetadataCompat> {
    // Id of the first item marked as last played, or empty when there is none
    val lastOnePlayId = list
        .firstOrNull { it.isLastPlayed() }
        ?.mediaId()
        .orEmpty()
    // For three items, index 0 gets "true"/"false" and index 2 gets "false"/"true". A single item
    // gets "true" for both, and an empty list gives an empty ArrayList.
    return ArrayList(
        list.mapIndexed { index, playItem ->
            playItem.toMetadata(
                firstOne = (index == 0).toString(),
                lastOne = (index == list.size - 1).toString(),
                lastOnePlayId = lastOnePlayId
            )
        }
    )
}

/**
 * The flags arrive as "true"/"false" strings because they are stored with putString, and the icon
 * URI fills both the display-icon and album-art keys.
 */
fun PlayItem.toMetadata(
    firstOne: String,
    lastOne: String,
    lastOnePlayId: String
) = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, this.mediaId())
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, this.duration())
    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, this.title())
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, this.mediaUri())
    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, this.iconUri())
    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, this.iconUri())
    .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, this.author())
    .putString("play_list_is_first", firstOne)
    .putString("play_list_is_last", lastOne)
    .putString("play_list_last_play_audio_id", lastOnePlayId)
    .build()
