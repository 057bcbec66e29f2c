/*
 * Resolves a host name to IP addresses for parser id 1 of DomainResolver. resolve sends names
 * containing "dtx", "dws" or "dal" to the matching specialised parser when that parser is
 * available, and all others to resolveByName. resolveByName calls the DnsResolver directly, or,
 * when it has no synchronous call, starts an asynchronous lookup and blocks on this object's
 * monitor. onAddressesResolved and cancel end that wait through the shared status field.
 * filterAddresses keeps only valid IPs and stores them in the entry's HostInfo.
 */
package com.ixtavan.dov.vod;

import android.content.Context;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpDomainParser implements com.ixtavan.dov.vod.DnsResolver.Callback {
    public DnsResolver parser;
    public DomainResolver listener;
    public UrlEntry urlInfo;
    /**
     * -1 while a lookup is awaited, 0 once addresses arrive, -2 after cancel.
     */
    public AtomicInteger status;
    public String[] resolvedAddresses;
    public DtxParser dtxParser;
    public DwsParser dwsParser;
    public DalParser dalParser;
    
    
    /**
     * Score given to a successful result: 10 from the constructor, or 11, 12 or 13 when the dtx,
     * dws or dal parser is used.
     */
    public int sourceId;
    public HttpDomainParser(Context context, DnsResolver parser, Map<String, String> config) {
        this.parser = parser;
        status = new AtomicInteger();
        dtxParser = new DtxParser(context);
        dwsParser = new DwsParser(context);
        dalParser = new DalParser(context, config);
        sourceId = 10;
    }
    
    private int filterAddresses(UrlEntry url, String[] addresses) {
        if (addresses == null || addresses.length == 0) { 
            Logger2.logInfo("<HttpDomainParser,getAllByName,55>ok error.address len is 0 or is null");
            return -9002;
        }

        HostInfo info = url.getHostInfo();
        info.setMode(6);

        int count = 0;
        int len = addresses.length;
        String[] validAddress = new String[len];
        for(int i = 0; i < len; i++) {
            if (UrlEntry.isValidIp(addresses[i])) {
                validAddress[count] = addresses[i];
                count++;
            }
        }

        if (count == 0) {
            Logger2.logInfo("all ip is error, " + Arrays.toString(addresses));
            return -9002;
        } else if (count != addresses.length) {
            String[] trimmed = new String[count];
            for(int i = 0; i < count; i++)
                trimmed[i] = validAddress[i];
            info.setAddresses(trimmed);
        } else {
           info.setAddresses(validAddress);
        }
        Logger2.logInfo("<HttpDomainParser,getAllByName,65>ok error.address len is " + len );
        return 0;
    }

    @Override
    public void onAddressesResolved(String hostname, String[] addresses) {
        resolvedAddresses = addresses; 
        status.set(0);
        // Wakes resolveByName if it is blocked; status is set first so the waiting loop sees the
        // change.
        synchronized (this) { notifyAll(); }
        // Reports to DomainResolver only while a resolve call has set listener.
        if (listener != null) {
            try {
                int error = filterAddresses(urlInfo, addresses);
                if (error == 0) {
                    urlInfo.getHostInfo().setScore(sourceId);
                }
                listener.onParseFinished(1, urlInfo, error);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    public int resolveByName(final UrlEntry url) {
        if (parser == null)
            return -8001;
        
        String[] addresses;
        if (parser.supportSynchronized()) {
            addresses = parser.getAllByName(url.getUrl());
        } else {
            status.set(-1);
            parser.getAllByName(url.getUrl(), this);
            // wait
            try {
                // Status is read under the same lock the callback notifies on, so a result that
                // arrives before wait is not missed, and the loop repeats the check after each
                // wake-up.
                synchronized (this) {
                int current = status.intValue();
                while(current == -1) {
                    this.wait();
                    current = status.intValue();
                }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A cancel (-2) yields null, which filterAddresses turns into -9002.
            addresses = status.intValue() == -2 ? null : resolvedAddresses; 
        }
        
        return filterAddresses(url, addresses);
             
    }
    
    
    public int resolve(UrlEntry url, DomainResolver cb) {
        if (parser == null) {
            return -8001;
        }
        String hostName = url.getUrl();
        if (hostName == null) {
            return -9002;
        }
        
        status.set(-1); // -1 = waiting
        listener = cb;
        HostInfo info = url.getHostInfo();
        info.setParserType(1);
        info.setMode(6);
        // -9003 marks the entry as pending until a parser finishes; any other result replaces it
        // at the end.
        info.setCode(-9003);
        int error;
        urlInfo = url;
        
        if (hostName.contains("dtx") && dtxParser.isAvailable()) {
            sourceId = 11;
            error = dtxParser.parse(hostName, this);
        } else if (hostName.contains("dws") && dwsParser.isAvailable()) {
            sourceId = 12;
            error = dwsParser.parse(hostName, this);
        } else if (hostName.contains("dal") && dalParser.isAvailable()) {
            sourceId = 13;
            error = dalParser.parse(hostName, this);
        } else {
            error = resolveByName(url);
        }
        if (error != -9003)
            info.setCode(error);
        return error;
    }
    
    public void release() {
        listener = null;
        urlInfo = null;
        parser = null;
        if (dtxParser != null) {
            dtxParser.release();
            dtxParser = null;
        }
        if (dwsParser != null) {
            dwsParser = null;
        }
        if (dalParser != null) {
            dalParser.release();
            dalParser = null;
        }
    }

    /**
     * Unblocks a waiting resolveByName, which then fails with -9002.
     */
    public void cancel() {
        status.set(-2);
        synchronized (this) { notifyAll(); }
    }
    
    public boolean isSynchronous() {
        return parser.supportSynchronized();
    }

}
