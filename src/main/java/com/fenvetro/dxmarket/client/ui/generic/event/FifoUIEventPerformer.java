package com.fenvetro.dxmarket.client.ui.generic.event;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * <p> The simple implementation of {@link UIEventPerformer} interface.
 *
 * <p> The listeners are placed in FIFO queue/deque. All listeners are sequentially invoked
 * with the help of method {@link UIEventListener#onEvent(UIEvent)}, until one of the listeners
 * returned <code>true</code>
 *
 * <p> It is important to take into account, that all listeners are dealed with as weak references.
 *
 */
public class FifoUIEventPerformer implements UIEventPerformer {

    /**
     * Listeners are held weakly, so any that are garbage collected vanish and are pruned while
     * iterating. The deque's iterator is weakly consistent, so adding or removing listeners during
     * dispatch does not throw.
     */
    private Deque<WeakReference<UIEventListener>> listenerQueue = new LinkedBlockingDeque<>();

    @Override
    public void addListener(UIEventListener mUIEventListener) {
        // Appends to the tail, and duplicates are allowed: a listener added twice is called twice.
        listenerQueue.offer(new WeakReference<>(mUIEventListener));
    }

    @Override
    public void fireEvent(UIEvent event) {
        // Null events are dropped without notifying anyone.
        if (event == null) { return; }
        forwardEvent(null, event);
    }

    @Override
    public boolean forwardEvent(UIEventListener destination, UIEvent event) {
        // A null event is reported as processed, so callers stop forwarding it.
        if (event == null) { return true; }

        boolean eventProcessed = false;
        Iterator<WeakReference<UIEventListener>> iterator = listenerQueue.iterator();
        while (iterator.hasNext() && continueExecution(eventProcessed)) {

            UIEventListener listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                // The destination listener is skipped rather than called again. Resetting the flag
                // keeps the loop going. fireEvent passes null here, so no listener is skipped.
                if (listener.equals(destination)) {
                    eventProcessed = false;
                    continue;
                }

                eventProcessed = listener.onEvent(event);
            }
        }

        // Holds the result of the last listener called. With the default continueExecution it is
        // true only if some listener claimed the event.
        return eventProcessed;
    }

    protected Deque<WeakReference<UIEventListener>> getListenerQueue() {
        return listenerQueue;
    }

    public int getSize() {
        return listenerQueue.size();
    }

    @Override
    public void removeAllListeners() {
        listenerQueue.clear();
    }

    @Override
    public void removeListener(UIEventListener mUIEventListener) {
        Iterator<WeakReference<UIEventListener>> iterator = listenerQueue.iterator();

        while (iterator.hasNext()) {
            UIEventListener listener = iterator.next().get();
            // Also prunes collected references, and removes every duplicate entry of the listener.
            if (listener == null || listener.equals(mUIEventListener)) {
                iterator.remove();
            }
        }
    }

    /**
     * Checks, whether we need to process all listeners anyway irrespective of their return results
     * or stop once listener returned true.
     *
     * <p> By default iteration stops once a listener returned true.
     * Override this method in case you want to execute all listeners.
     *
     * @param eventProcessed <code>true</code> in case the last forwarded event was "processed" by listener, i.e.
     *                       listener returned <code>true</code>
     * @return <code>true</code> in case you want to keep iterating over listeners.
     */
    protected boolean continueExecution(boolean eventProcessed) {
        return !eventProcessed;
    }

}
