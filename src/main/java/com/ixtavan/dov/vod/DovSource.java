/*
 * Keeps a grid of candidate play URLs, one row per resolution, and resolves each URL's host in the
 * background before handing the player a playable address. setDataSource builds the UrlEntry grid
 * and starts the first parse. startParse posts a what=1 message to the handler thread, where
 * parseHost calls the DomainResolver with this object as callback. onResult/onParseEnd then record
 * the HostInfo code and notify the dispatcher with 10 or -3, while a what=-2 message posted two
 * seconds later catches parses that never answer. The player reads addresses through getCurUrl
 * and, after a playback error, getNextUrl, which classifies the error, picks a recovery step and
 * returns code 0 with a URL, -8004 while a parse is in flight, or -8011 when nothing is left.
 */
package com.ixtavan.dov.vod;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ixtavan.dov.media.MediaInit;
import com.ixtavan.dov.media.URLInfo;
import com.ixtavan.dov.media.URLSource;

import java.util.HashMap;
import java.util.Map;

import report.PlayReport;

public class DovSource implements URLSource, Handler.Callback, DovSourceCallback {
    static {
        MediaInit.init();
    }

    /**
     * Recovery step codes. getNextType and decideNextType return one of these in the low 8 bits,
     * with an https flag in bit 8, and getNextUrl dispatches on it.
     */
    public static final int NEXT_INIT_CURRENT = -1;
    public static final int NEXT_SERVICE = 0;
    public static final int NEXT_SERVER = 1;
    public static final int NEXT_ACCESSPOINT = 2;
    public static final int NEXT_HTTPS = 3;
    public static final int NEXT_UPDATE = 4;
    public static final int NEXT_EXIT = 5;
    public static final int NEXT_HTTP_PARSE = 6;
    public static final int NEXT_SERVER_RETRY = 7;
    public static final int NEXT_LOCAL_PARSE = 8;
    public static final int NEXT_CURRENT = 9;
    public static final int NEXT_HTTP = 10;
    public static final int NEXT_URL_IP = 11;

    public static final int RESULT_ABORT = -4;

    /**
     * Pairs an entry with the parse sequence number it had when the timeout was scheduled, so
     * onParseTimeout can drop timeouts that belong to an older parse.
     */
    public static final class ParseTask {
        public UrlEntry urlInfo;
        public int parseIndex;

        public ParseTask(UrlEntry urlInfo, int parseIndex) {
            this.urlInfo = urlInfo;
            this.parseIndex = parseIndex;
        }
    }

    public static interface OnReportListener {
        void onReport(int type, int value);
    }

    public AsyncDispatcher dispatcher;
    public DomainResolver urlParser;
    public UrlRefresher urlRefresher;
    public NetworkManager networkManager;
    /**
     * Indexed as urls[resolutionIndex][urlIndex]; each row lists alternative URLs for one
     * resolution, tried in order.
     */
    public UrlEntry[][] urls;
    public int urlIndex;
    public int resolutionIndex;
    public long sourceKey;
    public long startTime;
    public int retryCount;
    /**
     * Starts at 1 and is incremented by every startParse, so each parse gets a distinct index;
     * onParseEnd sets an entry's index to -1 once its result arrives.
     */
    public int parseSeq;
    /**
     * Holds one of the STATE_* values below; STATE_UNSET makes getCurUrl return -8001 and makes
     * onParseEnd ignore late results.
     */
    public int state;
    public Handler handler;
    /**
     * Guards replacement of url rows and the fallback decisions in tryNextUrl, which can be
     * reached from the handler thread and from the resolver callback.
     */
    public Object lock;

    public static final int STATE_UNSET = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = -2;
    public static final int STATE_READY = 1;
    public static final int STATE_PARSED = 2;
    public static final int STATE_DONE = 3;

    public PlayReport playReport = new PlayReport();
    public OnReportListener reportListener;
    /**
     * Count of consecutive -8007 errors; getNextType clears it on every call and only the -8007
     * branch writes it back.
     */
    public int networkErrorCount = 0;

    public boolean useCache = false;
    public boolean reportEnabled = true;
    /**
     * Semicolon-separated parse records; appends stop once the length reaches 2000, but the check
     * comes before the append, so the final length can exceed 2000.
     */
    public StringBuffer reportBuffer = new StringBuffer();

    public DovSource(AsyncDispatcher dispatcher, HandlerThread thread, DomainResolver urlHandler, NetworkManager networkManager) {
        this.urlIndex = 0;
        this.resolutionIndex = 0;
        this.startTime = 0L;
        this.retryCount = 0;
        this.parseSeq = 1;
        this.state = STATE_UNSET;
        this.lock = new Object();
        this.dispatcher = dispatcher;
        this.urlParser = urlHandler;
        this.networkManager = networkManager;
        // Binding the handler to the given thread's looper, with this as callback, makes parseHost
        // and onParseTimeout run on that thread, one message at a time.
        this.handler = new Handler(thread.getLooper(), this);
    }

    /**
     * Drops the entry at urlIndex from the current row by copying the rest into an array one
     * shorter. Example: row [a,b,c] with urlIndex 1 becomes [a,c]. Requires a non-empty row.
     */
    private void removeCurrentUrl() {
        synchronized(this.lock) {
            UrlEntry[] oldArray = this.urls[this.resolutionIndex];
            UrlEntry[] newArray = new UrlEntry[oldArray.length - 1];

            for(int i = 0; i < newArray.length; ++i) {
                if (i < this.urlIndex) {
                    newArray[i] = this.urls[this.resolutionIndex][i];
                } else {
                    newArray[i] = this.urls[this.resolutionIndex][i + 1];
                }
            }

            this.urls[this.resolutionIndex] = newArray;
        }
    }

    /**
     * Rewinds to the first URL of the current row after resetting every entry's HostInfo, and
     * reports success only when the row has at least one entry; otherwise it returns -1 and
     * urlIndex is left alone.
     */
    private int retryFromStart() {
        if (this.urls != null && this.urls[this.resolutionIndex] != null && this.urls[this.resolutionIndex].length > 0) {
            UrlEntry[] urlArr = this.urls[this.resolutionIndex];

            for (UrlEntry entry : urlArr) {
                entry.getHostInfo().reset();
            }

            this.urlIndex = 0;
            // Parser type 3 is only offered to the resolver when the URL now being tried carries a
            // url ip.
            this.urlParser.setParserEnabled(3, this.urls[this.resolutionIndex][0].hasUrlIp());
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Returns null when the host is usable (code 0) or when no further parser type can be chosen,
     * so getCurUrl then builds the address itself. A code of -9003 means a parse started by
     * startParse is still running, so it answers -8004. For any other code it looks for a later
     * parser type the resolver has enabled and restarts the parse with a 500 ms delay. Example:
     * the entry failed with parser type 1 and type 2 is enabled, so nextParseType becomes 2, the
     * parse is restarted and -8004 is returned.
     */
    private URLInfo fallbackToNextHost(UrlEntry entry, HostInfo hostInfo) {
        if (hostInfo.getCode() == -9003) {
            return new URLInfo(-8004);
        } else {
            if (hostInfo.getCode() != 0) {
                int currentParseType = hostInfo.getParserType();
                int nextParseType = -1;
                // walk the following parser types until the resolver accepts one
                while(true) {
                    if (currentParseType >= 4 || currentParseType < 0) {
                        break;
                    }
                    // After parser type 3 there is no later type for this URL, so it moves to the
                    // next URL, which may wrap to the first, and resumes the search at type 2
                    // there.
                    if (currentParseType == 3) {
                        boolean checkHttps = (this.switchToNextUrl() == 0);
                        if (checkHttps) {
                            currentParseType = 2;
                            nextParseType = currentParseType;
                        }
                    } else  {
                        nextParseType = currentParseType + 1;
                    }
                    if (this.urlParser.isParserEnabled(nextParseType)) {
                        break;
                    }
                    ++currentParseType;
                }
                if (nextParseType >= 0) {
                    // Read again from the array because switchToNextUrl may have moved urlIndex to
                    // a different entry than the one passed in.
                    UrlEntry current = this.urls[this.resolutionIndex][this.urlIndex];
                    current.getHostInfo().reset();
                    current.getHostInfo().setParserType(nextParseType);
                    this.startParse(current, 1, true);
                    return new URLInfo(-8004);
                }
            }

            return null;
        }
    }

    private boolean isMdsUrl() {
        // Matches the text anywhere in the raw url, not only as its prefix.
        return this.urls[this.resolutionIndex][this.urlIndex].getRawUrl().contains("mds://");
    }

    /**
     * Turns a proposed step (dnsType) and a fallback step (nextType) into one the current entry
     * can actually take, then packs the https flag into bit 8. The checks run in order and each
     * may change dnsType for the checks after it. Example: dnsType NEXT_SERVER, nextType
     * NEXT_HTTP_PARSE, parser type 2, no next server, parser type 1 enabled and https on; dnsType
     * becomes 6 and the result is 6 | 1 << 8 = 262.
     */
    private int decideNextType(int dnsType, int nextType, int httpCode, int useHttps) {
        UrlEntry urlEntry = this.urls[this.resolutionIndex][this.urlIndex];
        if (dnsType == NEXT_HTTPS) {
            useHttps = 1;
        }

        if (dnsType == NEXT_ACCESSPOINT) {
            // Access points are only tried on a non-wifi network; with wifi, or without a network
            // manager, the step falls back to another server.
            if (this.networkManager == null || this.networkManager.getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                dnsType = NEXT_SERVER;
            }
        }

        // An entry parsed with parser type 0 has no server list to walk, so it is parsed again
        // locally, keeping its current https setting.
        if (dnsType == NEXT_SERVER && urlEntry.getHostInfo().getParserType() == 0) {
            dnsType = NEXT_LOCAL_PARSE;
            useHttps = urlEntry.getHostInfo().isHttps() ? 1 : 0;
        }

        if (dnsType == NEXT_SERVER && !urlEntry.getHostInfo().hasNextServer()) {
            // With no other server left, the fallback from the caller is used, or NEXT_SERVICE
            // when none was given.
            dnsType = nextType != -1 ? nextType : 0;
        }

        if (dnsType == NEXT_HTTP_PARSE && (!this.urlParser.isParserEnabled(1) || urlEntry.getHostInfo().getParserType() == 1)) {
            dnsType = NEXT_URL_IP;
        }

        if (dnsType == NEXT_URL_IP && (!urlEntry.hasUrlIp() || urlEntry.getHostInfo().getParserType() == 3)) {
            dnsType = nextType != -1 ? nextType : 0;
        }

        // the last url of the list has no next service to switch to
        if (dnsType == NEXT_SERVICE && this.urlIndex == this.urls[this.resolutionIndex].length - 1) {
            // For -8005 the index is rewound so NEXT_SERVICE's switch starts again from the first
            // URL instead of exiting.
            if (httpCode == -8005) {
                this.urlIndex = 0;
            } else {
                dnsType = NEXT_EXIT;
            }
        }
        return dnsType | useHttps << 8;
    }

    /**
     * Fills result[0] with the main step and sometimes result[1] with the fallback that
     * decideNextType uses when the entry has no next server. Both flags non-zero lead to
     * NEXT_UPDATE, which refreshes the whole URL set. Otherwise it drops the cached host info for
     * this host, tries https for an untrusted plain-http entry, and else chooses by the parser
     * type that produced the current address. Always returns 0.
     */
    private int getNextTypeFromHttp403(UrlEntry urlEntry,
                                       long httpToken,
                                       long httpIdentity,
                                       int[] result) {
        int domainFlag = urlEntry.getHostInfo().getParserType();
        if (httpToken != 0L && httpIdentity != 0L) {
            Logger2.logInfo("<DovSource,getNextTypeFromHttp403,644>update 403 url:" +
                    this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
            result[0] = NEXT_UPDATE;
        } else {
            UrlCache cache = UrlCache.getInstance();
            cache.remove(urlEntry.getHost());
            if (!urlEntry.isTrusted() && !urlEntry.getHostInfo().isHttps()) {
                Logger2.logInfo("<DovSource,getNextTypeFromHttp403,627>fake 403 url:" +
                        this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                result[0] = NEXT_HTTPS;
            } else if (domainFlag == 0) {
                result[0] = NEXT_LOCAL_PARSE;
            } else if (domainFlag == 2) {
                Logger2.logInfo("<DovSource,getNextTypeFromHttp403,632>server 403 url:" +
                        this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                result[0] = NEXT_SERVER;
                result[1] = NEXT_HTTP_PARSE;
            } else if (domainFlag == 1) {
                result[0] =  NEXT_SERVER;
                result[1] =  NEXT_URL_IP;
            } else if (domainFlag == 3) {
                result[0] = NEXT_SERVER;
            } else {
                result[0] = NEXT_SERVICE;
            }
        }

        return 0;
    }

    /**
     * Same choice as getNextTypeFromHttp403 without the update branch, except that a non-zero
     * httpToken skips the https retry even for an untrusted plain-http entry. The cached host info
     * is always dropped first.
     */
    private int getNextTypeFromHttp404(UrlEntry urlEntry, long httpToken, int[] result) {
        UrlCache cache = UrlCache.getInstance();
        cache.remove(urlEntry.getHost());
        if (httpToken == 0L && !urlEntry.isTrusted() && !urlEntry.getHostInfo().isHttps()) {
            Logger2.logInfo("<DovSource,getNextTypeFromHttp404,653>fake 404 url:" +
                    this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
            result[0] = NEXT_HTTPS;
        } else if (urlEntry.getHostInfo().getParserType() == 0) {
            result[0] = NEXT_LOCAL_PARSE;
        } else if (urlEntry.getHostInfo().getParserType() == 2) {
            Logger2.logInfo("<DovSource,getNextTypeFromHttp404,658>server 404 url:" +
                    this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
            result[0] = NEXT_SERVER;
            result[1] = NEXT_HTTP_PARSE;
        } else if (urlEntry.getHostInfo().getParserType() == 1) {
            result[0] = NEXT_SERVER;
            result[1] = NEXT_URL_IP;
        } else if (urlEntry.getHostInfo().getParserType() == 3) {
            result[0] = NEXT_SERVER;
        } else {
            result[0] = NEXT_SERVICE;
        }

        return 0;
    }

    /**
     * Same choice as getNextTypeFromHttp404, but the https retry depends only on trust and the
     * current protocol.
     */
    private int getNextTypeFromNetworkError(UrlEntry urlEntry, int[] result) {
        UrlCache cache = UrlCache.getInstance();
        cache.remove(urlEntry.getHost());
        if (!urlEntry.isTrusted() && !urlEntry.getHostInfo().isHttps()) {
            result[0] = NEXT_HTTPS;
        } else if (urlEntry.getHostInfo().getParserType() == 0) {
            result[0] = NEXT_LOCAL_PARSE;
        } else if (urlEntry.getHostInfo().getParserType() == 2) {
            result[0] = NEXT_SERVER;
            result[1] = NEXT_HTTP_PARSE;
        } else if (urlEntry.getHostInfo().getParserType() == 1) {
            result[0] = NEXT_SERVER;
            result[1] = NEXT_URL_IP;
        } else if (urlEntry.getHostInfo().getParserType() == 3) {
            result[0] = NEXT_SERVER;
        } else {
            result[0] = NEXT_SERVICE;
        }

        return 0;
    }

    /**
     * Gives a playable URLInfo only when the host was resolved (code 0). Any other code yields
     * -8011. On success the report listener, if set, gets type 1 with the entry's report value.
     */
    private URLInfo buildPlayUrl(UrlEntry urlInfo, HostInfo hostInfo, boolean httpsOnly) {
        if (hostInfo.getCode() == 0) {
            URLInfo info = new URLInfo(0);
            info.setHost(urlInfo.getHost());
            info.setUrl(urlInfo.formatUrl(true, httpsOnly));
            info.setNetPoint(hostInfo.getNetPoint());
            Logger2.logInfo("<DovSource,getUrl,448>get play url:" + info.getUrl());
            if (this.reportListener != null) {
                this.reportListener.onReport(1, urlInfo.getHostInfo().getReportValue());
            }

            return info;
        } else {
            Logger2.logInfo("<DovSource,getUrl,451>error host:" + urlInfo.formatUrl(false, false));
            return new URLInfo(-8011);
        }
    }

    /**
     * Used for NEXT_HTTP: turns https off and passes true as the second formatUrl argument, unlike
     * the other builders; nextFlag is not read.
     */
    private URLInfo getUrlFromDomainParser(int nextFlag) {
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        HostInfo hostInfo = entry.getHostInfo();
        hostInfo.setHttps(false);
        hostInfo.setParseFrom(1);
        return this.buildPlayUrl(entry, hostInfo, true);
    }

    /**
     * Reuses the address already resolved for this host and only changes the protocol, so it
     * returns -8011 if that host never resolved.
     */
    private URLInfo getUrlWithProtocol(int nextFlag) {
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        HostInfo hostInfo = entry.getHostInfo();
        hostInfo.setHttps(nextFlag != 0);
        hostInfo.setParseFrom(1);
        return this.buildPlayUrl(entry, hostInfo, false);
    }

    /**
     * Restarts resolution of the current entry with parser type 1 and returns -8004 right away;
     * the result comes later through onParseEnd. Because from is 1, a failure there is not
     * followed up automatically and is only seen on the next getCurUrl.
     */
    private URLInfo getUrlFromHttpParse(int nextFlag) {
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        HostInfo hostInfo = entry.getHostInfo();
        hostInfo.reset();
        hostInfo.setHttps(nextFlag != 0);
        hostInfo.setParserType(1);
        this.startParse(entry, 1, false);
        return new URLInfo(-8004);
    }

    /**
     * Same as getUrlFromHttpParse but with parser type 2.
     */
    private URLInfo getUrlFromLocalParse(int nextFlag) {
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        HostInfo hostInfo = entry.getHostInfo();
        hostInfo.reset();
        hostInfo.setHttps(nextFlag != 0);
        hostInfo.setParserType(2);
        this.startParse(entry, 1, false);
        return new URLInfo(-8004);
    }

    /**
     * Moves the HostInfo to its next server and builds the address from it without a new parse; it
     * still fails with -8011 if the host code is not 0.
     */
    private URLInfo getUrlFromNextServer(int nextFlag) {
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        HostInfo  hostInfo = entry.getHostInfo();
        hostInfo.setHttps(nextFlag != 0);
        hostInfo.nextServer();
        hostInfo.setParseFrom(1);
        return this.buildPlayUrl(entry, hostInfo, false);
    }

    /**
     * Moves to the next URL in the row, wrapping to the first, and fails with -8011 only when the
     * row is empty. An IP url is built at once; any other url is parsed again and -8004 is
     * returned.
     */
    private URLInfo getUrlFromNextService(int nextFlag) {
        if (this.switchToNextUrl() != 0) {
            return new URLInfo(-8011);
        }

        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        HostInfo hostInfo = entry.getHostInfo();
        hostInfo.reset();
        hostInfo.setHttps(nextFlag != 0);

        // an IP url needs no host parsing
        if (entry.isIpUrl()) {
            return this.buildPlayUrl(entry, hostInfo, false);
        }
        this.startParse(entry, 1, false);
        return new URLInfo(-8004);
    }

    /**
     * Takes the first non-negative parser type from the resolver's order that this host has not
     * tried yet as its access point. When every type has been tried, it returns -8011.
     */
    private URLInfo getUrlFromAccessPoint(int nextFlag) {
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        int[] parsePoints = this.urlParser.getParserOrder();
        HostInfo hostInfo = entry.getHostInfo();
        hostInfo.setHttps(nextFlag != 0);
        int nextParseType = -1;

        // pick the first access point that has not been tried yet
        for (int tmpParseType : parsePoints) {
            if (tmpParseType >= 0 && !hostInfo.isAccessPointTried(tmpParseType)) {
                nextParseType = tmpParseType;
                break;
            }
        }

        if (nextParseType == -1) {
            return new URLInfo(-8011);
        } else {
            hostInfo.reset();
            hostInfo.setAccessPoint(nextParseType);
            this.startParse(entry, 1, false);
            return new URLInfo(-8004);
        }
    }

    /**
     * Asks the UrlRefresher for a new URL set for sourceKey. Meanwhile state is STATE_PARSED, so
     * getCurUrl answers -8004. On success it stays that way until something sets the state again,
     * such as setDataSource setting STATE_IDLE. On failure the old state is restored and -8001 is
     * returned.
     */
    private URLInfo getUrlFromUpdate(int nextFlag) {
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        Logger2.logInfo("<DovSource,getUrlFromUpdate,413>");
        int oldState = this.state;
        this.state = STATE_PARSED;
        if (this.urlRefresher != null && this.urlRefresher.refreshUrl(this.sourceKey) == 0) {
            this.urlIndex = 0;
            return new URLInfo(-8004);
        } else {
            this.state = oldState;
            return new URLInfo(-8001);
        }
    }

    /**
     * Restarts resolution with parser type 3, which uses the entry's url ip, and returns -8004
     * while it runs.
     */
    private URLInfo getUrlFromUrlParse(int nextFlag) {
        Logger2.logInfo("<VodSource,getUrlFromUrlParse,433>use url ip");
        UrlEntry entry = this.urls[this.resolutionIndex][this.urlIndex];
        HostInfo hostInfo = entry.getHostInfo();
        hostInfo.reset();
        hostInfo.setHttps(nextFlag != 0);
        hostInfo.setParserType(3);
        this.startParse(entry, 1, false);
        return new URLInfo(-8004);
    }

    /**
     * Handler-thread step for what=1 messages. It does nothing once release has cleared the
     * resolver or dispatcher. A resolve result of 0 needs nothing more here. -9003 schedules a
     * what=-2 timeout two seconds later, tagged with the current parse index. Any other result is
     * stored as the host code unless a timeout already marked it -8005. After that, only parses
     * started with from 0 move on to the next fallback or report -3 to the dispatcher.
     */
    public void parseHost(Message msg) {
        if (this.urlParser != null && this.dispatcher != null) {
            UrlEntry entry = (UrlEntry)msg.obj;
            Logger2.logInfo("<DovSource,parseHost,165>parse play url:" + entry.formatUrl(false, false));
            entry.setParseStartTime(System.currentTimeMillis());
            int result = this.urlParser.resolve(entry, this);
            if (result == 0) {
                return;
            }

            if (result == -9003) {
                Logger2.logInfo("<DovSource,parseHost,169>parse play url is callback");
                this.handler.sendMessageDelayed(this.handler.obtainMessage(-2, new ParseTask(entry, entry.getHostInfo().getParseIndex())), 2000);
            } else if (entry.getHostInfo().getCode() != -8005) {
                entry.getHostInfo().setCode(result);
                if (entry.getHostInfo().getParseFrom() != 0) {
                    return;
                }

                if (this.tryNextUrl(entry)) {
                    return;
                }

                Logger2.logInfo("<DovSource,pif()arseHost,183>parse play url error:" + result);
                this.dispatcher.sendMessage(-3, entry);
            }

            return;
        }
    }

    /**
     * Picks the next way to resolve after a failed parse and reports whether one was started.
     * Fallbacks run in order: type 2 to type 1 once, type 1 to type 3 when a url ip exists, type 1
     * to type 2 once, then the next URL in the row, starting with type 2. Example: a type 2 parse
     * fails, so type 1 is tried; a url ip lets type 3 follow; if that fails too, the next URL is
     * tried. The retried flag is cleared when leaving an entry, so the one-time switches are
     * allowed again later.
     */
    public boolean tryNextUrl(UrlEntry urlinfo) {
        synchronized(this.lock) {
            if (urlinfo.getHostInfo().getParserType() == 2 && this.urlParser.isParserEnabled(1) && !urlinfo.getHostInfo().isRetried()) {
                Logger2.logInfo("<DovSource,parseEnd,193>parse to next play url, " + urlinfo.formatUrl(false, false));
                urlinfo.getHostInfo().reset();
                urlinfo.getHostInfo().setParserType(1);
                urlinfo.getHostInfo().setRetried(true);
                this.startParse(urlinfo, urlinfo.getHostInfo().getParseFrom(), false);
                return true;
            } else if (urlinfo.getHostInfo().getParserType() == 1 && urlinfo.hasUrlIp()) {
                Logger2.logInfo("<DovSource,parseNextHost,200>use url ip, " + urlinfo.formatUrl(false, false));
                urlinfo.getHostInfo().reset();
                urlinfo.getHostInfo().setParserType(3);
                this.startParse(urlinfo, urlinfo.getHostInfo().getParseFrom(), false);
                return true;
            } else if (urlinfo.getHostInfo().getParserType() == 1 && !urlinfo.getHostInfo().isRetried()) {
                Logger2.logInfo("<DovSource,parseNextHost>switch from HTTP domain parser to LOCAL, " + urlinfo.formatUrl(false, false));
                urlinfo.getHostInfo().reset();
                urlinfo.getHostInfo().setParserType(2);
                urlinfo.getHostInfo().setRetried(true);
                this.startParse(urlinfo, urlinfo.getHostInfo().getParseFrom(), false);
                return true;
            } else {
                urlinfo.getHostInfo().setRetried(false);
                // Moving on only happens while another URL follows, so switchToNextUrl never wraps
                // here, and false means the whole row has failed.
                if (this.urls != null && this.urls[this.resolutionIndex] != null && this.urls[this.resolutionIndex].length != 0
                        && this.urlIndex < this.urls[this.resolutionIndex].length - 1) {
                    this.switchToNextUrl();
                    UrlEntry nextEntry = this.urls[this.resolutionIndex][this.urlIndex];
                    nextEntry.getHostInfo().setParserType(2);
                    Logger2.logInfo("<DovSource,parseEnd,212>parse to next play url, " + nextEntry.formatUrl(false, false));
                    this.startParse(nextEntry, nextEntry.getHostInfo().getParseFrom(), false);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Marks the host as in flight with -9003, which getCurUrl, fallbackToNextHost and
     * onParseTimeout all check, and gives it a fresh parse index. The from value is stored too: 0
     * means failures are followed up by tryNextUrl and reported to the dispatcher, any other value
     * leaves them for the next getCurUrl. The optional delay is 500 ms.
     */
    public void startParse(UrlEntry urlInfo, int from, boolean delay) {
        if (this.dispatcher != null) {
            Logger2.logInfo("<DovSource,parseStart,150>will start to parse url:" + urlInfo.formatUrl(false, false) + ", delay: " + delay);
            HostInfo hostInfo = urlInfo.getHostInfo();
            hostInfo.setCode(-9003);
            int seq = this.parseSeq++;
            hostInfo.setParseIndex(seq);
            hostInfo.setParseFrom(from);
            if (delay) {
                this.handler.sendMessageDelayed(this.handler.obtainMessage(1, urlInfo), 500);
            } else {
                this.handler.sendMessage(this.handler.obtainMessage(1, urlInfo));
            }

        }
    }

    /**
     * Handles what=-2 messages. A report record is appended first, even for stale timeouts. It
     * then acts only when the current entry still has the parse index saved in the task and the
     * parse is still in flight. In that case it cancels the resolve and marks the code -8005, so a
     * late onParseEnd keeps that code and sends no success message. Finally it falls back exactly
     * as parseHost does.
     */
    public void onParseTimeout(Message message) {
        DovSource.ParseTask parseTask = (DovSource.ParseTask)message.obj;
        if (parseTask == null) {
            return;
        }
        UrlEntry entry = parseTask.urlInfo;
        if (this.reportEnabled && entry != null) {
            Map<String, String> report = new HashMap<>();
            long now = System.currentTimeMillis();
            int code = entry.getHostInfo().getCode();
            report.put("cdn", String.valueOf(entry.getHost()));
            if (entry.getHostInfo() != null) {
                report.put("domain", String.valueOf(entry.getHostInfo().getParserType()));
            }

            report.put("code", String.valueOf(code));
            report.put("duration", String.valueOf(now - entry.getParseStartTime()));
            if (this.reportBuffer.length() < 2000){
                if (this.reportBuffer.length() == 0) {
                    this.reportBuffer.append(report.toString());
                } else {
                    this.reportBuffer.append(";").append(report.toString());
                }
            }
        }

        // urlIndex is checked against the row because the task may outlive a reset or a new data
        // source.
        if (this.urls != null && this.urls[this.resolutionIndex] != null && this.urlIndex >= 0 && this.urlIndex < this.urls[this.resolutionIndex].length) {
            // ignore timeouts of an older parse request
            if (this.urls[this.resolutionIndex][this.urlIndex].getHostInfo().getParseIndex() != parseTask.parseIndex) {
                return;
            }

            if (entry.getHostInfo().getCode() != -9003) {
                return;
            }

            Logger2.logInfo("<DovSource,parseTimeout,269>parse play url timeout." + entry.formatUrl(false, false));
            this.urlParser.cancel(entry);
            entry.getHostInfo().setCode(-8005);
            if (entry.getHostInfo().getParseFrom() != 0) {
                return;
            }

            if (this.tryNextUrl(entry)) {
                return;
            }

            // Unlike parseHost and onParseEnd, this failure notice carries no entry.
            this.dispatcher.sendEmptyMessage(-3);
        }

    }

    /**
     * Clears everything that reset clears and also drops the collaborators, the handler with its
     * queued messages, the report listener and the play report. After this, startParse and
     * parseHost do nothing because the dispatcher and resolver are null.
     */
    public void release() {
        Logger2.logInfo("DovSource release " + this);
        this.state = STATE_UNSET;
        this.urls = null;
        this.urlIndex = 0;
        this.resolutionIndex = 0;
        this.startTime = 0L;
        this.retryCount = 0;
        this.sourceKey = 0L;
        this.reportListener = null;

        this.dispatcher = null;
        this.urlParser = null;
        this.networkManager = null;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }

        if (this.playReport != null) {
            this.playReport.release();
            this.playReport = null;
        }

    }

    /**
     * Returns to STATE_UNSET and discards queued parse and timeout messages but keeps the
     * collaborators, handler, play report and report buffer, so setDataSource can be called again.
     */
    public void reset() {
        Logger2.logInfo("DovSource reset " + this);
        this.state = STATE_UNSET;
        this.urls = null;
        this.urlIndex = 0;
        this.resolutionIndex = 0;
        this.startTime = 0L;
        this.retryCount = 0;
        this.sourceKey = 0L;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Ignored unless the outer array and its first row are non-empty; later rows may be empty.
     * Entries are rebuilt under the lock, and those with no domain or with an IP host get code 0,
     * so buildPlayUrl accepts them at once. Only the first URL of row 0 is parsed here, with from
     * 0, so its failures get automatic fallback. Without a resolver, state is left as it was.
     */
    public void setDataSource(long sessionId, String[][] urls) {
        if (urls != null && urls.length != 0 && urls[0].length != 0) {
            Logger2.logInfo("<DovSource,setDataSource,49>set play url");
            int count = urls.length;
            synchronized(this.lock) {
                this.urlIndex = 0;
                this.resolutionIndex = 0;
                this.sourceKey = sessionId;
                this.startTime = System.currentTimeMillis();
                this.urls = new UrlEntry[count][];

                for(int i = 0; i < count; ++i) {
                    this.urls[i] = new UrlEntry[urls[i].length];

                    for(int j = 0; j < urls[i].length; ++j) {
                        this.urls[i][j] = new UrlEntry(urls[i][j]);
                        // urls without a host to resolve are usable right away
                        if (!this.urls[i][j].hasDomain() || this.urls[i][j].isIpUrl()) {
                            this.urls[i][j].getHostInfo().setCode(0);
                        }

                        Logger2.logInfo("<DovSource,setDataSource,65>set play url:" + urls[i][j]);
                        this.urls[i][j].setUseCache(this.useCache);
                    }
                }
            }
            if (this.urlParser != null) {
                UrlEntry first = this.urls[this.resolutionIndex][this.urlIndex];
                this.urlParser.setParserEnabled(3, first.hasUrlIp());
                if (first.hasDomain() && !first.isIpUrl()) {
                    this.startParse(this.urls[this.resolutionIndex][this.urlIndex], 0, false);
                }

                this.state = STATE_IDLE;
            }

        }
    }

    public void setUrlRefresher(UrlRefresher refresher) {
        this.urlRefresher = refresher;
    }

    public void setResolution(int resolution) {
        // Before any data is set, every index is accepted; afterwards only indexes below the row
        // count are. urlIndex is not reset.
        if (this.urls == null || resolution < this.urls.length) {
            this.resolutionIndex = resolution;
        }
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void disableReport() {
        this.reportEnabled = false;
    }

    @Override
    public void onResult(UrlEntry urlEntry, int code) {
        this.onParseEnd(urlEntry, code);
    }

    public String getReportLog() {
        return this.reportBuffer.toString();
    }

    /**
     * Copies the latest resolver and network statistics into the report before returning it;
     * returns null after release.
     */
    public PlayReport getPlayReport() {
        if (this.playReport != null && this.urlParser != null) {
            this.playReport.setParseStats(this.urlParser.getReport());
        }

        if (this.playReport != null && this.networkManager != null) {
            this.playReport.setNetworkStats(this.networkManager.getNetworkStats());
        }

        return this.playReport;
    }

    /**
     * Labels written into playReport slot 0; codes 7, 11 and unknown values all map to "NONAME".
     */
    public String getNextTypeName(int nextType) {
        switch(nextType) {
            case -1:
                return "INIT_CURRENT";
            case 0:
                return "NEXT_SERVICE";
            case 1:
                return "NEXT_SERVER";
            case 2:
                return "NEXT_ACCESSPOINT";
            case 3:
                return "NEXT_HTTPS";
            case 4:
                return "NEXT_UPDATE";
            case 5:
                return "NEXT_EXIT";
            case 6:
                return "NEXT_HTTP_PAESE";
            case 7:
            default:
                return "NONAME";
            case 8:
                return "NEXT_LOCALD_PARSE";
            case 9:
                return "NEXT_CURRENT";
            case 10:
                return "NEXT_HTTP";
        }
    }

    @Override
    public URLInfo getCurUrl() {
        if (this.state == STATE_PARSED) {
            return new URLInfo(-8004);
        }

        if (this.state == STATE_UNSET) {
            return new URLInfo(-8001);
        }

        if (this.state == STATE_DONE) {
            return new URLInfo(-8004);
        }

        if (this.urls != null && this.urls[this.resolutionIndex] != null) {
            UrlEntry urlInfo = this.urls[this.resolutionIndex][this.urlIndex];
            if (urlInfo != null) {
                HostInfo hostInfo = urlInfo.getHostInfo();
                URLInfo playUrl = this.fallbackToNextHost(urlInfo, hostInfo);
                if (playUrl == null) {
                    playUrl = this.buildPlayUrl(urlInfo, hostInfo, false);
                }

                if (this.playReport.isEmpty()) {
                    this.playReport.add(0, this.getNextTypeName(NEXT_INIT_CURRENT));
                }

                if (playUrl.getCode() != -8004 && playUrl.getCode() != -8003) {
                    this.playReport.add(1, ErrorCodes.describe(playUrl.getCode()));
                    if (playUrl.getCode() == 0) {
                        this.playReport.add(2, "host:" + playUrl.getHost() + ",url:" + playUrl.getUrl());
                    }
                }

                return playUrl;
            }
        }

        return new URLInfo(-8011);
    }

    @Override
    public URLInfo getNextUrl(int errorCode, long errorDetail) {
        URLInfo urlInfo;
        if (this.urls != null && this.urls[this.resolutionIndex] != null && this.urls[this.resolutionIndex][this.urlIndex] != null) {
            int nextType = this.getNextType(errorCode, errorDetail);
            int nextFlag = nextType >> 8; // 1 means https
            nextType &= 255;
            Logger2.logInfo("<DovSource,getNextUrl,322> nexttype is : " + nextType);
            this.playReport.add(0, this.getNextTypeName(nextType));
            switch (nextType) {
                case NEXT_SERVICE:
                    urlInfo = this.getUrlFromNextService(nextFlag);
                    break;
                case NEXT_SERVER:
                    urlInfo = this.getUrlFromNextServer(nextFlag);
                    break;
                case NEXT_ACCESSPOINT:
                    urlInfo = this.getUrlFromAccessPoint(nextFlag);
                    break;
                case NEXT_HTTPS:
                    urlInfo = this.getUrlWithProtocol(nextFlag);
                    break;
                case NEXT_UPDATE:
                    urlInfo = this.getUrlFromUpdate(nextFlag);
                    break;
                case NEXT_EXIT:
                default:
                    urlInfo = new URLInfo(-8011);
                    break;
                case NEXT_HTTP_PARSE:
                    urlInfo = this.getUrlFromHttpParse(nextFlag);
                    break;
                case NEXT_SERVER_RETRY:
                    urlInfo = this.getUrlFromNextServer(nextFlag);
                    break;
                case NEXT_LOCAL_PARSE:
                    urlInfo = this.getUrlFromLocalParse(nextFlag);
                    break;
                case NEXT_CURRENT:
                    urlInfo = new URLInfo(-8012);
                    break;
                case NEXT_URL_IP:
                    urlInfo = this.getUrlFromUrlParse(nextFlag);
                    break;
                case NEXT_HTTP:
                    urlInfo = this.getUrlFromDomainParser(nextFlag);
            }

            return urlInfo;
        } else {
            return new URLInfo(-8011);
        }
    }

    /**
     * Maps a playback error to a packed step. errorDetail bit 0 and bit 1 feed the 403 and 404
     * routines. The 404, 403 and network-error branches keep the entry's current https flag; every
     * other branch passes 0, so https is dropped unless decideNextType sets it. Reading and
     * clearing networkErrorCount here means any error other than -8007 restarts that count.
     */
    public int getNextType(int errorCode, long errorDetail) {
        int[] resultArr = new int[]{-1, -1};
        long flag0 = errorDetail & 1L; // deny reason
        long flag1 = errorDetail >> 1 & 1L; // identity sign

        UrlEntry urlInfo = this.urls[this.resolutionIndex][this.urlIndex];
        int count = this.networkErrorCount;
        this.networkErrorCount = 0;

        int useHttps;
        switch(errorCode) {
            case -1482175992:
            case -1482175736:
                Logger2.logInfo("<DovSource,getNextType,548>server http error url:" +
                        this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                resultArr[0] = NEXT_SERVICE;
                break;
            case -909194488:
                resultArr[0] = NEXT_EXIT;
                break;
            case -875574520:
                this.getNextTypeFromHttp404(urlInfo, flag1, resultArr);
                useHttps = urlInfo.getHostInfo().isHttps() ? 1 : 0;
                return this.decideNextType(resultArr[0], resultArr[1], errorCode, useHttps);
            case -858797304:
            case -808465656:
                this.getNextTypeFromHttp403(urlInfo, flag1, flag0, resultArr);
                useHttps = urlInfo.getHostInfo().isHttps() ? 1 : 0;
                return this.decideNextType(resultArr[0], resultArr[1], errorCode, useHttps);
            case -825242872:
                if (flag1 == 0L) {
                    Logger2.logInfo("<DovSource,getNextType,518>fake 401 url:" +
                            this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                    resultArr[0] = NEXT_HTTPS;
                } else {
                    Logger2.logInfo("<DovSource,getNextType,521>401 error:" +
                            this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                    resultArr[0] = NEXT_EXIT;
                }
                break;
            default:
                switch(errorCode) {
                    case -8010:
                        if (urlInfo.getHostInfo().isHttps()) {
                            resultArr[0] = NEXT_HTTP;
                        } else {
                            resultArr[0] = NEXT_SERVICE;
                        }
                        break;
                    case -8009:
                    case -8008:
                    case -8006:
                        this.getNextTypeFromNetworkError(urlInfo, resultArr);
                        useHttps = urlInfo.getHostInfo().isHttps() ? 1 : 0;
                        return this.decideNextType(resultArr[0], resultArr[1], errorCode, useHttps);
                    case -8007:
                        Logger2.logInfo("<DovSource,getNextType,562>network error:" +
                                this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                        // retry the current url a few times before switching server
                        if (count >= 3) {
                            resultArr[0] = NEXT_SERVER;
                        } else {
                            resultArr[0] = NEXT_CURRENT;
                            this.networkErrorCount = count + 1;
                        }
                        break;
                    case -8005:
                        Logger2.logInfo("<DovSource,getNextType,557>server http error timeout:" +
                                this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                        resultArr[0] = NEXT_SERVER;
                        break;
                    default:
                        Logger2.logInfo("<DovSource,getNextType,572>change next server:" +
                                this.urls[this.resolutionIndex][this.urlIndex].formatUrl(false, false));
                        resultArr[0] = NEXT_SERVER;
                }
                break;
        }

        useHttps = 0;
        return this.decideNextType(resultArr[0], resultArr[1], errorCode, useHttps);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            this.parseHost(msg);
        } else if (msg.what == -2) {
            this.onParseTimeout(msg);
        }

        return false;
    }

    public int getState() {
        return this.state;
    }

    public UrlEntry getCurrentUrlInfo() {
        // Returns null before data is set; otherwise it assumes resolutionIndex points at a row
        // that exists.
        return this.urls == null ? null : this.urls[this.resolutionIndex][this.urlIndex];
    }

    public void setOnReportListener(OnReportListener listener) {
        this.reportListener = listener;
    }

    public boolean hasMultipleUrls() {
        return this.urls != null && this.urls[this.resolutionIndex] != null && this.urls[this.resolutionIndex].length > 1;
    }

    /**
     * Marks the entry being left with parser type -1 and advances. At the end of the row it wraps
     * through retryFromStart, so it fails only when the row is missing or empty.
     */
    public int switchToNextUrl() {
        if (this.urls != null && this.urls[this.resolutionIndex] != null && this.urlIndex < this.urls[this.resolutionIndex].length - 1) {
            this.urls[this.resolutionIndex][this.urlIndex].getHostInfo().setParserType(-1);
            ++this.urlIndex;
            this.urlParser.setParserEnabled(3, this.urls[this.resolutionIndex][this.urlIndex].hasUrlIp());
            return 0;
        } else {
            return this.retryFromStart();
        }
    }

    /**
     * Records the result of a resolve. A code of -8005 left by a timeout is kept, so late results
     * only log. Setting the parse index to -1 and removing all what=-2 messages stops any pending
     * timeout. This includes timeouts for other entries. On success the host info is cached unless
     * parser type 0 was used, and the dispatcher gets 10. On failure, only parses started with
     * from 0 go on to tryNextUrl or a -3 notice with the entry.
     */
    public void onParseEnd(UrlEntry urlEntry, int errorCode) {
        if (this.state == STATE_UNSET) {
            return;
        }
        if (this.reportEnabled && urlEntry != null) {
            Map report = new HashMap();
            long now = System.currentTimeMillis();
            report.put("cdn", String.valueOf(urlEntry.getHost()));
            if (urlEntry.getHostInfo() != null) {
                report.put("domain", String.valueOf(urlEntry.getHostInfo().getParserType()));
            }

            report.put("code", String.valueOf(errorCode));
            report.put("duration", String.valueOf(now - urlEntry.getParseStartTime()));
            if (this.reportBuffer.length() < 2000) {
                if (this.reportBuffer.length() == 0) {
                    this.reportBuffer.append(report.toString());
                } else {
                    this.reportBuffer.append(";").append(report.toString());
                }
            }
        }

        int previousCode = urlEntry.getHostInfo().getCode();
        if (previousCode != -8005) {
            urlEntry.getHostInfo().setCode(errorCode);
        }

        urlEntry.getHostInfo().setParseIndex(-1);
        this.handler.removeMessages(-2);
        if (errorCode == 0) {
            Logger2.logInfo("<DovSource,parseEnd,229>parse ok play url, " + urlEntry.formatUrl(false, false));
            if (urlEntry.getHostInfo().getParserType() != 0) {
                UrlCache.getInstance().put(urlEntry.getHost(), urlEntry.getHostInfo());
            }

            if (previousCode != -8005) {
                this.dispatcher.sendEmptyMessage(10);
            }

        } else {
            if (previousCode == -8005) {
                Logger2.logInfo("<DovSource,parseEnd,240>parse ok play url error, " + urlEntry.formatUrl(false, false));
            } else {
                Logger2.logInfo("<DovSource,parseEnd,243>parse ok play url error, " + urlEntry.formatUrl(false, false));
                if (urlEntry.getHostInfo().getParseFrom() != 0) {
                    return;
                }

                if (this.tryNextUrl(urlEntry)) {
                    return;
                }

                this.dispatcher.sendMessage(-3, urlEntry);
            }

        }
    }
}
