/*
 * Maps a code to a short log text; any unlisted code, such as -3, reads "error -3". -8001 and
 * -9003 come from HttpDnsParser.parse, and -8001 and -9002 from UrlCache.load.
 */
package com.ixtavan.dov.vod;

/** Text for the source and parser codes. */
public class ErrorCodes {
    public static String describe(int code) {
        switch (code) {
            case 0: return "ok";
            case -8001: return "disabled or not set";
            case -8004: return "waiting for host parse";
            case -8005: return "parse timeout";
            case -8011: return "no url left";
            case -8012: return "retry current url";
            case -9002: return "parse failed";
            case -9003: return "parse pending";
            default: return "error " + code;
        }
    }
}
