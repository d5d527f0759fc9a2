package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.atomic.AtomicRequestPerformer;

/**
 * An atomic request run in an AtomicRequestContext. Each execution gets a live object id of its
 * own, so actions running side by side never share a live object.
 */
public abstract class AbstractAtomicRequestPerformer extends AtomicRequestPerformer {
    private static int lastRequestNumber = 0;

    private final AtomicRequestContext context;

    public AbstractAtomicRequestPerformer(AtomicRequestContext context, LiveObjectListener listener) {
        super(context.getRegistry(), listener, context.getSynchronizer());
        this.context = context;
    }

    private static synchronized String nextLiveObjectId(Class<?> actionClass) {
        return actionClass.getSimpleName() + "-" + (++lastRequestNumber);
    }

    /**
     * Prepares and (once confirmed) sends the request. Returns false when the session is not
     * connected or preExecute refuses.
     */
    public boolean execute() {
        return performRequest(nextLiveObjectId(getClass()));
    }

    protected AtomicRequestContext getContext() {
        return context;
    }

    @Override
    protected boolean isConnected() {
        return context.isConnected();
    }
}
