package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * Live object represents a set of data items. Initially, user receives an empty UpdateResponse object,
 * which is specified via constructor. Then, as user's session goes on, object receives UpdateResponse diffs
 * that update its state.
 */
public abstract class LiveObject {
    /**
     * Static and shared by all live objects; when true, applyUpdate caches the current state after
     * every update.
     */
    public static boolean STORE_EACH_RESPONSE = true;

    /**
     * The constructor's cache check always sees true here, since setCacheEnabled and subclass
     * constructors can run only after it.
     */
    protected boolean cacheEnabled = true;

    private ChangeRequest pendingRequest;
    private ChangeRequest sentRequest;
    private UpdateResponse current;
    private UpdateResponse lastUpdate;
    private boolean active = true;

    private Listeners updateResponseListeners;
    private Listeners liveObjectListeners;
    /**
     * Version of the last diff handed out by retrievePendingDiff; updates with a higher version
     * are rejected.
     */
    private int waitingVersion;
    private boolean resetPending;
    private ChangeRequestListener changeRequestListener;
    private SessionResetListener sessionResetListener;
    /**
     * Read-only template that applyResponseState uses when the storer has nothing for this id.
     */
    private final UpdateResponse emptySample;

    /**
     * Constructs and initiates live object instance based on response provided.
     * <code>response</code> is used as a template for emptySample field.
     *
     * @param id       live object id
     * @param response response used for initialization
     */
    protected LiveObject(String id, UpdateResponse response) {
        updateResponseListeners = new Listeners();
        liveObjectListeners = new Listeners();

        // make a copy
        emptySample = (UpdateResponse) response.clone();
        emptySample.changeRequest().setId(id);
        emptySample.setReadOnly();
        // load cache
        CacheStorer preloader = CacheStorerFactory.getCacheStorer();
        // restoring contents from cache
        UpdateResponse resp = (UpdateResponse) preloader.loadObject(id);
        // A cached response is used only when one exists and isStoredResponseValid accepts it.
        if (cacheEnabled && resp != null && isStoredResponseValid(resp)) {
            resp.patchEmpty();
            current = resp;
        } else {
            // The caller's response object becomes current: its id is overwritten and it is set
            // read-only.
            current = response;
            response.changeRequest().setId(id);
            current.setReadOnly();
        }

        // All four states start from the same response, and waitingVersion starts at its version.
        lastUpdate = current;
        pendingRequest = current.getChangeRequest();
        sentRequest = current.getChangeRequest();
        waitingVersion = pendingRequest.getRequestVersion();
        // A non-empty starting request marks a reset, so the first retrievePendingDiff resends the
        // full request.
        resetPending = !pendingRequest.isEmpty();
    }

    /**
     * Processes update response and returns true if new state is different from previous one.
     *
     * @param updateResponse update response to process
     * @return true if new state is different from previous one
     */
    private synchronized boolean applyUpdateImpl(UpdateResponse updateResponse) {
        // check preconditions
        if (!getId().equals(updateResponse.getChangeRequest().getId())) {
            throw new IllegalArgumentException("Update with wrong id: "
                    + getId() + " != " + updateResponse.getChangeRequest().getId());
        }
        // Replies to earlier versions are accepted; a version newer than the last diff sent cannot
        // be a reply.
        if (waitingVersion < updateResponse.getChangeRequest().getRequestVersion()) {
            throw new IllegalStateException("Update for unexpected version: "
                    + waitingVersion + " != " + updateResponse.getChangeRequest().getRequestVersion());
        }
        // update last update
        updateResponse.patch(lastUpdate);
        lastUpdate = updateResponse;
        // if update is stale, then wait for next one
        if (updateResponse.getChangeRequest().getRequestVersion() != pendingRequest.getRequestVersion()) {
            return false;
        }
        // update current
        processUpdate(current, lastUpdate);
        current = lastUpdate;
        return true;
    }

    /**
     * Fires a live object event.
     */
    private void fireLiveObjectEvent(int eventType) {
        liveObjectListeners.fireEvent(new LiveObjectEvent(this, eventType));
    }

    /**
     * Fires update received for listeners.
     */
    private void fireUpdateReceived() {
        updateResponseListeners.fireEvent(this);
    }

    private boolean hasPendingDiffImpl() {
        // check if inactive
        if (!isActive()) {
            // An inactive object never has anything to send.
            return false;
        }
        // check if there is a reset to perform
        if (resetPending) {
            // return true unless emptyUpdate and upToDate
            return (pendingRequest.isActionRequest() || pendingRequest.isEmpty()) ? !isUpToDate() : true;
        }

        // check if there is not applies update for sent request
        if (waitingVersion == lastUpdate.getChangeRequest().getRequestVersion()) {
            // return true if not up to date
            return !isUpToDate();
        }
        // still waiting for update
        return false;
    }

    private synchronized boolean requestChangeImpl(ChangeRequest changeRequest, boolean force) {
        if (!changeRequest.isComplete()) {
            throw new IllegalStateException("must be complete");
        }
        // check base preconditions
        if (!getId().equals(changeRequest.getId())) {
            throw new IllegalArgumentException("Request with wrong id: "
                    + getId() + " != " + changeRequest.getId());
        }

        // peek some optimization
        if (!force && active && compareRequests(changeRequest, pendingRequest)) {
            return false;
        }

        // A new or forced request takes the next version and is made read-only, so callers must
        // not modify it afterwards.
        if (force || !changeRequest.equals(sentRequest)) {
            changeRequest.setRequestVersion(pendingRequest.getRequestVersion() + 1);
            pendingRequest = changeRequest;
            changeRequest.setReadOnly();
        } else {
            // Asking again for what was last sent drops the unsent request and keeps the sent
            // request's version.
            pendingRequest = sentRequest;
        }

        active = true;
        // Listeners are called while this object's lock is held.
        fireLiveObjectEvent(isUpToDate() ? LiveObjectEvent.UPTODATE : LiveObjectEvent.NOTUPTODATE);
        return true;
    }

    public static void setStoreEachResponse(boolean storeEachResponse) {
        LiveObject.STORE_EACH_RESPONSE = storeEachResponse;
    }

    private synchronized void storeResponse() {
        // diffEmpty is applied to a clone, not to current.
        UpdateResponse clone = (UpdateResponse) ((UpdateResponse) this.current.clone()).diffEmpty();

        // Unlike storeResponseFinal, this also checks cacheEnabled.
        if (cacheEnabled && isStoreResponseEnabled()) {
            CacheStorer preloader = CacheStorerFactory.getCacheStorer();
            // storing
            preloader.storeObject(clone, this.current.getChangeRequest().getId());
        }
    }

    /**
     * Adds LiveObjectListener to this live object.
     *
     * @param listener LiveObjectListener to add
     */
    public void addLiveObjectListener(LiveObjectListener listener) {
        // Wrapping is safe for removal because adapters compare equal when their wrapped listeners
        // are equal.
        liveObjectListeners.add(new LiveObjectListenerAdapter(listener));
    }

    /**
     * Adds UpdateResponseListener to this live object.
     *
     * @param listener UpdateResponseListener to add
     */
    public void addUpdateResponseListener(UpdateResponseListener listener) {
        updateResponseListeners.add(new UpdateResponseListenerAdapter(listener));
    }

    /**
     * Applies state loaded from storer.
     *
     * @param cacheStorer the storer
     */
    synchronized void applyResponseState(CacheStorer cacheStorer) {
        UpdateResponse newResponse = (UpdateResponse) cacheStorer.loadObject(getId());

        if (newResponse != null) {
            newResponse.patchEmpty();
        } else {
            newResponse = emptySample;
        }

        // Must run before the fields below are replaced, because it reads current, sentRequest and
        // pendingRequest.
        ChangeRequest pendingChange = reconcileRequest(newResponse);
        current = newResponse;
        lastUpdate = newResponse;
        pendingRequest = newResponse.getChangeRequest();
        sentRequest = newResponse.getChangeRequest();
        // Aligning waitingVersion with the loaded version means no reply is expected for it.
        waitingVersion = pendingRequest.getRequestVersion();
        // Only non-action changes are replayed; requestChange gives them the loaded version + 1,
        // unless they match the pending or sent request.
        if (pendingChange != null && !pendingChange.isActionRequest()) {
            requestChange(pendingChange);
        }

        // Set after requestChange, which always sets active to true, so the hook has the final
        // say.
        active = isActiveAfterResponseStateChanged();
        resetSession();
        fireLiveObjectEvent(active
                ? (isUpToDate() ? LiveObjectEvent.UPTODATE : LiveObjectEvent.NOTUPTODATE) : LiveObjectEvent.INACTIVE);
    }

    /**
     * Processes update. Updates current state and info, 'state changed' events fire if needed.
     *
     * @param updateResponse update response to process
     */
    public void applyUpdate(UpdateResponse updateResponse) {
        // Captured first so the up-to-date event fires only when the state actually flips.
        boolean wasUpToDate = isUpToDate();
        // compute new state
        if (applyUpdateImpl(updateResponse)) {
            // fire update received
            fireUpdateReceived();
            // state changed -> fire event
            fireLiveObjectEvent(LiveObjectEvent.DATACHANGED);
        }
        // Runs even for stale updates, since any reply can let the next diff be sent.
        fireChangeRequestedIfNeeded();
        if (STORE_EACH_RESPONSE) {
            storeResponse();
        }
        // fire state up to date / not up to date event if it changed
        if (wasUpToDate != isUpToDate()) {
            fireLiveObjectEvent(wasUpToDate ? LiveObjectEvent.NOTUPTODATE : LiveObjectEvent.UPTODATE);
        }
    }

    /**
     * Compares two change requests to see if they are equivalent.
     */
    protected boolean compareRequests(ChangeRequest o1, ChangeRequest o2) {
        return o1.equals(o2);
    }

    void fireChangeRequestedIfNeeded() {
        // The field is read once, so clearing it concurrently cannot cause a null dereference
        // between the check and the call.
        ChangeRequestListener changeRequestListener = this.changeRequestListener;
        if (changeRequestListener != null && hasPendingDiff()) {
            changeRequestListener.changeRequested(this);
        }
    }

    /**
     * Returns UpdateResponse representing current state of this LiveObject.
     * Returned instance is unmodifiable.
     */
    public synchronized UpdateResponse getCurrent() {
        return current;
    }

    protected Listeners getCurrentLiveObjectListeners() {
        return liveObjectListeners;
    }

    protected Listeners getCurrentUpdateResponseListeners() {
        return updateResponseListeners;
    }

    /**
     * Returns id of this LiveObject, same as id of current ChangeRequest.
     */
    public synchronized String getId() {
        // Every request and update must carry this id, or it is rejected.
        return current.getChangeRequest().getId();
    }

    /**
     * Returns last (pending or sent) ChangeRequest stored by this LiveObject.
     */
    public synchronized ChangeRequest getLastRequest() {
        return pendingRequest;
    }

    /**
     * Returns true if there are some changes in the state of this LiveObject that could be sent to the server. The diff
     * is considered pending if the state was changed, but there is no suitable request object to wrap these changes and
     * begin the update procedure.
     */
    public synchronized boolean hasPendingDiff() {
        return hasPendingDiffImpl();
    }

    /**
     * Returns true if this LiveObject is active, i.e. it is allowed to make changes in the state and synchronize those
     * changes with the server.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Returns true if actual object state is up to date with pending update for this live object.
     *
     * @return true if actual object state is up to date with pending update for this live object
     */
    public synchronized boolean isUpToDate() {
        // Only versions are compared, not contents.
        return current.getChangeRequest().getRequestVersion() == pendingRequest.getRequestVersion();
    }

    /**
     * Creates and returns new empty ChangeRequest for use with this LiveObject.
     */
    public synchronized ChangeRequest newChangeRequest() {
        // The clone carries the pending version; requestChange replaces it when the request is
        // accepted.
        return (ChangeRequest) pendingRequest.clone();
    }

    /**
     * Compares <code>newResponse</code> with current state of this object and returns a change request
     * built from the pending (or sent) request, versioned like <code>newResponse</code>.
     */
    protected ChangeRequest reconcileRequest(UpdateResponse newResponse) {
        ChangeRequest clientChange = getCurrent().getChangeRequest();
        ChangeRequest serverChange = newResponse.getChangeRequest();

        // The result always equals pendingRequest; the current request is kept only when it is
        // non-empty and equals both sentRequest and pendingRequest.
        if (clientChange.isEmpty() || !sentRequest.equals(clientChange))
            clientChange = sentRequest;
        if (clientChange.isEmpty() || !pendingRequest.equals(clientChange))
            clientChange = pendingRequest;
        clientChange = (ChangeRequest) clientChange.change();
        // Taking the server's version lets requestChange assign the next one after it.
        clientChange.setRequestVersion(serverChange.getRequestVersion());
        return clientChange;
    }

    /**
     * Removes LiveObjectListener from this live object.
     *
     * @param listener LiveObjectListener to remove
     */
    public void removeLiveObjectListener(LiveObjectListener listener) {
        liveObjectListeners.remove(new LiveObjectListenerAdapter(listener));
    }

    /**
     * Removes UpdateResponseListener from this live object.
     *
     * @param listener UpdateResponseListener to remove
     */
    public void removeUpdateResponseListener(UpdateResponseListener listener) {
        updateResponseListeners.remove(new UpdateResponseListenerAdapter(listener));
    }

    public void requestChange(ChangeRequest changeRequest) {
        requestChange(changeRequest, false);
    }

    public void resetSession() {
        resetSessionImpl();
        fireChangeRequestedIfNeeded();
        SessionResetListener sessionResetListener = this.sessionResetListener;
        if (sessionResetListener != null) {
            sessionResetListener.onSessionReset(this);
        }
    }

    /**
     * Marks a session reset as pending; it is performed when the next pending diff is retrieved.
     */
    protected synchronized void resetSessionImpl() {
        // Repeated resets before the next retrievePendingDiff collapse into one.
        if (!resetPending) {
            resetPending = true;
        }
    }

    /**
     * Returns a ChangeRequest object which must be sent to the server to synchronize modifications made to the state of
     * this LiveObject. Returns null if nothing has to be sent at the moment (for example, the pending update was
     * already retrieved).
     */
    public synchronized ChangeRequest retrievePendingDiff() {
        if (!hasPendingDiffImpl()) {
            return null;
        }
        // check if there is a reset to perform
        if (resetPending) {
            // perform reset
            resetPending = false;
            // reset parts
            lastUpdate = (UpdateResponse) lastUpdate.getEmptyInstance();
            sentRequest = (ChangeRequest) pendingRequest.getEmptyInstance();
            // action complete (if no change was set during the action)
            if (isUpToDate()) {
                // advance empty new change
                pendingRequest = (ChangeRequest) pendingRequest.clone();
                // When up to date, the resend needs a fresh version for a reply to match: pending
                // 5 resends as 6.
                pendingRequest.setRequestVersion(pendingRequest.getRequestVersion() + 1);
                pendingRequest.setReadOnly();
            }
        } else {
            // check preconditions
            if (waitingVersion < lastUpdate.getChangeRequest().getRequestVersion()) {
                throw new IllegalStateException("This cannot happen: " + waitingVersion + " < "
                        + current.getChangeRequest().getRequestVersion());
            } else if (waitingVersion > lastUpdate.getChangeRequest().getRequestVersion()) {
                // there is already a pending update for previous change
                return null;
            } else if (pendingRequest.getRequestVersion() < waitingVersion) {
                throw new IllegalStateException("This cannot happen: " + pendingRequest.getRequestVersion() + " < "
                        + waitingVersion);
            } else if (pendingRequest.getRequestVersion() == waitingVersion) {
                // all updates applied -> nothing to send
                return null;
            }
        }
        // make a new change request
        ChangeRequest diff = (ChangeRequest) pendingRequest.clone();
        // Contains only changes since the last sent request, and keeps the pending version.
        diff.diff(sentRequest);
        sentRequest = pendingRequest;
        // Until a reply for this version arrives, further calls return null.
        waitingVersion = diff.getRequestVersion();
        return diff;
    }

    public void setCacheEnabled(boolean value) {
        this.cacheEnabled = value;
    }

    synchronized void setChangeRequestListener(ChangeRequestListener changeRequestListener) {
        this.changeRequestListener = changeRequestListener;
    }

    /**
     * Register session reset listener.
     */
    public void setSessionResetListener(SessionResetListener sessionResetListener) {
        this.sessionResetListener = sessionResetListener;
    }

    /**
     * Prepares LiveObject for destruction and saves the last response state.
     *
     * @param cacheStorer the storer
     */
    synchronized void storeResponseFinal(CacheStorer cacheStorer) {
        // Unlike storeResponse, this ignores cacheEnabled.
        if (isStoreResponseEnabled()) {
            UpdateResponse current = (UpdateResponse) ((UpdateResponse) this.current.clone()).diffEmpty();
            cacheStorer.storeObject(current, getId());
        }
    }

    /**
     * Saves current response state (current merged update) using cacheStorer as the tool.
     *
     * @param cacheStorer the storer
     */
    synchronized void storeResponseState(CacheStorer cacheStorer) {
        if (isStoreResponseEnabled()) {
            // Stores current itself, without the diffEmpty step used by the other store methods.
            cacheStorer.storeObject(current, getId());
        }
    }

    /**
     * <p>Requests a change of state. A request equal to the pending one is ignored while this object is active,
     * unless sending is forced through <code>force</code> parameter.</p>
     *
     * @param changeRequest request for change
     * @param force         force change
     */
    public void requestChange(ChangeRequest changeRequest, boolean force) {
        if (requestChangeImpl(changeRequest, force)) {
            fireChangeRequestedIfNeeded();
        }
    }

    /**
     * Returns a flag indicating if this live object should be in active state after
     * the application of stored update response state.
     *
     * @return a flag indicating if this live object should be in active state after
     * the application of stored update response state.
     */
    protected boolean isActiveAfterResponseStateChanged() {
        // Default hook: the object is always reactivated after a state load.
        return true;
    }

    /**
     * Returns true if this object stores update responses in cache.
     *
     * @return true if this object stores update responses in cache
     */
    protected boolean isStoreResponseEnabled() {
        return true;
    }

    /**
     * Returns true if stored <code>updateResponse</code> is valid and can be used as the current model.
     *
     * @param updateResponse update response loaded from cache
     * @return true if stored <code>updateResponse</code> is valid and can be used as the current model
     */
    protected boolean isStoredResponseValid(UpdateResponse updateResponse) {
        // Default hook: any cached response is accepted.
        return true;
    }

    /**
     * Notifies model about a new applied change.
     *
     * @param before state before update
     * @param after  state after update
     */
    protected void processUpdate(UpdateResponse before, UpdateResponse after) {
    }
}
