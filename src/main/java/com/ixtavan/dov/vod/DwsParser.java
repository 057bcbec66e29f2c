/*
 * No server is passed in, so the preferences decide it; a null context leaves none.
 */
package com.ixtavan.dov.vod;

import android.content.Context;

/** HTTP-DNS for hosts whose name holds "dws". */
public class DwsParser extends HttpDnsParser {
    public DwsParser(Context context) {
        super(context, "dws", null);
    }
}
