package com.fenvetro.mobtr.model;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the live objects of a session by id, in registration order. The session takes pending
 * diffs from them and applies each response to the object with the response's id.
 */
public class LiveObjectRegistry {
    private static LiveObjectRegistry instance;

    private final Hashtable byId = new Hashtable();
    private final Vector liveObjects = new Vector();
    private ChangeRequestListener changeRequestListener;

    /**
     * Returns the registry shared by the sessions that are not given one.
     */
    public static synchronized LiveObjectRegistry getInstance() {
        if (instance == null)
            instance = new LiveObjectRegistry();
        return instance;
    }

    /**
     * Adds the live object under its id and lets the change request listener know if it already
     * has something to send.
     *
     * @throws IllegalStateException if another object is registered under the same id
     */
    public void register(LiveObject lo) {
        String id = lo.getId();
        synchronized (this) {
            Object old = byId.get(id);
            if (old == lo)
                return;
            if (old != null)
                throw new IllegalStateException("Live object is already registered: " + id);
            byId.put(id, lo);
            liveObjects.addElement(lo);
            lo.setChangeRequestListener(changeRequestListener);
        }
        lo.fireChangeRequestedIfNeeded();
    }

    /**
     * Removes the live object with the id, saving its last state to the cache storer.
     */
    public void unregister(String id) {
        LiveObject lo;
        synchronized (this) {
            lo = (LiveObject) byId.remove(id);
            if (lo == null)
                return;
            liveObjects.removeElement(lo);
        }
        lo.setChangeRequestListener(null);
        lo.storeResponseFinal(CacheStorerFactory.getCacheStorer());
    }

    public synchronized LiveObject getLiveObject(String id) {
        return (LiveObject) byId.get(id);
    }

    /**
     * Returns a copy of the registered objects in registration order.
     */
    public synchronized Vector getLiveObjects() {
        return (Vector) liveObjects.clone();
    }

    public synchronized boolean isEmpty() {
        return liveObjects.isEmpty();
    }

    /**
     * Marks every live object for a full resend, as after a new connection.
     */
    public void resetSession() {
        Vector los = getLiveObjects();
        for (int i = 0; i < los.size(); i++)
            ((LiveObject) los.elementAt(i)).resetSession();
    }

    /**
     * Sets the listener of every registered object and of those registered later.
     */
    public void setChangeRequestListener(ChangeRequestListener listener) {
        Vector los;
        synchronized (this) {
            changeRequestListener = listener;
            los = (Vector) liveObjects.clone();
        }
        for (int i = 0; i < los.size(); i++)
            ((LiveObject) los.elementAt(i)).setChangeRequestListener(listener);
    }

    /**
     * Returns the current response states of all registered objects.
     */
    public CacheStorer getState() {
        CacheStorer state = new MemoryCacheStorer();
        Vector los = getLiveObjects();
        for (int i = 0; i < los.size(); i++)
            ((LiveObject) los.elementAt(i)).storeResponseState(state);
        return state;
    }

    /**
     * Loads into every registered object its state from the storer (an empty state when it has
     * none).
     */
    public void setState(CacheStorer state) {
        Vector los = getLiveObjects();
        for (int i = 0; i < los.size(); i++)
            ((LiveObject) los.elementAt(i)).applyResponseState(state);
    }
}
