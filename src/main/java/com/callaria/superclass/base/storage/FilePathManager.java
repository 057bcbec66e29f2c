/*
 * Builds the web_files folder path inside the app's internal files directory, creating the folder
 * on every call, so callers can add a file name straight after the trailing separator.
 */
package com.callaria.superclass.base.storage;

import com.callaria.superclass.base.runtime.Env;

import java.io.File;

/** Where the app keeps its files. */
public final class FilePathManager {
    private FilePathManager() {
    }

    /** The folder for files saved by web pages, ending with a separator. */
    public static String getWebFileSavePath() {
        File dir = new File(Env.getApplicationContext().getFilesDir(), "web_files");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
