package com.fenvetro.mobtr.model;

import java.util.Hashtable;

/**
 * Keeps the stored objects in memory.
 */
public class MemoryCacheStorer implements CacheStorer {
    private final Hashtable objects = new Hashtable();

    public Object loadObject(String id) {
        return objects.get(id);
    }

    /**
     * A null object removes the id.
     */
    public void storeObject(Object object, String id) {
        if (object == null)
            objects.remove(id);
        else
            objects.put(id, object);
    }
}
