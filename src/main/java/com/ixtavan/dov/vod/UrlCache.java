/*
 * A single process-wide map from host[:port] to addresses, held in a ConcurrentHashMap so lookup
 * threads and the player can use it at the same time. Arrays are cloned both into and out of the
 * map, so changes to a HostInfo's addresses never touch the cached copy.
 */
package com.ixtavan.dov.vod;

import java.util.concurrent.ConcurrentHashMap;

/** Addresses of hosts parsed before, for URLs that allow the cache. */
public class UrlCache {
    private static final UrlCache INSTANCE = new UrlCache();
    public final ConcurrentHashMap<String, String[]> addresses = new ConcurrentHashMap<>();

    public static UrlCache getInstance() {
        return INSTANCE;
    }

    public int load(UrlEntry url) {
        // Returns -8001 when the URL doesn't allow the cache and -9002 on a miss or a URL without
        // a host. It returns 0 after copying the addresses in, which also restarts serverIndex at
        // 0.
        if (!url.useCache) {
            return -8001;
        }
        String[] cached = url.getHost() == null ? null : addresses.get(url.getHost());
        if (cached == null) {
            return -9002;
        }
        url.getHostInfo().setAddresses(cached.clone());
        return 0;
    }

    public void put(String host, HostInfo info) {
        // Null hosts and addresses are skipped, since the map accepts no null key or value.
        if (host != null && info.getAddresses() != null) {
            addresses.put(host, info.getAddresses().clone());
        }
    }

    public void remove(String host) {
        if (host != null) {
            addresses.remove(host);
        }
    }
}
