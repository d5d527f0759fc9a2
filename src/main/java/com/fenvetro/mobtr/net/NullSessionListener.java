/*
 * Shared do-nothing session listener: each event method just writes a log4j warning naming the
 * ignored event with its argument or exception, and getDelay reports 0.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

import org.apache.log4j.Logger;

/**
 * Null session listener. This listener ignores all events, only logging them.
 */
class NullSessionListener implements SessionListener {

    static NullSessionListener getInstance() {
        return INSTANCE;
    }

    /**
     * Always 0, whatever the session does.
     */
    public int getDelay() {
        return 0;
    }

	public void establismentFailed(TransportException e) {
		// The exception is passed as the throwable argument, so its stack trace is logged too.
		log.warn("SessionListener.establismentFailed() event ignored: ", e);		
    }

    public void establismentSucceded() {
		log.warn("SessionListener.establismentSucceded() event ignored");		
    }
    
    public void negotiationComplete(List negotiatedParameters) {
        log.warn("SessionListener.negotiationComplete(" + negotiatedParameters + ") ignored");
    }
    
    public void negotiationStarted(List parametersToNegotiate) {
        log.warn("SessionListener.negotiationStarted(" + parametersToNegotiate + ") ignored");
    }

    public void sessionReset(TransportException e) {
		log.warn("SessionListener.sessionReset() event ignored: ", e);		
    }
    
	public void setSessionNotResponding(boolean isNotResponding) {
		log.warn("SessionListener.setSessionNotResponding(" + isNotResponding +") event ignored");
	}
	
	public void unrecoverableError(RuntimeException e) {
		log.warn("SessionListener.unrecoverableError() event ignored: ", e);		
	}

	private static final Logger log = Logger.getLogger(NullSessionListener.class);
    /**
     * Created when the class loads, so getInstance returns this object from its first call.
     */
    private static NullSessionListener INSTANCE = new NullSessionListener();
}
