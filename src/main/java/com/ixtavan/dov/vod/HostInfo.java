/*
 * A mutable record that a UrlEntry owns and parsers fill in: a parse sets code and parserType and
 * provides addresses, either through setAddresses or by filling the array that allocateAddresses
 * returns. Playback takes getNetPoint as the address to connect to and moves on with nextServer,
 * which stops at the last address and never wraps. accessPointsTried survives reset, so
 * isAccessPointTried still tells which parsers already ran for this URL.
 */
package com.ixtavan.dov.vod;

/**
 * The resolution state of one play URL's host: result code (0 ready, -9003 pending, -8005 timed
 * out, else an error), the parser that ran (0 cache, 1 http, 2 local, 3 url; -1 any), the
 * addresses found and which of them (server) is in use.
 */
public class HostInfo {
    /**
     * Starts at -1, which is none of the listed states, and reset leaves it unchanged, as it does
     * parseFrom and parseIndex.
     */
    public int code = -1;
    public int parserType = -1;
    public String[] addresses;
    public int serverIndex;
    public int mode;
    public int score;
    public boolean https;
    public int parseFrom;
    public int parseIndex = -1;
    public boolean retried;
    /**
     * A bit mask in which bit n is set once parser type n was chosen; for example, types 0 and 2
     * give 0b101 = 5.
     */
    public int accessPointsTried;

    /** Clears the parse result for a new parse; the https choice, retry mark and tried points stay. */
    public void reset() {
        parserType = -1;
        addresses = null;
        serverIndex = 0;
        mode = 0;
        score = 0;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public int getParserType() { return parserType; }
    public void setParserType(int parserType) { this.parserType = parserType; }
    public String[] getAddresses() { return addresses; }
    /**
     * The array is kept as passed, not copied, and the index restarts, so a new list is always
     * served from its first entry.
     */
    public void setAddresses(String[] addresses) { this.addresses = addresses; serverIndex = 0; }

    /**
     * The new array holds nulls until the caller fills it, and getNetPoint returns those nulls in
     * the meantime.
     */
    public String[] allocateAddresses(int count) {
        setAddresses(new String[count]);
        return addresses;
    }

    public void setMode(int mode) { this.mode = mode; }
    public void setScore(int score) { this.score = score; }
    public int getReportValue() { return score; }
    public boolean isHttps() { return https; }
    public void setHttps(boolean https) { this.https = https; }
    public int getParseFrom() { return parseFrom; }
    public void setParseFrom(int parseFrom) { this.parseFrom = parseFrom; }
    public int getParseIndex() { return parseIndex; }
    public void setParseIndex(int parseIndex) { this.parseIndex = parseIndex; }
    public boolean isRetried() { return retried; }
    public void setRetried(boolean retried) { this.retried = retried; }

    public boolean hasNextServer() {
        // True while a later address exists: with 3 addresses, for serverIndex 0 and 1 but not for
        // 2. A null or empty array gives false.
        return addresses != null && serverIndex < addresses.length - 1;
    }

    public void nextServer() {
        if (hasNextServer()) {
            serverIndex++;
        }
    }

    /** The address in use, or null when the host name itself is used. */
    public String getNetPoint() {
        // Also null for an empty array, where index 0 is out of range.
        return addresses != null && serverIndex < addresses.length ? addresses[serverIndex] : null;
    }

    public boolean isAccessPointTried(int parser) {
        // Java masks the shift count, so parser types 0 to 31 each get a bit, and -1 lands on bit
        // 31.
        return (accessPointsTried & (1 << parser)) != 0;
    }

    /** Parses next through the given parser, marking it tried. */
    public void setAccessPoint(int parser) {
        accessPointsTried |= 1 << parser;
        parserType = parser;
    }
}
