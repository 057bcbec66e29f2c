/*
 * Exercises DomainResolver with each parser type on one UrlEntry at a time: HTTP-DNS per host
 * family, an asynchronous DnsResolver for other hosts, the system lookup, addresses carried in the
 * URL, and UrlCache. An HttpDnsServer started for each test is written into HttpDnsParser's
 * preferences so that the HTTP parser queries it. Results that arrive later reach a callback that
 * queues (entry, code) pairs, and resultFor drains that queue.
 */
package com.ixtavan.dov.vod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import httpdns.HttpDnsServer;

@RunWith(RobolectricTestRunner.class)
public class DomainResolverTest {
    HttpDnsServer dns;
    Context context;
    /**
     * The queue is filled from resolver worker threads, so it must be thread-safe.
     */
    final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
    final DovSourceCallback callback = (url, code) -> results.add(new Object[]{url, code});

    /** The code the callback reports for this entry. */
    int resultFor(UrlEntry entry) throws InterruptedException {
        // Each poll waits up to 5 s. Results for other entries are discarded until the wanted one
        // arrives, matched by identity against the given UrlEntry.
        for (Object[] r; (r = results.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (r[0] == entry) {
                return (Integer) r[1];
            }
        }
        // MIN_VALUE is returned when nothing arrived in time, so the caller's assertEquals against
        // 0 fails instead of hanging.
        return Integer.MIN_VALUE;
    }

    @Before
    public void setUp() throws Exception {
        dns = new HttpDnsServer();
        context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the server address is in place before any parser reads
        // the preferences.
        context.getSharedPreferences(HttpDnsParser.PREFS, Context.MODE_PRIVATE).edit()
                .putString(HttpDnsParser.KEY_SERVER, dns.url()).commit();
    }

    @After
    public void tearDown() {
        dns.stop();
    }

    /** A name lookup that answers later on another thread, as an asynchronous resolver does. */
    static class LaterResolver implements DnsResolver {
        public boolean supportSynchronized() { return false; }
        public String[] getAllByName(String host) { return null; }
        public void getAllByName(String host, Callback cb) {
            new Thread(() -> {
                try { Thread.sleep(100); } catch (InterruptedException ignored) { }
                // Answering after 100 ms, with one valid and one invalid address, lets the test
                // show that the resolver waits and filters.
                cb.onAddressesResolved(host, new String[]{"127.0.0.7", "not-an-ip"});
            }).start();
        }
    }

    @Test
    public void resolvesThroughEachParser() throws Exception {
        DomainResolver resolver = new DomainResolver(new LocalDomainParser(),
                new HttpDomainParser(context, new LaterResolver(), null));

        // http parser, HTTP-DNS service per host family: answers come back through the callback
        String[] hosts = {"v1.dtx-cdn.test", "v1.dws-cdn.test", "v1.dal-cdn.test"};
        // For host i the server answers with an address ending in i, and the report value is 11 +
        // i, so the three host families report 11, 12 and 13 in array order.
        for (int i = 0; i < hosts.length; i++) {
            dns.put(hosts[i], "127.0.1." + i);
            UrlEntry entry = new UrlEntry("http://" + hosts[i] + "/a.mp4");
            // resolve returns -9003 at once, and the outcome, 0, arrives later through the
            // callback.
            assertEquals(-9003, resolver.resolve(entry, callback));
            assertEquals(0, resultFor(entry));
            assertArrayEquals(new String[]{"127.0.1." + i}, entry.getHostInfo().getAddresses());
            assertEquals(11 + i, entry.getHostInfo().getReportValue());
            // formatUrl(true, false) puts the resolved address in place of the host name.
            assertEquals("http://127.0.1." + i + "/a.mp4", entry.formatUrl(true, false));
        }

        // http parser, other hosts: the asynchronous lookup is waited for; invalid addresses dropped
        UrlEntry other = new UrlEntry("http://media.example.test/a.mp4");
        // Here resolve returns 0 directly even though LaterResolver answers on another thread, and
        // only the valid address survives.
        assertEquals(0, resolver.resolve(other, callback));
        assertArrayEquals(new String[]{"127.0.0.7"}, other.getHostInfo().getAddresses());

        // local parser: the system resolver, reported from its worker thread
        UrlEntry local = new UrlEntry("http://localhost/a.mp4");
        local.getHostInfo().setParserType(2);
        assertEquals(-9003, resolver.resolve(local, callback));
        assertEquals(0, resultFor(local));
        assertTrue(Arrays.toString(local.getHostInfo().getAddresses()),
                Arrays.asList(local.getHostInfo().getAddresses()).contains("127.0.0.1"));
        // A local lookup reports 20, unlike the 11 to 13 of the HTTP-DNS hosts.
        assertEquals(20, local.getHostInfo().getReportValue());

        // url parser: the addresses the URL carries; disabled until switched on
        UrlEntry carried = new UrlEntry("http://cdn.test/a.mp4?ip=127.0.0.9");
        carried.getHostInfo().setParserType(3);
        // The URL parser returns -8001 until setParserEnabled switches it on, after which the same
        // entry resolves at once.
        assertEquals(-8001, resolver.resolve(carried, callback));
        resolver.setParserEnabled(3, true);
        assertEquals(0, resolver.resolve(carried, callback));
        // Only the host is replaced, and the ip query parameter stays in the URL.
        assertEquals("http://127.0.0.9/a.mp4?ip=127.0.0.9", carried.formatUrl(true, false));

        // cache parser: what an earlier parse stored, for URLs that allow the cache
        UrlCache.getInstance().put(local.getHost(), local.getHostInfo());
        UrlEntry cached = new UrlEntry("http://localhost/b.mp4");
        cached.setUseCache(true);
        cached.getHostInfo().setParserType(0);
        resolver.setParserEnabled(0, true);
        assertEquals(0, resolver.resolve(cached, callback));
        assertArrayEquals(local.getHostInfo().getAddresses(), cached.getHostInfo().getAddresses());
        resolver.release();
    }
}
