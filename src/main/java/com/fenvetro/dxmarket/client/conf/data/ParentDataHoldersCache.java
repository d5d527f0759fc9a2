/*
 * Fills the holder cache by reflection. Each class not yet cached is instantiated through its
 * constructor taking a DXMarketApplication, and receives the application passed to this cache.
 */
package com.fenvetro.dxmarket.client.conf.data;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class ParentDataHoldersCache extends DataHoldersCache {

    private final DXMarketApplication application;

    public ParentDataHoldersCache(DXMarketApplication application){
        this.application = application;
    }

    protected DXMarketApplication getApp() {
        return application;
    }

    @Override
    protected DataHolder retrieve(Class<? extends DataHolder> cls) {
        try {
            // getConstructor finds only public constructors, so the class needs a public one with
            // exactly one DXMarketApplication parameter; abstract classes or other signatures fail
            // here.
            return cls.getConstructor(DXMarketApplication.class).newInstance(application);
        } catch (Exception e) {
            Log.e("DXM", e.getMessage(), e);
            Throwable cause = e.getCause();
            if (cause != null) {
                Log.e("DXM", cause.getMessage(), cause);
            }
            throw new IllegalStateException(e);
        }
    }

}
