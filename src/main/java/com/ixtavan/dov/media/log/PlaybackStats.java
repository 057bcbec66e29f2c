package com.ixtavan.dov.media.log;

/** Named by the MediaPlayer API; DefaultMediaPlayer only stores and returns it. */
public class PlaybackStats {
}
