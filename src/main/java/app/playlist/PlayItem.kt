/*
 * Each getter may return null except isLastPlayed and duration, whose Kotlin types are non-null.
 */
package app.playlist

/** One entry of an audio play list, as buildMediaList turns it into media metadata. */
interface PlayItem {
    fun isLastPlayed(): Boolean
    fun mediaId(): String?
    fun duration(): Long
    fun title(): String?
    fun mediaUri(): String?
    fun iconUri(): String?
    fun author(): String?
}
