/*
 * States a player can be in, from preparing through loaded, playing or stopped to failed.
 */
package app.playlist

import app.message.ErrorMessage

sealed class PlayerState {
    object Preparing : PlayerState()

    /**
     * The index and position to show first both default to zero.
     */
    class Loaded(
        val playList: List<PlayItem>,
        val defaultShowIndex: Int = 0,
        val defaultShowPosition: Long = 0
    ) : PlayerState()

    object Stopped : PlayerState()

    object Playing : PlayerState()

    /**
     * Image id defaults to zero, and retry stays off unless set.
     */
    class Failed(
        val code: Int,
        val resImgId: Int = 0,
        val msg: ErrorMessage,
        val retryAble: Boolean = false
    ) : PlayerState()
}
