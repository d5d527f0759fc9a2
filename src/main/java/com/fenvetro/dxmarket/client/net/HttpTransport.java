/*
 * Implements a session transport over HTTP. establishSession asks the server for a session URL,
 * sending the marshaller's serialization, encryption and key as query parameters, and caches the
 * URL read from the response. startNegotiation then builds an HttpNegotiation from that URL and
 * the marshaller, and sendRequests and readResponses both go through it until endNegotiation
 * closes it. closeSession clears the cached URL and marshaller, so the next establishSession
 * contacts the server again.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.net.SessionParamProvider;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.List;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransport implements SessionTransport {

	/**
	 * Fetched from the param provider on each real connect and given to every new negotiation;
	 * null before the first connect and after closeSession.
	 */
	private Marshaller marshaller;
	/**
	 * Non-null exactly while a session is established, so it also serves as the session flag.
	 */
	private URL session_url;
	private HttpNegotiation httpNegotiation = null;
	private final SessionParamProvider param;

	public HttpTransport(SessionParamProvider param) throws IOException {
		super();
		this.param = param;
	}

	@Override
	public void closeSession() {
		session_url = null;
		marshaller = null;
	}

	@Override
	public void endNegotiation() {
		if (httpNegotiation != null) {
			httpNegotiation.close();
			httpNegotiation = null;
		}
	}

	@Override
	public boolean establishSession() {
		// An existing session is reused without any network call.
		if (session_url != null)
			return true;
		marshaller = param.getMarshaller();
		MarshallerParams params = marshaller.getParams();
		HttpURLConnection con = null;
		try {
			String url = param.getServerURL();
			Log.i("DXM-MOBTR", "Establishing session to " + url + " with serialization=" + params.getSerialization() + ", encryption=" + params.getEncryption());
			con = (HttpURLConnection) new URL(url + "?serialization=" + params.getSerialization() + "&encryption=" + params.getEncryption() +
					"&key=" + params.getKey()).openConnection();
			con.connect();
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException(con.getResponseCode() + " : " + con.getResponseMessage());
			BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			// Only the first line of the response body is read, and it is taken as the session
			// URL.
			session_url = new URL(reader.readLine());
			Log.i("DXM-MOBTR", "Session is established with " + session_url.getAuthority());
			reader.close();
		} catch (IOException e) {
			// establishSession declares no checked exceptions, so the TransportException is
			// rethrown through sneakyThrow; the throw keyword only satisfies the compiler, since
			// sneakyThrow never returns.
			throw HttpTransport.<RuntimeException>sneakyThrow(new TransportException("Connection failed", e));
		} finally {
			if (con != null)
				con.disconnect();
		}
		return session_url != null;
	}

	@Override
	public boolean isSessionEstablished() {
		return session_url != null;
	}

	@Override
	public List readResponses() throws TransportException {
		if (httpNegotiation == null)
			throw new IllegalStateException("You have no negotiation created");
		return httpNegotiation.getResponses();
	}

	@Override
	public void sendRequests(List requests) throws TransportException {
		if (httpNegotiation == null)
			throw new IllegalStateException("you have no negotiation created");
		httpNegotiation.sendRequests(requests);
	}

	@Override
	public void setSessionTransportListener(SessionTransportListener listener) {
	}

	@Override
	public void startNegotiation() throws TransportException {
		// Uses session_url and marshaller as set by establishSession, and each call creates a new
		// negotiation.
		httpNegotiation = new HttpNegotiation(session_url, marshaller);
	}

	// Throws a checked exception from a method that does not declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the checked exception propagates as is.
		throw (T) thrown;
	}
}
