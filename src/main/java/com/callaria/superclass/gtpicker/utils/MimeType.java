/*
 * Pairs each media type the picker offers with its MIME string and builds sets of them: all
 * images, all videos, or a chosen mix. Each call returns a new mutable EnumSet.
 */
package com.callaria.superclass.gtpicker.utils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/** The media types the picker offers. */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"),
    MP4("video/mp4"), MPEG("video/mpeg"), QUICKTIME("video/quicktime"), WEBM("video/webm"), MKV("video/x-matroska");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, MPEG, QUICKTIME, WEBM, MKV);
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        // EnumSet.of needs one member, so type is required; rest may be empty, and repeated
        // members collapse into one.
        Set<MimeType> set = EnumSet.of(type);
        set.addAll(Arrays.asList(rest));
        return set;
    }
}
