/*
 * Wraps one HTTP POST exchange. The constructor opens an HttpURLConnection, sendRequests marshals
 * a request list into the body, and getResponses checks the status and unmarshals the reply into a
 * list. The calls must come in that order, because getResponses closes the output before asking
 * for the status. IO failures disconnect and become TransportException, and close releases both
 * streams.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpNegotiation {

    private final Marshaller marshaller;

    private HttpURLConnection con;
    private InputStream con_input;
    private OutputStream con_output;

    /**
     * Performs HTTP negotiation with servlet.
     * @param marshaller Marshaller to use.
     */
    public HttpNegotiation(URL target, Marshaller marshaller) throws TransportException {
        // If opening fails, close releases what exists and the failure is rethrown with the target
        // URL.
        try {
            this.marshaller = marshaller;
            this.con = createConnection(target);
            this.con.setRequestMethod("POST");
            this.con.setUseCaches(false);
        } catch (IOException e) {
            close();
            throw new TransportException("Failed to establish connection to " + target, e);
        }
    }
    
    
    /**
     * The field is cleared in finally even if closing fails, so repeated calls do nothing.
     */
    private void closeInput() {
        if (con_input != null) {
            try {
                con_input.close();
            } catch (IOException e) {
            	Log.w("DXM-MOBTR", "Failed to close input stream.", e);
            }
            finally{
            	con_input = null;
            }
        }
    }

    private void closeOutput() {
        if (con_output != null) {
            try {
            	con_output.close();
            } 
            catch (IOException e) {
            	Log.w("DXM-MOBTR", "Failed to close outputstream.", e);
            } 
            finally{
            	con_output = null;
            }
        }
    }

    private HttpURLConnection createConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
    
    /**
     * Releases resources used by http negotiation.
     */
    public void close() {
        closeInput();
        closeOutput();
        con = null;
    }

    /**
     * Reads and unmarshalls UpdateResponse objects send by server. 
     */
    public List getResponses() throws TransportException
    {
       try {
            closeOutput();

            int code = con.getResponseCode();
            String msg = con.getResponseMessage();

            // For 4xx and 5xx codes the error stream, if any, is read line by line into the
            // exception message; without an error stream the message has an empty body.
            if (code >= 400) {
                StringBuffer sb = new StringBuffer();
                InputStream es = con.getErrorStream();
                BufferedReader r = es == null ? null : new BufferedReader(new InputStreamReader(es));
                for (; r != null;) {
                    String line = r.readLine();
                    if (line == null)
                        break;
                    sb.append(line);
                    sb.append('\n');
                }
                throw new IOException(code + "  " + msg + "\nserver stacktrace follows: \n>====================\n" + sb.toString() + "<======================" );
            }

            // Any other code besides 200, such as 204 or 302, is also rejected.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Unexpected reply from server: " + code + " " + msg);
            } 

            con_input = con.getInputStream();
            List ret = new ArrayList(10);
            marshaller.readObjects(ret, con_input);
            return ret;
       } 
       catch (IOException e) {
            // Cleared before disconnecting so the closeInput in finally has nothing to close.
            con_input = null;
            con.disconnect();
            throw new TransportException("Failed to read responses", e);
       } 
       finally{
            // The input is closed only after readObjects has filled the list, on success and on
            // failure.
            closeInput();
       }
    }

    /**
     * Marshalls request and sends it to server.
     */
    public void sendRequests(List beans) throws TransportException {
       try {
            con.setRequestProperty("Content-Type", "application/octet-stream");
            // Output must be enabled before getOutputStream is requested.
            con.setDoOutput(true);
            con_output = con.getOutputStream();
            marshaller.writeObjects(beans, con_output);
        } 
        catch (IOException e) {
            con_output = null;
            con.disconnect();
            throw new TransportException("Failed to send requests", e);
        }
        finally{
        	// Closing the output after writing ends the request body.
        	closeOutput();
        }
    }
}
