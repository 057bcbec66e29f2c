// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// the newer plugins' name for NoahThreadUtils.runOnUiThread.
package com.callaria.noah.utils;

public final class UiThreadUtils {
    private UiThreadUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        NoahThreadUtils.runOnUiThread(task);
    }
}
