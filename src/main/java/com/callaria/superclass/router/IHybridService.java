package com.callaria.superclass.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/** The hybrid web container's page cache (route /hybrid/hybrid_service). */
public interface IHybridService extends IProvider {
    /** Fetches each page again and replaces its cached copy. */
    void updateCache(ArrayList<String> urls);

    /** Fetches each page not cached yet, so the container can show it without waiting. */
    void preloadUrls(ArrayList<String> urls);

    /** The cached page of url, or null (the container that reads it when it loads url is not in this program). */
    String getCachedPage(String url);
}
