/*
 * Performs one request-response exchange per dispatchRequests call. When the registry is not
 * empty, it establishes the transport session if needed, collects pending diffs, sends them, reads
 * responses and applies them to live objects. Listener events are wrapped in
 * SessionListenerNotifier, and registry updates in ResponseDistributor; both run through the UI
 * synchronizer's invokeAndWait. A Timer task started before the exchange reports the session as
 * not responding unless the arrival of responses cancels it within the listener's delay. Transport
 * failures reset the session and make dispatchRequests return false so that the caller backs off.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fenvetro.mobtr.net.NullSynchronizer;
import com.fenvetro.mobtr.net.SessionListener;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;
import com.fenvetro.mobtr.util.UnmodifiableList;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

class DxmktRequestDispatcher {

    private final SessionTransport 					transport;
    private final LiveObjectRegistry 				registry;
    private SessionListener 						sessionListener;
 
    private Timer currentTimer;
    private TimerTask currentTask;
    private boolean currentTaskActive = false;


    /**
     * Starts as NullSynchronizer so notifications work before setUISynchronizer is called; setting
     * null makes notify and distribute skip their work.
     */
    private Synchronizer ui_synch = NullSynchronizer.getInstance();

    public DxmktRequestDispatcher(SessionTransport transport, LiveObjectRegistry registry) {
        this.transport = transport;
        this.registry = registry;
    }


    /**
     * Blocks the calling thread until the listener callback has run through the synchronizer.
     */
    public void notify(int eventType, Object argument) {
        if (ui_synch != null) ui_synch.invokeAndWait(new SessionListenerNotifier(eventType, argument));
    }

    /**
     * Runs the listener callback directly on the calling thread, bypassing the synchronizer.
     */
    public void notifySync(int eventType, Object argument)
    {
        new SessionListenerNotifier(eventType, argument).run();
    }

    /**
     * Clears registry session state before closing the transport; used both by the session's stop
     * and after a failed exchange.
     */
    void reset() {
        getRegistry().resetSession();
        transport.closeSession();
    }

    void stopTimer() {
        // A cancelled Timer cannot schedule again, so the field is cleared and the next wait task
        // creates a new Timer.
        if (currentTimer != null) {
            currentTimer.cancel();
        	currentTimer =null;
        }
    }

    public boolean dispatchRequests() {

        final boolean hasUnsentRequests = hasUnsentRequests();


        // Only an empty registry ends the call early, returning true with no network use. A
        // registry whose objects have no diffs still goes through an exchange with an empty list,
        // which lets responses be polled.
        if (!hasUnsentRequests)
        	return true;


        // -----------------------------------------------------------------------------------------------
        if(!isEstablished()){
	        // On failure the listener gets the exception, and false makes the dispatch loop back
	        // off before the next attempt.
	        try {
	            establishSession();
	            notify(SessionListenerNotifier.SESSION_ESTABLISHED, null);
	        }
	        catch (TransportException e) {
	            Log.e("DXM-MOBTR", "Unable to establish session", e.getParentException());
	            notify(SessionListenerNotifier.SESSION_ESTABLISHMENT_FAILED, e);
	            return false;
	        }
        }
        // -----------------------------------------------------------------------------------------------

        final List gathered = gatherUnsentRequests();

        gathered.size();

        // Started before sending. When an exchange returns no responses, the task keeps counting
        // instead of being rescheduled, so a silent server triggers SESSION_NOT_RESPONDING after
        // the listener's delay.
        startTaskOfWaitingOfResponse();
        // -----------------------------------------------------------------------------------------------
	    try {
	    	transport.startNegotiation();

	        notify(SessionListenerNotifier.NEG_STARTED, gathered);
	        // sending unsent requests
	        transport.sendRequests(gathered);

	        // receiving responses
	        final List responses = transport.readResponses();
	
	        // A null result means no reply is ready yet. The listener hears NEG_COMPLETE before
	        // the responses are applied, and the wait timer is cancelled only after that.
	        if (responses != null) {
	            notify(SessionListenerNotifier.NEG_COMPLETE, responses);
	            distribute(responses);
	            endTaskOfWaitingOfResponse(responses);// wrapped timer
	        }
	
	    } catch (TransportException e) {
            Log.e("DXM-MOBTR", "Resetting session due to", e.getParentException());
            // Resets the registry and transport first, so the listener sees an already reset
            // session.
            reset();
            notify(SessionListenerNotifier.SESSION_RESET, e);
	        return false;
	    }
	    finally{
	    	// Runs after success, after a null read and after a reset alike.
	    	transport.endNegotiation();
	    }
        // ----------------------------------------------------------------------------------------------
	    return true;
    }

	
    public void setSessionListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void setUISynchronizer(Synchronizer synch) {
        this.ui_synch = synch;
    }



    private void distribute(final List responses) {
        if (responses == null || responses.size() <= 0)
            return;

        if (ui_synch != null) ui_synch.invokeAndWait(new ResponseDistributor(responses, registry));
    }



    /**
     * At most one wait task counts at a time; currentTaskActive goes false when the task fires or
     * is cancelled.
     */
    private void startTaskOfWaitingOfResponse() {
        if(!currentTaskActive) {
			  //cancel existing task
			  if(currentTask != null)
				  currentTask.cancel();
			  
			  //create
			  currentTask = new TimerTask() {
				  public void run() {
					  // Runs on the Timer's thread; notify then hands the listener call to the UI
					  // synchronizer.
					  currentTaskActive = false;                  
					  DxmktRequestDispatcher.this.notify(SessionListenerNotifier.SESSION_NOT_RESPONDING, null);
				  }
			  };
		
			  //start
			  if(currentTimer == null) {
				  currentTimer=new Timer();
			  }
			      
			  // A session listener must be set before the first exchange, because its getDelay
			  // supplies the timeout in milliseconds.
			  currentTimer.schedule(currentTask, sessionListener.getDelay());
			
			  currentTaskActive = true;
		}
    }




    /**
     * Cancelling clears the active flag so the next exchange schedules a fresh task;
     * responds-timely is reported even when no task was pending.
     */
    private void endTaskOfWaitingOfResponse(final List list) {
        if (currentTask != null) {
        	currentTask.cancel();// stop counting
            currentTaskActive = false;
        }
        notify(SessionListenerNotifier.SESSION_RESPONDS_TIMELY, null);
    }

    /**
     * Collects the pending change requests of all registered live objects; no aggregation happens.
     *
     * @return a list of ChangeRequest objects, or an empty list if there are none.
     */
    private List gatherUnsentRequests() {

        // Created only when the first diff is found; with no diffs the shared
        // UnmodifiableList.EMPTY is returned instead of a new list.
        ArrayList result = null;
        for (final Enumeration it = getRegistry().getLiveObjects().elements(); it.hasMoreElements(); ) {
            final LiveObject obj = (LiveObject) it.nextElement();
            // Objects whose retrievePendingDiff returns null add nothing to the list.
            final ChangeRequest gr = obj.retrievePendingDiff();
            if (gr != null) {
                if (result == null)
                    result = new ArrayList();

                result.add(gr);
            }
        }

        return result == null ? UnmodifiableList.EMPTY : result;
    }

    private LiveObjectRegistry getRegistry() {
        return registry;
    }

    private boolean hasUnsentRequests() {
        // Tests only whether any live object is registered, not whether any has a pending diff.
        return !getRegistry().isEmpty();
    }
	
    private boolean isEstablished()
    {
        return  transport.isSessionEstablished();
    }
	
    // the transport may throw TransportException without declaring it
    private void establishSession() throws TransportException
    {
        transport.establishSession();
    }

    /**
     * All calls to {@link com.fenvetro.mobtr.net.SessionListener} must be synchronized with UI thread.
     */
    private class SessionListenerNotifier implements WeightedRunnable {
        public static final int SESSION_RESET = 0;
        public static final int SESSION_ESTABLISHMENT_FAILED = 1;
        public static final int SESSION_ESTABLISHED = 2;
        public static final int SESSION_NOT_RESPONDING = 3;
        public static final int SESSION_RESPONDS_TIMELY = 4;
        public static final int NEG_STARTED = 5;
        public static final int NEG_COMPLETE = 6;

        private final int eventType;
        private final Object argument;

        private SessionListenerNotifier(int eventType, Object argument) {
            this.eventType = eventType;
            this.argument = argument;
        }
        /**
         * Marks notifications as light work, unlike ResponseDistributor, which reports itself
         * heavy.
         */
        public boolean isHeavy() {
            return false;
        }
        public void run() {
            // Events raised before a listener is set are dropped.
            if (sessionListener == null)
                return;
            switch (eventType) {
            case SESSION_ESTABLISHMENT_FAILED:
                // The casts rely on the callers: failure and reset events carry a
                // TransportException, and the negotiation events carry a List.
                sessionListener.establismentFailed((TransportException) argument);
                break;
            case SESSION_ESTABLISHED:
                sessionListener.establismentSucceded();
                break;
            case SESSION_NOT_RESPONDING:
                sessionListener.setSessionNotResponding(true);
                break;
            case SESSION_RESPONDS_TIMELY:
                sessionListener.setSessionNotResponding(false);
                break;
            case SESSION_RESET:
                sessionListener.sessionReset((TransportException) argument);
                break;
            case NEG_STARTED:
                sessionListener.negotiationStarted((List)argument);
                break;
            case NEG_COMPLETE:
                sessionListener.negotiationComplete((List)argument);
                break;
            default:
                break;
            }
        }
	}

    /**
     * Applies a list of UpdateResponse objects to the matching live objects of the registry.
     */
    private static class ResponseDistributor implements WeightedRunnable {
        private final List responses;
        private final LiveObjectRegistry registry;

        public ResponseDistributor(final List responses, LiveObjectRegistry registry) {
            this.responses = responses;
            this.registry = registry;
        }

        public boolean isHeavy() {
            return true;
        }

        public void run() {
            if (registry == null)
                return;

            // Each response is matched to its live object by the id of its change request; unknown
            // ids are logged and skipped. Any throwable is logged and rethrown, with checked ones
            // wrapped in a RuntimeException, so the remaining responses in the list are not
            // applied.
            for (int i = 0; i < responses.size(); i++) {

				try
				{						
					final UpdateResponse ur = (UpdateResponse) responses.getElement(i);
	                final LiveObject obj = registry.getLiveObject(ur.getChangeRequest().getId());
	                if (obj == null) {
	                    Log.e("DXM-MOBTR", "Got response for unknown live object id -- " + ur);
	                }
	                else {
	                    obj.applyUpdate(ur);
	                }
				}
	            catch(java.lang.Error e)
	            {
	            	Log.e("DXM-MOBTR", "Distribute failed", e);
	                throw(e);
	            }
                catch (RuntimeException e) {
                	Log.e("DXM-MOBTR", "Distribute failed", e);
                    throw e;
                }
                catch(Throwable e)
                {
                	Log.e("DXM-MOBTR", "Distribute failed", e);
                    throw new RuntimeException(e.toString() + " " + e.getClass().toString());
                }
            }
        }
    }
}
