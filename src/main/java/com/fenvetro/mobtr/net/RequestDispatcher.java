/*
 * Runs one request/response round with the server. dispatchRequests makes sure a transport session
 * exists, then collects the pending change request of each registered live object and sends them
 * through SessionTransport. It then applies the returned responses to the matching live objects
 * inside the UI synchronizer, under one shared lock. A timer task reports the session as not
 * responding if no responses come back within the listener's delay, and it is cancelled once
 * responses have been distributed. State changes reach the optional SessionListener through
 * SessionListenerNotifier, and transport failures reset the registry's session and close the
 * transport.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;
import com.fenvetro.mobtr.util.UnmodifiableList;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * RequestDispatcher, unlike its name, does not send/receive packets itself. It delegates this work to
 * <code>SessionTransport</code> and distributes Updates to the <code>LiveObject</code>s.
 */
class RequestDispatcher {
    private static Logger log = Logger.getLogger(RequestDispatcher.class);

    /**
     * Single synchronizer that invokes incoming responses. Default implementation is NullSynchronizer.
     */
    private Synchronizer ui_sync = NullSynchronizer.getInstance();

    private final SessionTransport transport;
    private final LiveObjectRegistry registry;

    /**
     * Optional, and when it is null all notifications are dropped. It must still be set before a
     * dispatch reaches the wait timer, because that timer reads its delay.
     */
    private SessionListener session_listener;

    /**
     * The task waiting for a response. It is cancelled when responses are distributed, and
     * replaced only when no wait is active.
     */
    private TimerTask currentTask;

    /**
     * Created on the first wait and discarded by stopTimer, so a later wait creates a new one.
     */
    private Timer timer;

    /**
     * One notifier instance is shared: notifySync overwrites event_type and argument before
     * running, while notify runs a separate copy for each event.
     */
    final SessionListenerNotifier session_notifier;

    /**
     * The single shared notifier is created here, and the UI synchronizer keeps its default until
     * setUISynchronizer is called.
     */
    public RequestDispatcher(SessionTransport transport, LiveObjectRegistry registry) {
        this.transport = transport;
        this.registry = registry;
        this.session_notifier = new SessionListenerNotifier();
    }

    /**
     * <code>SessionListenerNotifier</code> is used to notify <code>SessionListener</code> of
     * <code>RequestDispatcher</code>'s state. It uses UI synchronizer to make notification ASAP in UI thread.
     */
    class SessionListenerNotifier implements Runnable {
        /**
         * Event codes that run maps to SessionListener calls. A code missing from run's switch
         * does nothing.
         */
        public static final int SESSION_RESET = 0;
        public static final int SESSION_ESTABLISHMENT_FAILED = 1;
        public static final int SESSION_ESTABLISHED = 2;

        public static final int SESSION_NOT_RESPONDING = 3;
        public static final int SESSION_RESPONDS_TIMELY = 4;

        public static final int NEG_STARTED = 5;
        public static final int NEG_COMPLETE = 6;

        /**
         * Set for each event before run. On the shared instance, each notifySync call overwrites
         * them.
         */
        private int event_type;
        private Object argument;

        private SessionListenerNotifier() {}

        /**
         * Runs through the UI synchronizer. Nothing happens when no session listener is set.
         */
        public void notify(int event_type, Object argument) {
            // Each event gets a fresh instance, so a notification from the timer thread cannot
            // overwrite the type or argument of one already handed to the synchronizer.
            SessionListenerNotifier event = new SessionListenerNotifier();
            event.event_type = event_type;
            event.argument = argument;
            if (session_listener != null) {
                ui_sync.invokeAndWait(event);
            }
        }

        /**
         * Notifies session synchronously (used for notification in RequestDispatcher)
         */
        public void notifySync(int event_type, Object argument) {
            // Writes the shared instance and runs on the caller's thread. It is used from
            // distributeResponses, which already runs inside the UI synchronizer.
            this.event_type = event_type;
            this.argument = argument;
            if (session_listener != null) {
                this.run();
            }
        }

        public void run() {
            switch (this.event_type) {
                case SESSION_ESTABLISHED:
                    session_listener.establismentSucceded();
                    break;
                case SESSION_ESTABLISHMENT_FAILED:
                    // The argument is cast according to the event: a TransportException for
                    // failure and reset, a List of requests or responses for the negotiation
                    // events, and nothing for the responding flags.
                    session_listener.establismentFailed((TransportException) argument);
                    break;
                case SESSION_RESET:
                    session_listener.sessionReset((TransportException) argument);
                    break;
                case NEG_STARTED:
                    session_listener.negotiationStarted((List) argument);
                    break;
                case NEG_COMPLETE:
                    session_listener.negotiationComplete((List) argument);
                    break;
                case SESSION_NOT_RESPONDING:
                    session_listener.setSessionNotResponding(true);
                    break;
                case SESSION_RESPONDS_TIMELY:
                    session_listener.setSessionNotResponding(false);
                    break;
            }
        }
    }

    /**
     * ResponseDistributor makes sure that only one distribution is running at a time and that responses are
     * distributed through the UI synchronizer.
     */
    private class ResponseDistributor implements Runnable {
        private List responses;

        public void distribute(List responses) {
            // A null list is ignored. An empty list is stored but never handed to the
            // synchronizer, so the UI thread is entered only when there is something to apply.
            if (responses == null)
                return; // do nothing.
            this.responses = responses;
            if (responses.size() == 0)
                return;
            ui_sync.invokeAndWait(this);
        }

        public void run() {
            // The mutex keeps two distributions from applying responses at the same time.
            synchronized (mutex) {
                try {
                    distributeResponses(responses);
                } catch (Error e) {
                    log.error("Distribute failed", e);
                    throw e; // just rethrow it
                } catch (RuntimeException e) {
                    log.error("Distribute failed", e);
                    throw e; // just rethrow it
                } catch (Throwable e) {
                    log.error("Distribute failed", e);
                    // run cannot throw checked throwables, so they are wrapped, and the message
                    // keeps both the original text and the class name.
                    throw new RuntimeException(e.toString() + " " + e.getClass().toString());
                }
            }
        }
    }

    private final boolean debug = false;
    /**
     * Lock held by ResponseDistributor.run for a whole distribution.
     */
    private final Object mutex = new Object();

    /**
     * Applies each response to the live object it belongs to.
     */
    private void distributeResponses(List responses) {
        // Responses are applied in list order. An unknown id is logged and skipped, and the loop
        // also goes on after a failed update.
        for (int i = 0; i < responses.size(); ++i) {
            UpdateResponse response = (UpdateResponse) responses.getElement(i);
            LiveObject live_object =
                    getRegistry().getLiveObject(response.getChangeRequest().getId());
            if (live_object == null) {
                log.error("Got response for unknown live object id -- " + response);
            } else {
                try {
                    // An IllegalStateException from applyUpdate resets the registry's session and
                    // closes the transport. It then synchronously reports SESSION_RESET, wrapping
                    // the original exception, and the remaining responses are still processed.
                    live_object.applyUpdate(response);
                    if (log.isDebugEnabled())
                        log.debug("applied update " + live_object.getCurrent() + "; diff=" + response);
                } catch (IllegalStateException e) {
                    log.error("Error while applying update", e);
                    log.info("Resetting session due to ", e);
                    reset();
                    session_notifier
                            .notifySync(SessionListenerNotifier.SESSION_RESET, new TransportException("Error while applying update", e));
                }
            }
        }
    }

    private void saveResponses(List responses) {
    }

    /**
     * Finishes task of waiting for response from server
     */
    private void endTaskOfWaitingOfResponse(List responses) {
        // The active flag is cleared only when a task exists. The session is then reported as
        // responding again.
        if (currentTask != null) {
            currentTask.cancel();
            currentTaskActive = false;
        }

        session_notifier.notify(SessionListenerNotifier.SESSION_RESPONDS_TIMELY, null);
    }

    /**
     * Gathers unsent requests from LiveObjects
     */
    private List gatherUnsentRequests() {
        // Stays null until the first pending request, so a round with no changes returns the
        // shared empty list without allocating.
        ArrayList unsent_requests = null;

        Enumeration e = getRegistry().getLiveObjects().elements();
        while (e.hasMoreElements()) {
            LiveObject live_object = (LiveObject) e.nextElement();
            // A null result means this live object has nothing pending.
            ChangeRequest request = live_object.retrievePendingDiff();
            if (request != null) {
                if (unsent_requests == null)
                    unsent_requests = new ArrayList();
                unsent_requests.add(request);
                String msg = "Sending request " + live_object.getLastRequest() + "; diff=" + request;
                // Action requests are logged at info level, all others only at debug level.
                if (live_object.getLastRequest().isActionRequest())
                    log.info(msg);
                else
                    log.debug(msg);
            }
        }
        return unsent_requests == null ? UnmodifiableList.EMPTY : unsent_requests;
    }

    private LiveObjectRegistry getRegistry() {
        return registry;
    }

    private boolean hasUnsentRequests() {
        // True whenever any live object is registered, even if none has a pending change. In that
        // case dispatch sends an empty request list.
        return !getRegistry().isEmpty();
    }

    /**
     * Returns true if session has been established
     */
    private boolean isEstablished() {
        return transport.isSessionEstablished();
    }

    /**
     * Resets the session of the registry and closes the transport session.
     */
    private void reset() {
        getRegistry().resetSession();
        dropTransport();
    }

    boolean currentTaskActive = false;

    /**
     * Starts task that will notify of timed out waiting for response from server.
     */
    private void startTaskOfWaitingOfResponse() {
        // While a wait is active, a new dispatch keeps the existing task, so the deadline counts
        // from the first unanswered send, not the latest one.
        if (!currentTaskActive) {
            if (currentTask != null)
                currentTask.cancel();

            currentTask = new TimerTask() {
                public void run() {
                    session_notifier.notify(SessionListenerNotifier.SESSION_NOT_RESPONDING, null);
                }
            };

            if (timer == null)
                timer = new Timer();
            // Fires once after the listener's delay in milliseconds. For example, a delay of 5000
            // reports SESSION_NOT_RESPONDING 5 s after the first unanswered send, unless
            // endTaskOfWaitingOfResponse cancels it first.
            timer.schedule(currentTask, session_listener.getDelay());
            currentTaskActive = true;
        }
    }

    /**
     * Establishes session (if not established already), gathers pending requests and passes them to session transport.
     * Then reads whatever session transport returns and updates LiveObjects with the responses.
     */
    public void dispatchRequests() {
        if (!hasUnsentRequests())
            return;

        try {
            if (!isEstablished()) {
                // A false result is only logged and the listener is told nothing. Requests are not
                // gathered, so pending diffs stay with their live objects for the next call.
                if (!transport.establishSession()) {
                    log.error("Establishing session failed");
                    return;
                }

                session_notifier.notify(SessionListenerNotifier.SESSION_ESTABLISHED, null);
            }
        } catch (TransportException e) {
            // Logs the transport-layer cause rather than the wrapper, and passes the whole
            // exception to the listener.
            log.error("Unable to establish session", e.getParentException());
            session_notifier.notify(SessionListenerNotifier.SESSION_ESTABLISHMENT_FAILED, e);
            return;
        }

        List requests = gatherUnsentRequests();

        // An empty list is still sent below and serves as a heartbeat.
        if (requests.size() == 0) {
            log.debug("Sending heartbeat request");
        }

        // Started before sending, so a transport call that hangs still produces the not-responding
        // notification.
        startTaskOfWaitingOfResponse();

        try {
            transport.startNegotiation();

            session_notifier.notify(SessionListenerNotifier.NEG_STARTED, requests);

            transport.sendRequests(requests);

            // A null result means no responses. The wait task then stays active, and the session
            // is not marked as responding.
            List responses = transport.readResponses();

            if (responses != null) {

                // Listeners see the raw responses before they are applied.
                session_notifier.notify(SessionListenerNotifier.NEG_COMPLETE, responses);

                long start = System.currentTimeMillis();
                new ResponseDistributor().distribute(responses);
                if (log.isDebugEnabled())
                    log.debug("Distribute took " + (System.currentTimeMillis() - start) + "ms");

                endTaskOfWaitingOfResponse(responses);
            }
        } catch (TransportException hec) {
            // Any transport failure after establishment resets the registry session and closes the
            // transport, so the next dispatch establishes a new session. The wait task is left
            // running.
            log.info("Resetting session due to", hec.getParentException());
            reset();

            session_notifier.notify(SessionListenerNotifier.SESSION_RESET, hec);
        } finally {
            // Runs after every outcome, including an exception thrown by startNegotiation itself.
            transport.endNegotiation();
        }
    }

    void dropTransport() {
        transport.closeSession();
    }

    /**
     * Sets UI thread synchronizer.
     */
    public void setUISynchronizer(Synchronizer sync) {
        // Replaces the default NullSynchronizer. Notifications and distributions read this field
        // at call time, so a change applies from the next event on.
        this.ui_sync = sync;
    }

    public void setSessionListener(SessionListener l) {
        this.session_listener = l;
    }

    /**
     * Cancels the timer together with its scheduled task. The next wait creates a new Timer.
     */
    void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
