/*
 * Takes the text after the last dot: "a.tar.GZ" gives "gz" and "README" gives "". Locale.ROOT
 * keeps lower-casing the same in every locale.
 */
package com.callaria.superclass.common.file;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** The file name's extension, lower case, without the dot ("" when it has none). */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
