package com.ixtavan.dov.media.log;

/** Named by the MediaPlayer API; no member of it is used. */
public class PlaybackStats {
}
