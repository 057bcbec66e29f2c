/*
 * Reads the active network from ConnectivityManager on every call, with nothing cached, so results
 * follow network changes. A missing service or no active network yields -1 from getNetworkType and
 * "none" from getNetworkStats.
 */
package com.ixtavan.dov.vod;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The active network: its type (ConnectivityManager.TYPE_*, 1 is Wi-Fi) and a short summary. */
public class NetworkManager {
    public ConnectivityManager connectivity;

    public NetworkManager(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public int getNetworkType() {
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public String getNetworkStats() {
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // For example "WIFI,connected" on a connected Wi-Fi network, or the type name alone when
        // it is not connected.
        return info == null ? "none" : info.getTypeName() + (info.isConnected() ? ",connected" : "");
    }
}
