package com.fenvetro.mobtr.net;

import org.apache.log4j.Logger;

/**
 * Named condition variable built on <var>wait, notifyAll</var>; details
 * are the same as for wait(), notifyAll().
 */
public class Condition {
	/**
	 * Latches a signal that arrives with no waiter. The next await consumes it and returns at
	 * once.
	 */
	private boolean signal = false;
	private final String name;

	/**
	* Construct a named condition variable.
	* @param name Descriptive name of condition
	*/
	public Condition(String name) {
		this.name = name;
	}
	
	private String buildDebugMessage(String msg) {
	  return '[' + Thread.currentThread().getName() + ']' + name + ": " + msg;
	  
	}


	/**
	* Await condition.
	* @param timeout if 0L then never wakeup if it is < 0 then throw IllegalArgumentException
	* else waits at most timeout ms.
	*/
	public void await(long timeout) throws InterruptedException {
		if (log.isDebugEnabled())
			log.debug(buildDebugMessage("await"));
	    synchronized (this) {
	        if (!signal) {	
	            long start = System.currentTimeMillis();
	            if (log.isDebugEnabled())
	            	log.debug(buildDebugMessage("will await"));	            
	            // A timeout of 0 waits until signalled. A negative timeout makes wait throw
	            // IllegalArgumentException.
	            wait(timeout);
	            if (log.isDebugEnabled())
	            	log.debug(buildDebugMessage("has been blocked for " + (System.currentTimeMillis() - start) + "ms"));	            
	        } else {
	        	if (log.isDebugEnabled())
	        		log.debug(buildDebugMessage("already signaled"));
	        }
	        // Cleared on every normal return, so the caller cannot tell a signal from a timeout.
	        signal = false;
	    }
	}

	

	/**
	 * Signal condition.
	 */
	public void signal() {
		if (log.isDebugEnabled())
			log.debug(buildDebugMessage("signal"));
		synchronized (this) {
			if (log.isDebugEnabled())
				log.debug(buildDebugMessage("notifyAll"));
			signal = true;
			// Wakes every waiter, and none of them rechecks the flag.
			notifyAll();
		}
	}

	private static final Logger log = Logger.getLogger(Condition.class);
}
