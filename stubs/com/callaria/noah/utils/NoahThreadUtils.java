// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// its worker pool and main-thread hand-off.
package com.callaria.noah.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NoahThreadUtils {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoahThreadUtils() {
    }

    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
