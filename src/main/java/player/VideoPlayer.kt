/*
 * Declares a video player contract: playback commands, read-only playback state, configuration,
 * and event handling. It holds listener registration and a dispatchEvent method that takes the
 * same code-plus-Bundle shape as PlayerEventListener.onEvent.
 */
package player

import android.os.Bundle
import com.callaria.superclass.config.VideoPlayerStatus
import com.callaria.superclass.model.PlayVideoModel
import mivivio.VideoPlayerConfig

interface VideoPlayer {
    var videoSize: Pair<Int, Int>
    var videoPlayerConfig: VideoPlayerConfig

    /**
     * 播放
     */
    fun play()

    /**
     * 重新播放
     */
    fun restart()

    /**
     * 暂停
     */
    fun pause()

    /**
     * 静音
     */
    fun mute()

    /**
     * 取消静音
     */
    fun unMute()

    /**
     * 释放资源
     */
    fun release()

    /**
     * getter bufferPercentage
     * @return bufferPercentage
     * */
    val bufferPercentage: Int
    val duration: Int
    val playerMode: Int
    val playerStatus: VideoPlayerStatus
    val currentPosition: Int
    val durationMs: Int
    val playRate: Float

    /**
     * 视频是否在播放
     *
     * @return 播放状态true,其他为false
     */
    val isPlaying: Boolean
    /**
     * Unlike isPlaying, which is a property, paused state is read through a function.
     */
    fun isPaused(): Boolean
    /**
     * 停止播放
     */
    fun stop()

    fun addEventListener(listener: PlayerEventListener)

    fun showMessage(msg:String)
    class PlayerHelper {
        companion object {
            @JvmStatic
            fun init() {
            }
        }
    }

    fun setLock(isLock:Boolean)
    fun setPlayVideoModel(playVideoModel: PlayVideoModel)
    fun setAutoPlay(autoPlay: Boolean)
    fun setHasNext(hasNext: Boolean)
    fun reset()

    fun applyConfig(config: VideoPlayerConfig)

    /**
     * Its parameters match PlayerEventListener.onEvent, so an implementation can pass events
     * straight to listeners added through addEventListener.
     */
    fun dispatchEvent(eventCode: Int, bundle: Bundle)
}
