/*
 * With no config, or no "server" key in it, HttpDnsParser reads the server from the shared
 * preferences instead, when context is non-null.
 */
package com.ixtavan.dov.vod;

import android.content.Context;

import java.util.Map;

/** HTTP-DNS for hosts whose name holds "dal"; config may name the server ("server"). */
public class DalParser extends HttpDnsParser {
    public DalParser(Context context, Map<String, String> config) {
        super(context, "dal", config == null ? null : config.get(KEY_SERVER));
    }
}
