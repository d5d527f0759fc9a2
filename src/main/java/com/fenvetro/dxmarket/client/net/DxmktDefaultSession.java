/*
 * Runs a background loop that waits on a shared monitor, which registry change requests and
 * transport responses signal, and then hands pending requests to a DxmktRequestDispatcher. A
 * successful dispatch clears the reconnection delay. A failed one makes the next pass sleep for a
 * growing, randomized backoff instead of the short aggregation pause. start creates the thread if
 * none is running, and stop ends it, resets the dispatcher and cancels its timer. The listener and
 * UI synchronizer setters forward to the dispatcher, and the session also keeps them to report a
 * runtime failure of the loop.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.model.ChangeRequestListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fenvetro.mobtr.net.Condition;
import com.fenvetro.mobtr.net.Session;
import com.fenvetro.mobtr.net.SessionListener;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;

import java.util.Random;

/**
 * A session that dispatches pending change requests on a background thread;
 * the synchronizer is provided by the user via the setUISynchronizer(Synchronizer)
 */
public class DxmktDefaultSession implements Session, ChangeRequestListener, SessionTransportListener {


    /**
     * Bounds in milliseconds of the random step added to the backoff after each failed dispatch.
     */
    private static final int 	DELAY_STEP_MIN  				= 1 * 1000;
    private static final int 	DELAY_STEP_MAX  				= 3 * 1000;
    /**
     * Growth cap in milliseconds: the delay only grows while it is below this value.
     */
    private static final int 	MAX_DELAY 						= 60 * 1000;

    /**
     * Longest wait in milliseconds passed to monitor.await on each loop pass.
     */
    private static long 		TIMEOUT 						= 200;
    /**
     * Short pause in milliseconds after a wake-up so that related change requests can arrive
     * before one dispatch sends them together.
     */
    private static final long 	AGGREGATION_TIMEOUT 	        = 50;

    private final Condition 				    	monitor 	= new Condition("Dispatcher");
    private final Random 			    			random 		= new Random();
    private final DxmktRequestDispatcher 			dispatcher;

    private int 							delay        	= 0;

    private Synchronizer 					ui_synch;
    private DxmktDefaultSession.DispatchThread 	dthread;
    private SessionListener listener;

    /**
     * Registers as the transport listener so arriving responses wake the loop; registry change
     * requests also wake it, but only when listenForChanges is true.
     */
    public DxmktDefaultSession(LiveObjectRegistry registry, SessionTransport transport, boolean listenForChanges) {
        transport.setSessionTransportListener(this);

        dispatcher = new DxmktRequestDispatcher(transport, registry);

        if (listenForChanges) {
            registry.setChangeRequestListener(this);
        }
    }

    public void changeRequested(LiveObject object) {
        monitor.signal();
    }


    public void onResponseAvailable(){
        monitor.signal();
    }

    /**
     * Resets the reconnection delay to zero.
     */
    public void resetReconnectionDelay() {
        // Only clears the backoff counter; a thread already sleeping keeps sleeping for its
        // current delay.
        delay = 0;
    }


    public void setListener(SessionListener listener) {
        dispatcher.setSessionListener(listener);
        this.listener = listener;
    }

    public void setUISynchronizer(Synchronizer synch) {
        dispatcher.setUISynchronizer(synch);
        this.ui_synch = synch;
    }

    public void start() {
        // A new thread is made when none exists or the old one was told to stop; calling start
        // while a thread runs does nothing.
        if (dthread == null || !dthread.keepRunning()) {
            dthread = new DxmktDefaultSession.DispatchThread();
            dthread.start();
        }
    }

    public void stop() {
        // Stops the thread, then resets the registry session and closes the transport, and cancels
        // the response-wait timer; clearing dthread lets a later start create a fresh thread.
        if (dthread != null) {
            dthread.stopRunning();
            dispatcher.reset();
            dispatcher.stopTimer();
            dthread = null;
        }
    }



    private class DispatchThread extends Thread {
        /**
         * Read and written only while holding this thread's lock, because start and stop reach it
         * from other threads.
         */
        private boolean keepRunning = true;
        /**
         * Set after a failed dispatch so that the next pass backs off instead of retrying at once.
         */
        private boolean delayBeforeNextDispatch = false;



        public DispatchThread() {
            super("disp");
        }



        public boolean keepRunning() {
            synchronized (this) {
                return keepRunning;
            }
        }


        @Override
        public void run() {
            try {
                while (keepRunning()) {
                    monitor.await(TIMEOUT);
                    // we may have a change request, now we should spend some time and let all related change requests
                    // arrive
                    if (delayBeforeNextDispatch) {
                        // Each failed pass adds a random 1000 to 2999 ms while the delay is below
                        // 60000. For example, 59000 plus 2500 gives 61500, after which the delay
                        // stops growing but is still slept.
                        if (delay < MAX_DELAY)
                            delay += DELAY_STEP_MIN + random.nextInt(DELAY_STEP_MAX - DELAY_STEP_MIN);
                        String reason = "Connection delayed for " + delay + "ms";

                        // An interrupt from stopRunning during this sleep ends the loop through
                        // the InterruptedException handler.
                        Thread.sleep(delay);
                        delayBeforeNextDispatch = false;
                    }
                    else {
                        // wait for more updates to arrive
                        Thread.sleep(AGGREGATION_TIMEOUT);
                    }

                    // at this point of time we may lock input and send requests
                    boolean done = dispatcher.dispatchRequests();

                    // A false result means establishment or the exchange failed; true also covers
                    // the case with nothing to send.
                    if (!done)
                        delayBeforeNextDispatch = true;
                    else delay = 0;
                }
            }
            catch (InterruptedException e) {
                // just quit the thread
                Log.i("DXM-MOBTR", "Stopping request dispatching thread due to interrupt");
            }
            catch(final RuntimeException e) {
                // The catch sits outside the loop, so any runtime exception ends the thread. It is
                // only logged unless both a listener and a synchronizer are set, and then it is
                // delivered to the listener through invokeAndWait.
                if (listener == null || ui_synch == null) 
                {
                    Log.e("DXM-MOBTR", "Unrecoverable runtime exception occured!", e);                	
                }
                else
                {
                    ui_synch.invokeAndWait(new Runnable() {
                        public void run() {
                            listener.unrecoverableError(e);
                        }
                    });
                }
            }
        }

        public void stopRunning() {
            synchronized (this) {
                keepRunning = false;
                // The interrupt wakes the thread from sleep so it sees keepRunning false without
                // waiting out a long backoff.
                interrupt();
            }
        }
    }
}
