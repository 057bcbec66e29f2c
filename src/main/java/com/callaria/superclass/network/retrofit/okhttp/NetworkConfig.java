/*
 * A process-wide singleton. getBaseUrl reads the system property on every call, so APIFactory
 * notices a change at its next getApiService.
 */
package com.callaria.superclass.network.retrofit.okhttp;

/**
 * Network settings. The base URL of the app's server is the system property
 * {@code superclass.baseUrl} when set (the start command and tests point it at the local
 * server), else {@link #DEFAULT_BASE_URL}.
 */
public final class NetworkConfig {
    public static final String BASE_URL_PROPERTY = "superclass.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://api.app.example/";
    private static final NetworkConfig INSTANCE = new NetworkConfig();

    private boolean openTraceRoute;

    public static NetworkConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A property set to an empty string falls back to DEFAULT_BASE_URL, just as when it is
        // unset.
        return url == null || url.isEmpty() ? DEFAULT_BASE_URL : url;
    }

    public boolean isOpenTraceRoute() {
        return openTraceRoute;
    }
}
