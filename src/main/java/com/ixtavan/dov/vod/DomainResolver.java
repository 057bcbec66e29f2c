/*
 * Picks and runs a host-resolution parser for a UrlEntry, using parser ids 0 for the cache, 1 for
 * HTTP, 2 for local lookup and 3 for a direct result with no lookup. resolve walks the ids in
 * order through dispatchParse. The HTTP and local parsers may answer -9003 (pending) and later
 * call onParseFinished, which forwards the result to the listener saved by parseFromHttp or
 * parseFromLocal. Each parse step writes the URL, parser name, addresses and error text into the
 * shared ParseReport. release must come last, since it nulls that report.
 */
package com.ixtavan.dov.vod;

import android.os.Handler;

import report.ParseReport;

public class DomainResolver {
    // shared order table: a slot holds its own parser id once that parser is present
    public static int[] parserOrder = new int[]{-1, -1, -1, -1, -1,-1,-1};
    
    /**
     * Indexed by parser id 0 to 3. The constructor enables 1 and 2 only when their parsers are
     * given, and leaves cache (0) and direct (3) off until setParserEnabled turns them on.
     */
    public boolean[] parserEnabled;
    public LocalDomainParser localDomain;
    public HttpDomainParser httpDomain;
    /**
     * Callback for the resolve in progress. It is set before an HTTP or local parse starts so
     * onParseFinished can reach it, and cleared when that parse returns 0 at once.
     */
    public DovSourceCallback listener;
    public ParseReport report;
    public Handler handler;
    
    public DomainResolver(LocalDomainParser local, HttpDomainParser http) {
        report = new ParseReport();
        parserEnabled = new boolean[4];
        parserEnabled[0] = false;
        localDomain = local;
        if (local != null) {
            parserEnabled[2] = true;
        }
        httpDomain = http;
        if (http != null) {
            parserEnabled[1] = true;
        }
        parserEnabled[3] = false;
    }
    
    private int dispatchParse(UrlEntry url, DovSourceCallback cb, int parser) {
        switch (parser) {
        case 2:
            return parseFromLocal(url, cb);
        case 1:
            return parseFromHttp(url, cb);
        case 3:
            return parseFromUrl(url, cb);
        case 0:
            return parseFromCache(url, cb);
        default:
            return -9002;
        }
    }
    
    private int parseFromCache(UrlEntry url, DovSourceCallback cb) {
        UrlCache cache = UrlCache.getInstance();
        report.record(0, url.getUrl());
        report.record(1, "cache");
        // Only a hit (0) marks the entry as cache-resolved and reports it to the callback; the
        // error text is recorded either way.
        int error = cache.load(url);
        if (error == 0) {
            url.getHostInfo().setParserType(0);
            url.getHostInfo().setCode(0);
            cb.onResult(url, 0);
            report.record(3, ArrayJoiner.join(",", url.getHostInfo().getAddresses()));
        }
        report.record(4, ErrorCodes.describe(error));
        return error;
    }
    
    private int parseFromHttp(UrlEntry url, DovSourceCallback cb) {
        listener = cb;
        report.record(0, url.getUrl());
        report.record(1, "http");
        // A return of 0 means the result is already in the entry, so the listener is dropped;
        // -9003 keeps it for the later onParseFinished call.
        int error = httpDomain.resolve(url, this);
        if (error == 0) {
            listener = null;
            report.record(3, ArrayJoiner.join(",", url.getHostInfo().getAddresses()));
            report.record(4, ErrorCodes.describe(url.getHostInfo().getCode()));
        }
        return error;
    }
    
    private int parseFromLocal(UrlEntry url, DovSourceCallback cb) {
        listener = cb;
        report.record(0, url.getUrl());
        report.record(1, "local");
        // start2 always answers -9003 because the lookup runs on its own thread, so the listener
        // stays set for onParseFinished.
        int error = localDomain.start2(url, this);
        if (error == 0) {
            listener = null;
            report.record(3, ArrayJoiner.join(",", url.getHostInfo().getAddresses()));
            report.record(4, ErrorCodes.describe(url.getHostInfo().getCode()));
        }
        return error;
    }
    
    /**
     * Succeeds at once with no lookup: it marks the entry as parser 3, resets it and reports code
     * 0 to the callback before writing the report.
     */
    private int parseFromUrl(UrlEntry url, DovSourceCallback cb) {
        url.getHostInfo().setParserType(3);
        url.reset();
        url.getHostInfo().setCode(0);
        cb.onResult(url, 0);
        
        report.record(0, url.getUrl());
        report.record(1, "url");
        report.record(3, ArrayJoiner.join(",", url.getHostInfo().getAddresses()));
        report.record(4, ErrorCodes.describe(url.getHostInfo().getCode()));
        
        return 0;
    }
    
    public void prepare(UrlEntry url) {
        
    }
    
    public ParseReport getReport() {
        return report;
    }
    
    /**
     * Counts only the HTTP and local parsers; cache and direct are never counted.
     */
    public int getParserCount() {
        int count = 0;
        if (httpDomain != null)
            ++count;
        if (localDomain != null)
            ++count;
        return count;
    }
    
    /**
     * Returns the static table itself, not a copy, so the writes below are seen through every
     * instance and by any caller holding the array. Slots with no parser, and slots 3 to 6, stay
     * -1.
     */
    public int[] getParserOrder() {
        int[] order = parserOrder;
        if (httpDomain != null)
            order[1] = 1;
        if (localDomain != null)
            order[2] = 2;
        return order;
    }
    
    public boolean hasHttpDomain() {
        return httpDomain != null;
    }
    
    public boolean isParserEnabled(int parser) {
        if (parser >=0 && parser < 4)
            return parserEnabled[parser];
        else
            return false;
    }
    
    /**
     * Completion path for the asynchronous parsers. When a listener is waiting, the result goes to
     * it; when there is none, the error is stored in the entry's code unless that code is -8005,
     * which is kept.
     */
    public void onParseFinished(int parser, UrlEntry url, int error) {
        try {
            if (url.getHostInfo().getAddresses() != null && url.getHostInfo().getAddresses().length > 0) {
                report.record(3, ArrayJoiner.join(",", url.getHostInfo().getAddresses()));
            }
            report.record(4, ErrorCodes.describe(url.getHostInfo().getCode()));

            if (listener != null) {
                listener.onResult(url, error);
            } else {
                if (url.getHostInfo().getCode() != -8005) {
                    url.getHostInfo().setCode(error);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Worked case with parserType -1 and both parsers present: id 0 is off and skipped, then id 1
     * runs HTTP. If that returns 0 or -9003, the value is returned; otherwise the loop goes on to
     * id 2, whose -9003 ends it. A fixed parserType runs only its own id and returns -8001 when
     * that id is disabled. -9002 means no enabled parser finished.
     */
    public int resolve(UrlEntry url, DovSourceCallback cb) {
        int parserType = url.getHostInfo().getParserType();
        for (int i = 0; i < 4; ++i) {
            if (parserType == -1) { // -1 means parser order follow by id from 0 to max
                if (!parserEnabled[i]) {
                    continue;
                }
            } else {
                if (parserType != i) {
                    continue;
                }
                if (!parserEnabled[i]) {
                    return -8001;
                }
            }
            int error = dispatchParse(url, cb, i);
            if (error == 0 || error == -9003 || parserType != -1) {
                return error;
            }
        }
        return -9002;
    }
    
    /**
     * Stops the local parser first, which waits for its thread, then releases HTTP; afterwards
     * getReport returns null.
     */
    public void release() {
        listener = null;
        if (localDomain != null) {
            localDomain.stop();
            localDomain = null;
        }
        if (httpDomain != null) {
            httpDomain.release();
            httpDomain = null;
        }
        report.close();
        report = null;
    }
    
    /**
     * Only the HTTP parser can be interrupted; the entry is not used, and a local lookup runs to
     * its end.
     */
    public void cancel(UrlEntry url) {
        if (httpDomain != null) {
            httpDomain.cancel();
        }
    }
    
    public void setHttpParser(HttpDomainParser parser) {
        httpDomain = parser;
        parserEnabled[1] = true;
    }
    
    public void setParserEnabled(int parser, boolean enable) {
        if (parser >= 0 && parser < 4) {
            parserEnabled[parser] = enable;
        }
    }
}
