package com.fenvetro.mobtr.model;

/**
 * Keeps the last response state of live objects by live object id.
 */
public interface CacheStorer {
    /**
     * Returns the object stored for the id, or null.
     */
    Object loadObject(String id);

    void storeObject(Object object, String id);
}
