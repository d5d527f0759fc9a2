/*
 * Runs DefaultSession against an in-memory SessionTransport through one request and response for a
 * live object. The test registers a "Quotes" LiveObject, starts the session, requests a change and
 * waits on a latch that the live object's update listener releases. The inner Server patches each
 * request diff onto its last request and builds a response from that request's instruments. It
 * stores the response's diff against the last response it sent, and the session collects it
 * through readResponses.
 */
package com.fenvetro.mobtr.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.List;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A live object's request goes out through the session's dispatch thread to the transport, and
 * the transport's response comes back to the session listener and to the live object.
 */
public class DefaultSessionTest {
    @Test
    public void requestReachesTheTransportAndItsResponseTheListenerAndTheLiveObject() throws Exception {
        LiveObjectRegistry registry = new LiveObjectRegistry();
        Server server = new Server();
        DefaultSession session = new DefaultSession(registry, server, true);
        ArrayList completed = new ArrayList();
        // The listener collects each response list handed to negotiationComplete; the final check
        // expects exactly one response.
        session.setListener(new NullSessionListener() {
            @Override
            public void negotiationComplete(List responses) {
                completed.addAll((ArrayList) responses);
            }
        });
        LiveObject quotes = new LiveObject("Quotes", new QuotesResponseTO()) {
        };
        // With a count of 1, the first update releases await; if none comes within 10 seconds,
        // await returns false and assertTrue fails.
        CountDownLatch updated = new CountDownLatch(1);
        quotes.addUpdateResponseListener(lo -> updated.countDown());
        registry.register(quotes);
        session.start();
        try {
            QuotesRequestTO request = (QuotesRequestTO) quotes.newChangeRequest();
            StringTO symbol = new StringTO();
            symbol.setValue("EURUSD");
            request.setInstruments(new ListTO());
            request.getInstruments().add(symbol);
            quotes.requestChange(request);
            assertTrue(updated.await(10, TimeUnit.SECONDS));
        } finally {
            // stop() sits in finally so the session is stopped even when the wait fails.
            session.stop();
        }

        // The server's patched request equals the live object's last request, and the server's
        // last full response equals the live object's current value, so both ends patched their
        // diffs back into the same objects.
        assertEquals(quotes.getLastRequest(), server.request);
        assertEquals(server.sent, quotes.getCurrent());
        assertEquals(1, completed.size());
        assertTrue(quotes.isUpToDate());
    }

    /**
     * The server end in memory: it patches each request diff onto the last request, and answers
     * with a quote of each instrument, diffed against its last answer.
     */
    private static class Server implements SessionTransport {
        /**
         * Both fields start at the shared EMPTY instances, so the first request diff is patched
         * onto empty and the first response is diffed against empty.
         */
        QuotesRequestTO request = QuotesRequestTO.EMPTY;
        UpdateResponse sent = QuotesResponseTO.EMPTY;
        private List responses;

        /**
         * synchronized together with readResponses, which hands over the answers this method
         * stores.
         */
        public synchronized void sendRequests(List diffs) {
            ArrayList answers = new ArrayList();
            for (int i = 0; i < diffs.size(); i++) {
                QuotesRequestTO diff = (QuotesRequestTO) diffs.getElement(i);
                // The diff is patched in place and then kept as the last request, so the next diff
                // patches onto it.
                diff.patch(request);
                request = diff;
                QuotesResponseTO response = new QuotesResponseTO();
                response.setRequest(request);
                response.setQuotes(new ListTO());
                // One quote per requested instrument, with bid 108512 and ask unset; a request for
                // EURUSD alone gives one quote.
                for (int j = 0; j < request.getInstruments().size(); j++) {
                    InstrumentTO instrument = new InstrumentTO();
                    instrument.setSymbol(((StringTO) request.getInstruments().get(j)).getValue());
                    QuoteTO quote = new QuoteTO();
                    quote.setInstrument(instrument);
                    quote.setBid(108_512);
                    response.getQuotes().add(quote);
                }
                // The response is made read-only before it is diffed and kept as the last one
                // sent.
                response.setReadOnly();
                answers.add(response.diff(sent));
                sent = response;
            }
            // Any answers not yet read are replaced, not added to.
            responses = answers;
        }

        /**
         * The stored answers are returned once and then cleared, so a second call gives null until
         * sendRequests runs again.
         */
        public synchronized List readResponses() {
            List taken = responses;
            responses = null;
            return taken;
        }

        /**
         * The session is always reported as established, and negotiation and close do nothing, so
         * only sending and reading are exercised.
         */
        public boolean isSessionEstablished() {
            return true;
        }

        public boolean establishSession() {
            return true;
        }

        public void closeSession() {
        }

        public void startNegotiation() {
        }

        public void endNegotiation() {
        }

        public void setSessionTransportListener(SessionTransportListener listener) {
        }
    }
}
