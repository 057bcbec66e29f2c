/*
 * Caches page bodies in memory, keyed by exact URL string. One background thread fetches them one
 * at a time, in request order. updateCache always refetches, and preloadUrls skips URLs already
 * cached when its task runs. getCachedPage answers from the map at once, with null until a fetch
 * succeeds.
 */
package com.callaria.superclass.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Keeps the hybrid container's pages: fetched ahead (preloadUrls) or again (updateCache), read by getCachedPage. */
@Route(path = "/hybrid/hybrid_service")
public class HybridServiceImpl implements IHybridService {
    private static final String TAG = "HybridService";
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A ConcurrentHashMap, because the executor thread writes while callers read from any thread;
     * nothing here removes entries.
     */
    private final Map<String, String> pages = new ConcurrentHashMap<>();

    @Override
    public void init(Context context) {
    }

    private void fetch(String url) {
        // A malformed URL makes Request.Builder.url throw IllegalArgumentException, which is
        // caught like an I/O error; try-with-resources closes the response.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A failed fetch leaves any earlier body in place, so updateCache never erases a page.
            if (response.isSuccessful() && response.body() != null) {
                pages.put(url, response.body().string());
            } else {
                Log.w(TAG, "page " + url + ": HTTP " + response.code());
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "page " + url + ": " + e);
        }
    }

    @Override
    public void updateCache(ArrayList<String> urls) {
        for (String url : urls) {
            executor.execute(() -> fetch(url));
        }
    }

    @Override
    public void preloadUrls(ArrayList<String> urls) {
        for (String url : urls) {
            executor.execute(() -> {
                // Checked on the worker when the task runs, so a URL queued twice is fetched once
                // if the first fetch succeeded.
                if (!pages.containsKey(url)) {
                    fetch(url);
                }
            });
        }
    }

    @Override
    public String getCachedPage(String url) {
        // Lookup is by exact string, so the same URL with a trailing slash is a different key.
        return pages.get(url);
    }
}
