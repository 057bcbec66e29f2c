/*
 * Resolves a host name with the platform lookup on a background thread. start2 marks the entry as
 * parser 2 and pending (-9003), starts the thread and returns -9003. run then fills the entry's
 * addresses, gives a success a score of 20 and reports to DomainResolver.onParseFinished. stop
 * waits for that thread before clearing state.
 */
package com.ixtavan.dov.vod;

import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalDomainParser implements java.lang.Runnable {
	
    public Thread thread;
    public UrlEntry urlInfo;
    public DomainResolver listener;
    public LocalDomainParser() {
        thread = null;
        urlInfo = null;
        listener = null;
    }
    
    public static final boolean isIpv4(String ip) {
    	if (ip.length() < 7 || ip.length() > 15) {
    		return ip.charAt(0) == '[' && ip.charAt(ip.length() - 1) == ']'; 
    	}
        String regex = "^\\[?([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}\\]?$";
        Pattern pt = Pattern.compile(regex);
        Matcher mat = pt.matcher(ip);
        return mat.find();
    }

    private int resolveLocal() {
        HostInfo info = urlInfo.getHostInfo();
        InetAddress[] ipAddress = lookupHost(urlInfo.getUrl());
        if (ipAddress == null) {
            Logger2.logInfo("<LocalDomainParser,getAllByName,21>network error.address is null");
            return -9002;
        }

        int len = ipAddress.length;
        if ( len == 0 ) {
            Logger2.logInfo("<LocalDomainParser,getAllByName,26>network error.address len is 0.");
            return -9002;
        }

        // IPv6 results are wrapped in brackets, so "::1" becomes "[::1]"; a result in neither form
        // leaves its slot unset.
        String[] addresses = info.allocateAddresses(len);
        for(int i = 0; i < len; i++) {
            if (UrlEntry.isIpv6(ipAddress[i].getHostAddress())) {
                addresses[i] = "[" + ipAddress[i].getHostAddress() + "]";
            } else if (isIpv4(ipAddress[i].getHostAddress())) {
                addresses[i] = ipAddress[i].getHostAddress();
            }
        }

        Logger2.logInfo("<LocalDomainParser,getAllByName,33>ok error.address len is"+len);
        info.setMode(2);
        return 0;
    }

    private InetAddress[] lookupHost(String hostName) {
        InetAddress[] addresses = null;
        try {
            addresses = InetAddress.getAllByName(hostName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return addresses;
    }
    
    public int start2(UrlEntry url, DomainResolver cb) {
        url.getHostInfo().setParserType(2);
        url.getHostInfo().setCode(-9003);
        urlInfo = url;
        listener = cb;
        this.thread = new Thread(this);
        this.thread.start();
        return -9003;
    }
    
    public void stop() {
        if (thread != null) {
            try {
                // Blocks until the running lookup ends; if interrupted, the thread reference is
                // kept.
                thread.join();
                thread = null;
            } catch (InterruptedException e) {
                Logger2.logInfo("<LocalDomainParser,release,84>LocalDomainParser thread release error, " + e.getMessage());
            }
        }
        listener = null;
        urlInfo = null;
    }

    @Override
    public void run() {
        try {
            int error = resolveLocal();
            if (error == 0) {
                urlInfo.getHostInfo().setScore(20);
            }
            listener.onParseFinished(2, urlInfo, error);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
