/*
 * Buffers live object callbacks until a delegate listener is attached, then replays them in
 * arrival order and forwards later ones directly. Each forwarded callback also updates the
 * application's atomic request listener. becomeNotUpToDate registers this instance there, and
 * every other callback clears it. dismiss detaches the delegate and clears that registration,
 * after which callbacks queue again until setDelegate is called.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.LinkedList;

public class AtomicRequestListener implements LiveObjectListener {

    private LiveObjectListener delegate;
    private final LinkedList<Runnable> missedEvents = new LinkedList<>();
    private final DXMarketApplication app;

    public AtomicRequestListener(DXMarketApplication app) {
        this.app = app;
    }

    /**
     * With no delegate the action is queued and runs later from processMissedEvents. The delegate
     * is therefore read when the action runs, not when the event arrived.
     */
    private void process(Runnable r) {
        if (delegate == null) {
            missedEvents.add(r);
        } else {
            r.run();
        }
    }

    private void processMissedEvents() {
        for (Runnable r: missedEvents) {
            r.run();
        }
        missedEvents.clear();
    }

    @Override
    public void becomeInactive(final LiveObject liveObject) {
        process(new Runnable() {
            @Override
            public void run() {
                app.setAtomicRequestListener(null);
                delegate.becomeInactive(liveObject);
            }
        });
    }

    @Override
    public void becomeNotUpToDate(final LiveObject liveObject) {
        process(new Runnable() {
            @Override
            public void run() {
                app.setAtomicRequestListener(AtomicRequestListener.this);
                delegate.becomeNotUpToDate(liveObject);
            }
        });
    }

    @Override
    public void becomeUpToDate(final LiveObject liveObject) {
        process(new Runnable() {
            @Override
            public void run() {
                app.setAtomicRequestListener(null);
                delegate.becomeUpToDate(liveObject);
            }
        });
    }

    @Override
    public void dataChanged(final LiveObject liveObject) {
        process(new Runnable() {
            @Override
            public void run() {
                app.setAtomicRequestListener(null);
                delegate.dataChanged(liveObject);
            }
        });
    }

    public void dismiss() {
        delegate = null;
        app.setAtomicRequestListener(null);
    }

    /**
     * Clears the delegate only if it is still the given listener, so a listener that has been
     * replaced cannot detach its successor.
     */
    public void removeDelegate(LiveObjectListener listener) {
        if (delegate == listener) {
            delegate = null;
        }
    }

    public void setDelegate(LiveObjectListener listener) {
        // Null is rejected because a null delegate is what makes process queue events; dismiss or
        // removeDelegate detach instead.
        if (listener == null) {
            throw new IllegalArgumentException("AtomicRequestListener delegate shall not be set to null explicitly");
        }
        delegate = listener;
        // Queued events are replayed as soon as a delegate is attached, and the queue is then
        // emptied.
        if (!missedEvents.isEmpty()) {
            processMissedEvents();
        }
    }

}
