package com.fenvetro.mobtr.model;

/**
 * Holds the storer that live objects use to load and save their states.
 */
public final class CacheStorerFactory {
    private static CacheStorer cacheStorer = new NullCacheStorer();

    private CacheStorerFactory() {
    }

    public static synchronized CacheStorer getCacheStorer() {
        return cacheStorer;
    }

    public static synchronized void setCacheStorerImpl(CacheStorer storer) {
        if (storer == null)
            throw new NullPointerException();
        cacheStorer = storer;
    }
}
