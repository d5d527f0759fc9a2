/*
 * Wraps an ordered array of transports, and on establishSession tries them from first to last
 * until one succeeds. Later calls are then forwarded to that chosen transport. The shared state is
 * currentTransport, where -1 means none is chosen; in that state the negotiation and read methods
 * throw IllegalStateException. The stored listener is handed only to the transport that
 * establishes a session, so it must be set before establishSession to take effect.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

public class SessionTransportComposite implements SessionTransport {

    /**
     * Index of the transport that established the session, or -1 when none did.
     */
    private int currentTransport = -1;
    private final SessionTransport[] transports;
    private volatile SessionTransportListener listener;

    public SessionTransportComposite(SessionTransport[] transports) {
        if (transports == null
                || transports.length == 0)
            throw new IllegalArgumentException(
                    "Array of transports is empty or null");

        this.transports = transports;
    }

    public boolean isSessionEstablished() {
        return currentTransport >= 0
                && transports[currentTransport].isSessionEstablished();
    }

    public boolean establishSession() {
        TransportException lastError = null;
        boolean established = false;

        // Always restarts from the first entry, so earlier transports are preferred even if a
        // later one worked last time.
        currentTransport = 0;
        while (!established
                && currentTransport < transports.length) {
            try {
                established = transports[currentTransport].establishSession();

                if (established)
                    transports[currentTransport]
                            .setSessionTransportListener(listener);
            } catch (Exception e) {
                // transports may throw TransportException without declaring it
                if (!(e instanceof TransportException))
                    throw (RuntimeException) e;
                // Only the last failure is kept. For example, if the first of two transports
                // throws and the second returns false, the first's exception is rethrown after the
                // index is reset to -1. If every transport returns false without throwing, the
                // method just returns false.
                lastError = (TransportException) e;
            }
            if (!established)
                currentTransport++;
        }

        if (!established) {
            currentTransport = -1;
            if (lastError != null)
                throw sneakyThrow(lastError);
        }

        return established;
    }

    public void closeSession() {
        if (currentTransport >= 0)
            transports[currentTransport].closeSession();
    }

    private void checkEstablished() {
        if (currentTransport < 0)
            throw new IllegalStateException(
                    "SessionTransportComposite: session is not established");
    }

    public void startNegotiation() throws TransportException {
        checkEstablished();
        transports[currentTransport].startNegotiation();
    }

    public void sendRequests(List change_requests) throws TransportException {
        checkEstablished();
        transports[currentTransport].sendRequests(change_requests);
    }

    public void endNegotiation() {
        checkEstablished();
        transports[currentTransport].endNegotiation();
    }

    public List readResponses() throws TransportException {
        checkEstablished();
        return transports[currentTransport].readResponses();
    }

    public void setSessionTransportListener(SessionTransportListener listener) {
        this.listener = listener;
    }

    /**
     * Throws the given exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, which lets the checked TransportException leave
        // establishSession even though that method declares no throws. The RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }

}
