/*
 * Session that sends requests from a background "Dispatcher" thread. The constructor registers as
 * transport listener, builds a RequestDispatcher, and for the main session becomes the registry's
 * change-request listener. changeRequested, onResponseAvailable and setTIMEOUT signal a Condition
 * that is static and so shared by all instances; the thread waits on it up to TIMEOUT ms, sleeps
 * AGGREGATION_TIMEOUT ms to gather more changes, then dispatches. Stopping sets a flag and
 * interrupts the thread, which always drops the transport on exit.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.ChangeRequestListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;

import org.apache.log4j.Logger;

/*
 * Default Session class, which represents the session through which clients
 * send requests.
 */
public class DefaultSession implements Session, ChangeRequestListener, SessionTransportListener {
	private final RequestDispatcher dispatcher;
    
	public DefaultSession(SessionTransport transport) {
		this(LiveObjectRegistry.getInstance(), transport, true);
    }
    
    public DefaultSession(LiveObjectRegistry registry, SessionTransport transport, boolean isMainSession) {
        transport.setSessionTransportListener(this);
    	
		dispatcher = new RequestDispatcher(transport, registry);
				
		// session which is registered to accept new requests
		if (isMainSession) {
			// Only the main session is told about registry changes; other sessions dispatch only
			// on a signal or timeout.
			registry.setChangeRequestListener(this);
		}
    }
	
	public void changeRequested(LiveObject lo) {
        // Signalling sets the condition's flag, so a change arriving before the thread starts
        // waiting still makes the next await return at once.
        monitor.signal();
	    log.debug("change requested for " + lo.getId());
	}

	public void onResponseAvailable() {
        monitor.signal();
	}

	public void setListener(SessionListener listener) {
		dispatcher.setSessionListener(listener);
		// Kept also so the dispatch thread can report runtime errors to it.
		this.listener = listener;
	}
	
	public void setUISynchronizer(Synchronizer synchronizer) {
		dispatcher.setUISynchronizer(synchronizer);
		this.synchronizer = synchronizer;
	}
	
	public void start() {
		// A thread that is still running is kept. A new one is created only if none exists, the
		// old one was told to stop, or the old one has terminated.
		if (dispatcherThread == null || !dispatcherThread.keepRunning() || !dispatcherThread.isAlive()) {
			dispatcherThread = new DispatchThread(this);
			log.debug("Starting dispatch thread");	
			dispatcherThread.start();		
		}
	}

	public void stop() {
		dispatcherThread.stopRunning();
		dispatcher.stopTimer();
	}
    
	static class DispatchThread extends Thread {
		final DefaultSession session;
		private boolean keepRunning;
		
		public DispatchThread(DefaultSession session) {
			super("Dispatcher");
			this.session = session;
			keepRunning = true;
		}
		
		private void reportExceptionIfNecessary(final RuntimeException e) {
			// Errors are forwarded only when both listener and synchronizer are set; otherwise
			// they are dropped after ending the thread.
			if (session.listener != null && session.synchronizer != null) {
				session.synchronizer.invokeAndWait(new Runnable() { public void run()  { session.listener.unrecoverableError(e); } });
			}
		}
		
		public boolean keepRunning() {
			// Synchronized because stopRunning writes the flag from another thread.
			synchronized (this) {
				return keepRunning;
			}
		}
		
		public void run() {
			try {
				while(true) {
	                if (!keepRunning()) break;
                    log.debug("Waiting for change...");
					// Returns on a signal or after TIMEOUT ms, so with the defaults an idle
					// session still dispatches about every 300 + 50 = 350 ms.
					monitor.await(TIMEOUT);
                    if (!keepRunning()) break;
                                
                    // Changes signalled within these 50 ms are sent in the same dispatchRequests
                    // call.
                    Thread.sleep(AGGREGATION_TIMEOUT);
                    if (!keepRunning()) break;
                    
                    log.debug("Start dispatching");
					session.dispatcher.dispatchRequests();
                    log.debug("Finish dispatching");
				}
			} catch (InterruptedException e) {
                // The interrupt from stopRunning lands here when the thread is blocked in await or
                // sleep.
                log.info("Stopping request dispatching thread due to interrupt");
			} catch (RuntimeException e) {
				// A runtime error ends the loop; the thread dies, so a later start creates a fresh
				// one because isAlive is false.
				reportExceptionIfNecessary(e);
			} finally {
				try {
					// Runs on every exit path, including stop and errors.
					session.dispatcher.dropTransport();
				} catch (RuntimeException e) {
					reportExceptionIfNecessary(e);
				}
			}
		}
		
		public void stopRunning() {
			synchronized (this) {
				keepRunning = false;
				// Interrupting wakes the thread from await or sleep so it stops without waiting
				// out the timeout.
				this.interrupt();
			}
		}
	}
	
	SessionListener listener;
	private Synchronizer synchronizer;
    private DispatchThread dispatcherThread;
        
    private static long TIMEOUT = 300; 

    private static final long AGGREGATION_TIMEOUT = 50;
	private static final Condition monitor = new Condition("DefaultSession");
	private static final Logger log = Logger.getLogger(DefaultSession.class);
    
    public static synchronized long getTIMEOUT() { return TIMEOUT; }
    
    public static synchronized void setTIMEOUT(long timeout) {
        TIMEOUT = timeout;
        // Wakes the waiting thread so the new value is used from its next await onward.
        monitor.signal();
    }

}
