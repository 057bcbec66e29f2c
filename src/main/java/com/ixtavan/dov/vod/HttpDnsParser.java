package com.ixtavan.dov.vod;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of an HTTP-DNS service: GET {server}/{name}?host={host} answers the host's addresses,
 * comma separated. The server is the setting "server" in the shared preferences "dov_httpdns"
 * (DalParser's config map may name its own). The lookup runs on its own thread and answers
 * through the callback; parse returns -9003 (pending).
 */
public class HttpDnsParser {
    public static final String PREFS = "dov_httpdns";
    public static final String KEY_SERVER = "server";

    public final String name;
    public volatile String server;

    public HttpDnsParser(Context context, String name, String server) {
        this.name = name;
        // An explicit server wins; otherwise the preferences are read, and a null context leaves
        // the server null.
        this.server = server != null || context == null ? server
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER, null);
    }

    public boolean isAvailable() {
        return server != null;
    }

    public int parse(final String host, final DnsResolver.Callback callback) {
        // Read once into a local, so a release on another thread cannot change the server during a
        // lookup; volatile makes that release visible here.
        final String service = server;
        if (service == null) {
            // When this is returned, no thread was started and the callback is never called.
            return -8001;
        }
        // Each call starts a named thread that sends the request with two-second connect and read
        // timeouts. A release only stops later parses, because a running thread uses the server it
        // captured.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread, not the caller's, so callback must be non-null and must
                // pass its result on to whatever thread needs it.
                callback.onAddressesResolved(host, query(service, host));
            }
        }, "httpdns-" + name).start();
        return -9003;
    }

    private String[] query(String service, String host) {
        HttpURLConnection conn = null;
        try {
            // Example: with server S, name "dtx" and host "a.com:8080", the request goes to
            // S/dtx?host=a.com%3A8080.
            conn = (HttpURLConnection) new URL(service + "/" + name + "?host=" + URLEncoder.encode(host, "UTF-8")).openConnection();
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);
            // Any status other than 200 counts as no answer, and the body is not read.
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String body = out.toString("UTF-8").trim();
            return body.isEmpty() ? null : body.split(",");
        } catch (Exception e) {
            // Any exception, such as a malformed server or a timeout, is logged with this parser's
            // name and the host and answered as null.
            Logger2.logWarning("httpdns " + name + " " + host + ": " + e);
            return null;
        } finally {
            // disconnect runs on every path, including the early non-200 return.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public void release() {
        server = null;
    }
}
