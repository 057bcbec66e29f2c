/*
 * Splits the raw URL once, in the constructor, into scheme, host name, port and the rest (path,
 * query and fragment). Keeping these apart lets formatUrl rebuild the URL with another scheme or
 * an address in place of the name. getHost gives the cache key, getUrl the name to resolve, and
 * reset loads the ip= addresses into the HostInfo. The static helpers recognise IPv4 and IPv6
 * literals for isIpUrl.
 */
package com.ixtavan.dov.vod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One play URL as given (scheme://host[:port]/path?query) and its HostInfo. A query parameter
 * ip=a,b carries addresses for the host in the URL itself (the "url" parser). A URL without a host
 * (a file path) needs no resolution.
 */
public class UrlEntry {
    /**
     * Group 1 is the scheme, group 2 the authority up to the first /, ? or #, and group 3
     * everything after it.
     */
    private static final Pattern URL = Pattern.compile("^([a-zA-Z][a-zA-Z0-9+.-]*)://([^/?#]*)(.*)$");
    private static final Pattern URL_IP = Pattern.compile("[?&]ip=([^&#]*)");
    private static final Pattern IPV4 = Pattern.compile(
            "^((\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])\\.){3}(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])$");

    public String rawUrl;
    public String scheme;
    public String hostName;
    /**
     * Holds the leading colon, as in ":8080", or stays empty, so it can be appended as it is.
     */
    public String port = "";
    public String rest = "";
    public String[] urlIps;
    public HostInfo hostInfo = new HostInfo();
    public boolean useCache;
    public long parseStartTime;

    /**
     * rawUrl must be non-null, since it goes straight into the matcher.
     */
    public UrlEntry(String rawUrl) {
        this.rawUrl = rawUrl;
        Matcher m = URL.matcher(rawUrl);
        if (m.matches() && m.group(2).length() > 0) {
            scheme = m.group(1).toLowerCase();
            String authority = m.group(2);
            int colon = authority.lastIndexOf(':');
            // Only a colon after the last ] starts a port: "[::1]:80" gives ":80", while "[::1]"
            // and a plain "a.com" (both indexes -1) give none.
            if (colon > authority.lastIndexOf(']')) {
                port = authority.substring(colon);
                authority = authority.substring(0, colon);
            }
            // Brackets are stripped so IPv6 names are stored bare ("[::1]" becomes "::1"); bracket
            // puts them back when formatting.
            hostName = authority.startsWith("[") ? authority.substring(1, authority.length() - 1) : authority;
            rest = m.group(3);
            Matcher ip = URL_IP.matcher(rest);
            // An empty value (ip=) leaves urlIps null.
            if (ip.find() && ip.group(1).length() > 0) {
                urlIps = ip.group(1).split(",");
            }
            // The https choice starts from the scheme and can later be switched through the
            // HostInfo.
            hostInfo.setHttps("https".equals(scheme));
        }
    }

    /** The host name to resolve. */
    public String getUrl() {
        return hostName;
    }

    /** host[:port], the key of the URL cache. */
    public String getHost() {
        // For example "a.com:8080", or "[::1]:80" for an IPv6 name.
        return hostName == null ? null : bracket(hostName) + port;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public HostInfo getHostInfo() {
        return hostInfo;
    }

    /**
     * The URL to play: the scheme follows the https choice, and with withIp the host is replaced by
     * the address in use unless keepDomain is set.
     */
    public String formatUrl(boolean withIp, boolean keepDomain) {
        if (hostName == null) {
            return rawUrl;
        }
        String protocol = hostInfo.isHttps() ? "https" : ("https".equals(scheme) ? "http" : scheme);
        String address = hostInfo.getNetPoint();
        String host = withIp && !keepDomain && address != null ? bracket(address) : bracket(hostName);
        return protocol + "://" + host + port + rest;
    }

    /** Takes the addresses the URL carries as the host's addresses. */
    public void reset() {
        // Sets null when the URL carries no ip=. The array is shared, not copied, and serverIndex
        // restarts at 0.
        hostInfo.setAddresses(urlIps);
    }

    public boolean hasUrlIp() {
        return urlIps != null;
    }

    public boolean hasDomain() {
        return hostName != null;
    }

    public boolean isIpUrl() {
        return hostName != null && isValidIp(hostName);
    }

    /** An address URL went through no name lookup, so its answers are taken as the server's own. */
    public boolean isTrusted() {
        return isIpUrl();
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setParseStartTime(long time) {
        parseStartTime = time;
    }

    public long getParseStartTime() {
        return parseStartTime;
    }

    public static boolean isValidIp(String ip) {
        if (ip == null) {
            return false;
        }
        // One pair of surrounding brackets is stripped, so "[::1]" is also accepted.
        String bare = ip.startsWith("[") && ip.endsWith("]") ? ip.substring(1, ip.length() - 1) : ip;
        return IPV4.matcher(bare).matches() || isIpv6(bare);
    }

    public static boolean isIpv6(String ip) {
        String bare = ip.startsWith("[") && ip.endsWith("]") ? ip.substring(1, ip.length() - 1) : ip;
        return bare.indexOf(':') != bare.lastIndexOf(':') && bare.matches("[0-9a-fA-F:.]+(%\\w+)?");
    }

    private static String bracket(String host) {
        // Only unbracketed names that contain a colon get brackets, so an already bracketed name
        // passes through unchanged.
        return host.indexOf(':') >= 0 && !host.startsWith("[") ? "[" + host + "]" : host;
    }
}
