/*
 * Lazily creates and memoizes one DataHolder per class. A miss delegates to the subclass's
 * retrieve, and the result is stored so later lookups return the same instance without creating
 * another.
 */
package com.fenvetro.dxmarket.client.conf.data;

import java.util.HashMap;
import java.util.Map;

public abstract class DataHoldersCache {

    private Map<Class<? extends DataHolder>, DataHolder> holders = new HashMap<Class<? extends DataHolder>, DataHolder>();

    @SuppressWarnings("unchecked")
    public <T extends DataHolder> T getHolder(Class<? extends T> cls) {
        DataHolder dataHolder = holders.get(cls);
        if (dataHolder == null) {
            dataHolder = retrieve(cls);
            if (dataHolder != null) {
                holders.put(cls, dataHolder);
                Class<? extends DataHolder> aClass = dataHolder.getClass();
                if (!aClass.equals(cls)) {
                    holders.put(aClass, dataHolder);
                }
            }
        }
        return (T) dataHolder;
    }

    // provides a holder for a class that is not cached yet
    protected abstract DataHolder retrieve(Class<? extends DataHolder> cls);

}
