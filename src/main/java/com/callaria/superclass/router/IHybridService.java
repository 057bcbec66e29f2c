package com.callaria.superclass.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/** The hybrid (web) module's service, at /hybrid/hybrid_service. */
public interface IHybridService extends IProvider {
    /** Drops the cached copies of these page URLs so they load fresh. */
    void updateCache(ArrayList<String> urls);
}
