/*
 * Carries request and response batches for one session over a TCP socket. The constructor splits
 * the configured address into host and port. establishSession opens the socket, wraps its streams,
 * runs the protocol handshake and starts a ReadingThread. Each sendRequests call marshals a batch
 * to the output and signals readResponsesMonitor, which the reading thread waits on before it
 * reads one reply batch and stores it in responses under updateResponsesMonitor. readResponses
 * takes that batch and clears the field so the next one can be stored, and a failure in the
 * reading thread is kept in readingException and reported by the next readResponses.
 */
package com.fenvetro.mobtr.net.socket;

import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.SocketProtocol;
import com.fenvetro.mobtr.net.Condition;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.net.Socket;

import org.apache.log4j.Logger;

public class SocketTransport implements SessionTransport {
    private static final Logger LOG = Logger.getLogger(SocketTransport.class);

    private final SessionParamProvider param;
    private String host;
    private int port;

    private Socket socket;
    private ReadingThread rthread;
    private SessionTransportListener listener;
    private IterativeInputStream input;
    private IterativeOutputStream output;

    private final Condition readResponsesMonitor = new Condition("readResponses");
    private final Condition updateResponsesMonitor = new Condition("updateResponses");
    private List responses; // null means: No new responses available

    /**
     * Set when a batch is sent, and cleared when its responses are taken or the session closes.
     */
    private boolean isWaitingForResponse;
    private Marshaller marshaller;

    private String debugPrefix = "(unconnected)";
    /**
     * Written by the reading thread when it stops; establishSession and closeSession clear it.
     */
    private Exception readingException;

    public SocketTransport(SessionParamProvider param) {
        this.param = param;
        String address = param.getSocketAddress();
        // Splits at the first colon, so "example:8080" gives host "example" and port 8080. An
        // address with no colon is rejected, and a non-numeric port makes parseInt throw
        // NumberFormatException.
        int index = address.indexOf(":");
        if (index == -1)
            throw new IllegalArgumentException();
        host = address.substring(0, index);
        port = Integer.parseInt(address.substring(index + 1));
    }

    public boolean isSessionEstablished() {
        // Copied to a local so the null check and isConnected see the same socket even if
        // closeSession clears the field in between.
        Socket socket = this.socket;
        return socket != null && socket.isConnected();
    }

    public List readResponses() throws TransportException {
        // Checked before anything else, so once the reading thread has died the caller gets an
        // error instead of endless null results.
        if (readingException != null) {
            throw new TransportException("Cannot read responses", readingException);
        }
        synchronized (updateResponsesMonitor) {
            List update;
            // The batch is taken and the field nulled under the lock, because the reading thread
            // refuses to store a new batch while one is still here.
            if (responses != null) {
                update = responses;
                responses = null;
                isWaitingForResponse = false;
                if (LOG.isDebugEnabled()) LOG.debug("" + debugPrefix + " read responses: " + "size=" + update.size());
            } else {
                // responses is null on this path, so null is returned to mean nothing new.
                update = responses;
                if (LOG.isDebugEnabled()) LOG.debug("" + debugPrefix + " read responses: nothing new");
            }
            // Signalled on both paths so the reading thread, which waits on this monitor before
            // storing, can go on.
            updateResponsesMonitor.signal();
            return update;
        }
    }

    public void sendRequests(List requests) throws TransportException {
        // An empty batch is only a poll, so while an earlier batch's reply is still pending it is
        // skipped and no extra read is started.
        if (requests.size() == 0 && isWaitingForResponse) {
            if (LOG.isDebugEnabled()) LOG.debug("" + debugPrefix + " send requests: skip polling");
            return;
        }
        try {
            if (LOG.isDebugEnabled()) LOG.debug("" + debugPrefix + " send requests: size=" + requests.size());
            isWaitingForResponse = true;
            marshaller.writeObjects(requests, output);
            output.next();
            // The reader is woken only after the whole batch is written and next() is called on
            // the output.
            readResponsesMonitor.signal();
        } catch (IOException ex) {
            // After a failed write the stream's state is unknown, so the session is closed before
            // the error is thrown.
            closeSession();
            throw new TransportException("Failed to send requests", ex);
        }
    }

    public boolean establishSession() throws TransportException {
        // A session can be opened only while socket is null, which closeSession restores.
        if (socket != null)
            throw new IllegalStateException();
        IOException exception = null;
        try {
            socket = new Socket(host, port);
            output = new IterativeOutputStream(socket.getOutputStream());
            input = new IterativeInputStream(socket.getInputStream());
            marshaller = param.getMarshaller();
            SocketProtocol.ServerInfo serverInfo =
                SocketProtocol.handshake(new SocketProtocol.ClientInfo(marshaller.getParams()), input, output);
            // From here on, log lines carry the session id the server returned instead of
            // "(unconnected)".
            debugPrefix = "(" + serverInfo.sessionId + ")";
            if (LOG.isDebugEnabled()) LOG.debug("" + debugPrefix + " connection established to " + param.getSocketAddress());
            // Clears any batch left from an earlier connection before the new reading thread
            // starts.
            responses = null;
            updateResponsesMonitor.signal();
            rthread = new ReadingThread(this);
            rthread.start();
        } catch (IOException ex) {
            closeSession();
            exception = ex;
        }
        if (exception != null)
            throw new TransportException("Connection failed", exception);
        // A failure left by the previous reading thread must not be reported against the new
        // session.
        readingException = null;
        return true;
    }

    public void closeSession() {
        try {
            if (socket != null) {
                // Failures while shutting down are only printed, and the finally block still
                // closes the socket.
                socket.shutdownInput();
                socket.shutdownOutput();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (socket != null)
                    socket.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // These fields are reset even if closing threw, so establishSession can run again.
        socket = null;
        readingException = null;
        marshaller = null;
        isWaitingForResponse = false;
        ReadingThread rthread = this.rthread;
        if (rthread != null) {
            rthread.interrupt();
            this.rthread = null;
        }
    }

    public void startNegotiation() { }

    public void endNegotiation() { }

    public void setSessionTransportListener(SessionTransportListener listener) {
        this.listener = listener;
    }

    /**
     * One reader per connection. It loops until interrupted, and each pass waits for a send, reads
     * one reply batch and hands it to the owner.
     */
    private static class ReadingThread extends Thread {
        private final SocketTransport owner;
        private boolean isInterrupted;
        private ArrayList newResponses;

        /**
         * A separate flag keeps isInterrupted true even after the thread's own interrupt status is
         * cleared, for example by an InterruptedException.
         */
        public void interrupt() {
            isInterrupted = true;
            super.interrupt();
        }

        public boolean isInterrupted() {
            return isInterrupted;
        }

        public void run() {
            try {
                while (!isInterrupted()) {
                    owner.readResponsesMonitor.await(0);
                    // Checked again after waking because closeSession interrupts the thread to end
                    // it.
                    if (isInterrupted())
                        throw new InterruptedException("Reading thread interrupted");
                    owner.input.next();
                    if (LOG.isDebugEnabled()) LOG.debug("" + owner.debugPrefix + " io: start reading");

                    // newResponses is empty here, because removeAll emptied it when the previous
                    // batch was stored.
                    owner.marshaller.readObjects(newResponses, owner.input);

                    if (LOG.isDebugEnabled()) LOG.debug("" + owner.debugPrefix + "io responses: " + newResponses);
                    if (LOG.isDebugEnabled()) LOG.debug("" + owner.debugPrefix + " io: read size=" + newResponses.size());

                    synchronized (owner.updateResponsesMonitor) {
                        owner.updateResponsesMonitor.await(0);
                        if (LOG.isDebugEnabled()) LOG.debug("" + owner.debugPrefix + " io: storing responses=" + newResponses.size());
                        // The previous batch must already have been taken by readResponses; if
                        // not, this exception ends the thread.
                        if (owner.responses != null)
                            throw new IllegalStateException("Responses weren't acquired: " + owner.responses);
                        // removeAll hands the current elements to the owner and gives newResponses
                        // a new array, so later reads do not write into the batch handed out.
                        owner.responses = newResponses.removeAll();
                        if (owner.listener != null)
                            owner.listener.onResponseAvailable();
                    }
                }
            } catch (Exception ex) {
                // consider all exceptions to be fatal
                owner.readingException = ex;
            }
        }

        private ReadingThread(SocketTransport owner) {
            super("SocketReader");
            this.owner = owner;
            isInterrupted = false;
            newResponses = new ArrayList();
        }
    }
}
