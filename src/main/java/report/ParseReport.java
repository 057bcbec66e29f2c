package report;

import java.util.ArrayList;
import java.util.List;

/** Steps of host parses: key 0 url, 1 parser, 3 addresses, 4 result text. */
public class ParseReport {
    public final List<String> records = new ArrayList<>();
    public boolean closed;

    public synchronized void record(int key, String value) {
        if (!closed) {
            records.add(key + "=" + value);
        }
    }

    public synchronized void close() {
        closed = true;
    }

    @Override
    public synchronized String toString() {
        return String.join(";", records);
    }
}
