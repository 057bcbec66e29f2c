package com.ixtavan.dov.media;

/** Named by the MediaPlayer API; DefaultMediaPlayer only stores and returns it. */
public class VideoInfo {
}
