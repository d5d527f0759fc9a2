/*
 * Implements SessionTransport over a plain TCP socket to the host:port given by the session
 * parameters. establishSession connects, writes the marshaller parameters and starts a reading
 * thread. sendRequests writes a batch and signals that thread, which reads one batch of responses
 * into the shared responses field and notifies the listener. readResponses takes and clears that
 * field and signals the reader that it may store the next batch. A reading failure is stored and
 * reported by the next readResponses, and closeSession closes the socket and interrupts the
 * reader.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.MarshallerParamsStorer;
import com.fenvetro.mobtr.net.Condition;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DxmktSocketTransport implements SessionTransport {

    /**
     * Signalled once per sent batch; the reader waits on it before reading each reply.
     */
    private final Condition readResponsesMonitor = new Condition("ReadResponses");
    /**
     * Signalled when stored responses are taken or cleared; the reader waits on it before storing
     * a new batch.
     */
    private final Condition updateReponsesMonitor = new Condition("UpdateResponses");

    private final SessionParamProvider  param;
    private SessionTransportListener    listener;
    private Marshaller                  marshaller;
    private String                      host;
    private int                         port;
    private Socket                      socket;
    private IterativeInputStream        input;
    private IterativeOutputStream       output;
    private List                        responses;
    private Exception                   readingException;
    private boolean                     isWaitingForResponse;
    private ReadingThread               rthread;


    public DxmktSocketTransport(SessionParamProvider p) {
        this.param = p;
        String addr = p.getSocketAddress();
        
        // Splits at the first colon, so "host:8080" gives host and port 8080; with no colon an
        // IllegalArgumentException is thrown, and a non-numeric port fails in parseInt.
        int i = addr.indexOf(":");
        if (i == -1)
            throw new IllegalArgumentException();
        
        host = addr.substring(0, i);
        port = Integer.parseInt(addr.substring(i + 1));
    }


    private void checkConnection() throws TransportException {
        // Each of socket, marshaller and reader thread must be present; closeSession clears all
        // three.
        if (socket == null || marshaller == null || rthread == null)
            throw new TransportException("Not connected");
    }

    public synchronized void closeSession() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
			// A failure to close is only printed, and the state below is cleared anyway.
			e.printStackTrace();
		}

		socket = null;
        readingException = null;
        marshaller = null;
        isWaitingForResponse = false;
        if (rthread != null) {
            // Interrupting makes the reader leave its loop; it stores the resulting exception in
            // readingException.
            rthread.interrupt();
            rthread = null;
        }
    }



    public synchronized boolean establishSession() {
        TransportException error = null;
        
    	// The previous session must be closed first, or establishSession throws
    	// IllegalStateException.
    	if (this.socket != null)
    		throw new IllegalStateException();
    	
    	

    	try {
	    	try {
	            Socket s = new Socket();
	    		// Assigned before connecting so that closeSession in the catch block closes a
	    		// half-open socket.
	    		this.socket = s;

	    		// Gives up after 2000 ms if the connection is not made.
	    		s.connect(new InetSocketAddress(this.host, this.port), 2000);
	
	    		this.output = new IterativeOutputStream(this.socket.getOutputStream());
	            this.input = new IterativeInputStream(this.socket.getInputStream());
	    		
	            this.marshaller = param.getMarshaller();
	            MarshallerParams p = this.marshaller.getParams();
	
	            // The marshaller parameters go out before any request so the server can read later
	            // batches.
	            MarshallerParamsStorer.writeParams(output, p);
	            output.next();
	
	    		// Drops any batch left over and signals that the new reader may store its first
	    		// batch.
	    		this.responses = null;
	            this.updateReponsesMonitor.signal();
	
	    		this.rthread = new ReadingThread();
	    		rthread.start();
	    	}
	    	catch (final IOException e) {
	    		Log.e("DXM-MOBTR", "IOException caught [" + this.host + ":" + this.port + "]", e);
	    		closeSession();

	            error = new TransportException("Connection failed", e);
	    	} 
	    	
    		// need to close session and then notify
    		if (error != null) throw error;

	    	this.readingException = null;
	    	return true;
    	}
        catch (Throwable t)
        {
        	// Rethrows the TransportException, or any other throwable, unchanged even though the
        	// interface method declares no checked exception.
        	throw sneakyThrow(t);
        }
        
    }

    // rethrows a checked exception that the interface method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast has no effect at run time, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }

    
    public boolean isSessionEstablished(){
        // Reads the unsynchronized field once so the null check and isConnected use the same
        // socket.
        Socket s = this.socket;
        return  s != null && s.isConnected();
    }



    public synchronized List readResponses() throws TransportException {
        checkConnection();

        // A failure stored by the reader is reported here as the cause of a TransportException.
        if (readingException != null)
            throw new TransportException("Cannot read responses", readingException);

        synchronized (this.updateReponsesMonitor) {
            List ret = responses;
            // Null means the reader has not stored a batch yet; the waiting flag is cleared only
            // when a batch is actually taken.
            if (responses != null) {
                responses = null;
                isWaitingForResponse = false;
            }

            // Signalled even when nothing was taken.
            this.updateReponsesMonitor.signal();
            return ret;
        }
    }

    public synchronized void sendRequests(List requests) throws TransportException {
        checkConnection();

        // While a reply is still pending, an empty batch is not sent, so polling with nothing new
        // writes nothing; an empty batch is sent when no reply is pending.
        if (requests.size() == 0 && isWaitingForResponse)
            return;

        try {
            isWaitingForResponse = true;
            marshaller.writeObjects(requests, output);
            output.next();
            // One signal per sent batch lets the reader read exactly one reply.
            readResponsesMonitor.signal();
        }
        catch (IOException e) {
            closeSession();
            throw new TransportException("Failed to send requests", e);
        }
    }




	public void setSessionTransportListener(SessionTransportListener listener) {
		this.listener = listener;		
	}


	
	public void startNegotiation() throws TransportException{
        checkConnection();
	}

	public void endNegotiation() {	
	}
	
	
	
	
	private class ReadingThread extends Thread {
        private ArrayList newResponses;

        public ReadingThread() {
			super("read");
			this.newResponses = new ArrayList();
		}

		public void run() {
			try {
				while (!isInterrupted()) {
                    // Waits for a send before reading, so the reader never reads ahead of the
                    // requests.
                    readResponsesMonitor.await(0);
					if (isInterrupted())
						throw new InterruptedException("Reading thread interrupted");

                    input.next();
					marshaller.readObjects(newResponses, input);
					synchronized (updateReponsesMonitor) {
                        updateReponsesMonitor.await(0);
						// A batch not yet taken by readResponses raises IllegalStateException,
						// which ends the thread and becomes readingException.
						if (responses != null)
							throw new IllegalStateException(
									"Old responses weren't acquired!!! responses.size() = "
											+ responses.size());

						// Moves the gathered responses into the shared field that readResponses
						// hands over.
						DxmktSocketTransport.this.responses = newResponses.removeAll();

                        if(DxmktSocketTransport.this.listener!=null){
                            DxmktSocketTransport.this.listener.onResponseAvailable();
                        }
                    }
				}
			}
			catch(Exception e)
            {
                // Any failure, including the interrupt from closeSession, ends the thread and is
                // kept for the next readResponses.
                readingException = e;
			}
		}
	}

	
	
}
