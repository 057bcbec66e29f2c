package report;

import java.util.ArrayList;
import java.util.List;

/** What a DovSource did for one play: failover steps (0), results (1), URLs (2), parse and network stats. */
public class PlayReport {
    public final List<String> entries = new ArrayList<>();
    public ParseReport parseStats;
    public String networkStats;

    public synchronized boolean isEmpty() {
        return entries.isEmpty();
    }

    public synchronized void add(int key, String value) {
        entries.add(key + ":" + value);
    }

    public void setParseStats(ParseReport parseStats) {
        this.parseStats = parseStats;
    }

    public void setNetworkStats(String networkStats) {
        this.networkStats = networkStats;
    }

    public synchronized void release() {
        entries.clear();
        parseStats = null;
    }

    @Override
    public synchronized String toString() {
        return entries + " parse=" + parseStats + " network=" + networkStats;
    }
}
