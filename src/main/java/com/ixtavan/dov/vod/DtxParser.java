/*
 * The server always comes from the shared preferences, and is none when context is null.
 */
package com.ixtavan.dov.vod;

import android.content.Context;

/** HTTP-DNS for hosts whose name holds "dtx". */
public class DtxParser extends HttpDnsParser {
    public DtxParser(Context context) {
        super(context, "dtx", null);
    }
}
