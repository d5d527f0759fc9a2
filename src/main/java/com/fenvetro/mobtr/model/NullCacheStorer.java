package com.fenvetro.mobtr.model;

/**
 * Stores nothing and loads nothing.
 */
public class NullCacheStorer implements CacheStorer {
    public Object loadObject(String id) {
        return null;
    }

    public void storeObject(Object object, String id) {
    }
}
