/*
 * Runs one user request at a time against a live object. performRequest checks the connection and
 * the preExecute hook, marks the performer busy, builds the live object with a listener wrapper
 * and itself as session-reset listener, then prepares the change request and passes it to
 * confirmAction together with an execute runnable and a stop runnable. performRequestImpl sends
 * the prepared request, or stops when the connection has dropped. stopAction detaches and
 * unregisters the live object and clears all per-request state, making the performer free again.
 */
package com.fenvetro.mobtr.model.atomic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.SessionResetListener;
import com.fenvetro.mobtr.model.Synchronizer;

/*
 * This abstract class represents a single Request generator and performer.
 * AtomicRequestPerformer represents basic common functionality for user
 * interaction with LiveObjects.
 *
 * Each derived class implements constructLiveObject, constructActionRequest
 * and isConnected.
 */
public abstract class AtomicRequestPerformer implements SessionResetListener {
    private final LiveObjectRegistry registry;
    private final LiveObjectListener listener;
    private final Synchronizer synchronizer;

    /**
     * True from the moment performRequest accepts a request until stopAction runs; while true, a
     * further performRequest throws.
     */
    private boolean inExecution;

    private LiveObject liveObject;
    private ChangeRequest preparedRequest;
    private PerformerListenerWrapper listenerWrapper;

    public AtomicRequestPerformer(LiveObjectRegistry registry,
                                  LiveObjectListener listener,
                                  Synchronizer synchronizer)
    {
        this.registry = registry;
        this.listener = listener;
        this.synchronizer = synchronizer;
    }

    protected abstract LiveObject constructLiveObject(String context, LiveObjectRegistry registry);

    protected abstract ChangeRequest constructActionRequest(LiveObject liveObject);

    /**
     * The confirmation carries both the execute runnable and the same stop runnable given to the
     * listener wrapper, so an override can delay the action or cancel it.
     */
    protected void confirmAction(ChangeRequest prepared, RequestConfirmation confirmation) {
        // by default action is confirmed immediately
        confirmation.confirm();        
    }

    protected abstract boolean isConnected();

    /**
     * Returning false makes performRequest return false before any state is set.
     */
    protected boolean preExecute() {
        return true;
    }

    protected void onDisconnectDetection(boolean removeListeners) {
    }

    public boolean isExecuting() {
        return inExecution;
    }

    public void onSessionReset(LiveObject lo) {
        // Identity comparison: only a reset of this performer's own live object triggers the
        // disconnect task, which is passed to the synchronizer's invokeAndWait.
        if (lo == liveObject)
            synchronizer.invokeAndWait(new AtomicRequestDisconnectRunnable(this));
    }

    /**
     * Creates the live object and prepares the request, which is sent once confirmed
     */
    public boolean performRequest(String context) {
        // Guards liveObject, preparedRequest and listenerWrapper from being overwritten;
        // stopAction must run before the next request.
        if (inExecution) {
            throw new IllegalStateException("Previous request is still executing");
        }
        if (!isConnected()) {
            // On a dropped connection the hook runs and false is returned while inExecution stays
            // false.
            onDisconnectDetection(true);
            return false;
        } else {
            if (!preExecute()) {
                return false;
            }

            inExecution = true;

            AtomicRequestStopRunnable stopRunnable = new AtomicRequestStopRunnable(this);
            listenerWrapper = new PerformerListenerWrapper(stopRunnable, listener);
            liveObject = constructLiveObject(context, registry);
            liveObject.addLiveObjectListener(listenerWrapper);

            // Registering here is what lets onSessionReset react to a reset of this object.
            liveObject.setSessionResetListener(this);

            preparedRequest = constructActionRequest(liveObject);
            AtomicRequestExecuteRunnable execRunnable = new AtomicRequestExecuteRunnable(this);
            // Returns true once the request is handed to confirmAction, whether or not
            // confirmation has happened yet.
            confirmAction(preparedRequest, new RequestConfirmation(execRunnable, stopRunnable));
            return true;
        }
    }

    void performRequestImpl() {
        // The connection is checked again because confirmation may come some time after
        // performRequest returned.
        if (!isConnected()) {
            stopAction();
            onDisconnectDetection(true);
        }
        else {
            liveObject.requestChange(preparedRequest, preparedRequest.isActionRequest());
        }
    }

    public void stopAction() {
        // Safe to call when nothing is running: each step is skipped on null, and the flags below
        // are reset in every case.
        if (liveObject != null) {
            if (listenerWrapper != null) {
                listenerWrapper.becomeInactive(liveObject);
                liveObject.removeLiveObjectListener(listenerWrapper);
                listenerWrapper = null;
            }
            // The registry may be null, since the constructor does not check it.
            if (registry != null) {
                registry.unregister(liveObject.getId());
            }
            
            liveObject.setSessionResetListener(null);
            liveObject = null;
        }        
        preparedRequest = null;
        inExecution = false;
    }
}
