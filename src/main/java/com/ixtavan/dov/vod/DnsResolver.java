/*
 * supportSynchronized says whether the returning getAllByName may be used; otherwise answers come
 * through Callback, tagged with the host asked for.
 */
package com.ixtavan.dov.vod;

/** A name lookup HttpDomainParser can use: synchronous, or answering through a Callback. */
public interface DnsResolver {
    interface Callback {
        void onAddressesResolved(String host, String[] addresses);
    }

    boolean supportSynchronized();

    String[] getAllByName(String host);

    void getAllByName(String host, Callback callback);
}
