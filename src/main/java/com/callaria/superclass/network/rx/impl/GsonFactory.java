/*
 * Holds one default Gson built at class load; APIFactory derives its configured copy through
 * newBuilder.
 */
package com.callaria.superclass.network.rx.impl;

import com.google.gson.Gson;

/** The one Gson the network layer reads and writes with. */
public final class GsonFactory {
    private static final Gson GSON = new Gson();

    private GsonFactory() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
