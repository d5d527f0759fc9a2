package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

/**
 * RequestDispatcher calls these in this order: establishSession, then startNegotiation,
 * sendRequests and readResponses, with endNegotiation always last. closeSession is called after a
 * TransportException.
 */
public interface SessionTransport {

    /**
     * Returns true if session has been established.
     */
    boolean isSessionEstablished();

    /**
     * Tries to establish session and return true if it is established. Can return false if fails to connect to the
     * server for some reason.
     */
    boolean establishSession() throws TransportException;

    /**
     * Clears the information about current session, so that it will be reestablished from scratch next time session
     * establishment routine is called.
     */
    void closeSession();

    /**
     * Starts the process of sending the requests.
     */
    void startNegotiation() throws TransportException;

    /**
     * Called after startNegotiation() to send the requests.
     */
    void sendRequests(List change_requests) throws TransportException;

    /**
     * Terminates the process of sending requests. Can be called after a preliminary call to startNegotiation only.
     */
    void endNegotiation();

    /**
     * Reads any available responses. If there are no responses, should return null.
     */
    List readResponses() throws TransportException;

    /**
     * Sets the listener that is notified when responses become available.
     */
    void setSessionTransportListener(SessionTransportListener listener);
}
