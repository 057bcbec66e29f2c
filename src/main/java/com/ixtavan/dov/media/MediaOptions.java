package com.ixtavan.dov.media;

/** Named by the MediaPlayer API; no member of it is used. */
public class MediaOptions {
}
