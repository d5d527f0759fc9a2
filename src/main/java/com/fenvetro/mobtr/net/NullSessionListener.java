package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

import m.a.a.b;

/**
 * Null session listener. This listener ignores all events, only logging them.
 */
class NullSessionListener implements SessionListener {

    /**
     * A single shared instance, which holds no state.
     */
    static NullSessionListener getInstance() {
        return INSTANCE;
    }

    public int getDelay() {
        return 0;
    }

	public void establismentFailed(TransportException e) {
		// The exception is logged along with the ignored event.
		log.p("SessionListener.establismentFailed() event ignored: ", e);		
    }

    public void establismentSucceded() {
		log.o("SessionListener.establismentSucceded() event ignored");		
    }
    
    public void negotiationComplete(List negotiatedParameters) {
        log.o("SessionListener.negotiationComplete(" + negotiatedParameters + ") ignored");
    }
    
    public void negotiationStarted(List parametersToNegotiate) {
        log.o("SessionListener.negotiationStarted(" + parametersToNegotiate + ") ignored");
    }

    public void sessionReset(TransportException e) {
		log.p("SessionListener.sessionReset() event ignored: ", e);		
    }
    
	public void setSessionNotResponding(boolean isNotResponding) {
		log.o("SessionListener.setSessionNotResponding(" + isNotResponding +") event ignored");
	}
	
	public void unrecoverableError(RuntimeException e) {
		// Unrecoverable errors of passive sessions are only logged.
		log.p("SessionListener.unrecoverableError() event ignored: ", e);		
	}

	private static final b log = b.h(NullSessionListener.class);
    private static NullSessionListener INSTANCE = new NullSessionListener();
}
