/*
 * Checks that marshallers built by MarshallerFactory carry transfer objects across framed streams.
 * In the first test, the client's params go at the head of the client-to-server stream. The server
 * builds its own marshaller from the params it reads, reads two requests, then answers with a
 * response that the client reads back. Each object travels in its own frame through write and
 * read, which diff against empty before writing and patch onto empty after reading. The second
 * test shows the OBJECT serialization throwing InvalidClassException when it reads a Date.
 */
package com.fenvetro.mobtr.api.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IterativeInputStream;
import com.fenvetro.mobtr.api.IterativeOutputStream;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.MarshallerParamsStorer;
import com.fenvetro.mobtr.api.crypto.AsymmetricCipherFactory;
import com.fenvetro.mobtr.util.ArrayList;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.nio.file.Files;
import java.util.Date;

import stubs.trading.TradingServer;

/**
 * The session's wire: the client's marshaller (CUSTOM-170 with JZLIB, RSA/AES256) as the factory
 * makes it from the client's params, and the server's, made from those params as the server reads
 * them, in frames as the socket transports send them; and the OBJECT serialization's reading.
 */
public class DefaultMarshallerFactoryTest {
    @Test
    public void objectsWrittenByOneSideAreReadBackEqualByTheOther() throws Exception {
        // Both keys of the pair are loaded because the client and server marshallers of this test
        // live in one process.
        AsymmetricCipherFactory.loadRSAKey(Files.readString(TradingServer.dir().resolve("session-public.pem")));
        AsymmetricCipherFactory.loadRSAKey(Files.readString(TradingServer.dir().resolve("session-private.pem")));
        MarshallerParams params = new MarshallerParams();
        params.setEncryption("RSA/AES256");
        params.setSerialization("CUSTOM", "170", "JZLIB");
        Marshaller client = MarshallerFactory.getInstance().createMarshaller(params);
        ByteArrayOutputStream toServer = new ByteArrayOutputStream();
        IterativeOutputStream clientOut = new IterativeOutputStream(toServer);
        // The params go first, in a frame of their own closed by next(), so the server can read
        // them before it has any marshaller to read objects with.
        MarshallerParamsStorer.writeParams(clientOut, client.getParams());
        clientOut.next();

        // Two requests share one id but have versions 1 and 2, and only the second carries an
        // instrument list, so the pair covers a request with and without a list field.
        QuotesRequestTO first = new QuotesRequestTO();
        first.setId("Quotes");
        first.setRequestVersion(1);
        QuotesRequestTO second = new QuotesRequestTO();
        second.setId("Quotes");
        second.setRequestVersion(2);
        StringTO symbol = new StringTO();
        symbol.setValue("EURUSD");
        second.setInstruments(new ListTO());
        second.getInstruments().add(symbol);
        write(client, clientOut, first);
        write(client, clientOut, second);

        // The first next() reaches the params frame; each later read() calls next() itself to
        // reach the following frame.
        IterativeInputStream serverIn = new IterativeInputStream(new ByteArrayInputStream(toServer.toByteArray()));
        serverIn.next();
        Marshaller server = MarshallerFactory.getInstance().createMarshaller(MarshallerParamsStorer.readParams(serverIn));
        // Frames come back in the order they were written: first, then second.
        assertEquals(first, read(server, serverIn));
        assertEquals(second, read(server, serverIn));

        // The response points at the second request, and its quote has bid 108512 and ask 108530.
        QuotesResponseTO response = new QuotesResponseTO();
        response.setRequest(second);
        QuoteTO quote = new QuoteTO();
        InstrumentTO instrument = new InstrumentTO();
        instrument.setSymbol("EURUSD");
        quote.setInstrument(instrument);
        quote.setBid(108_512);
        quote.setAsk(108_530);
        response.setQuotes(new ListTO());
        response.getQuotes().add(quote);
        // The answer stream has no params frame because the client already holds its marshaller,
        // so read() starts straight at the object frame.
        ByteArrayOutputStream toClient = new ByteArrayOutputStream();
        IterativeOutputStream serverOut = new IterativeOutputStream(toClient);
        write(server, serverOut, response);
        // Equality after diffEmpty, encryption and compression one way and the reverse the other
        // shows the server's marshaller writes what the client's reads.
        assertEquals(response, read(client, new IterativeInputStream(new ByteArrayInputStream(toClient.toByteArray()))));
    }

    @Test
    public void objectSerializationReadsTheProtocolsObjectsAndNoOthers() throws Exception {
        // NONE encryption with OBJECT serialization needs no key, unlike the first test.
        MarshallerParams params = new MarshallerParams();
        params.setEncryption("NONE");
        params.setSerialization("OBJECT");
        Marshaller marshaller = MarshallerFactory.getInstance().createMarshaller(params);
        QuotesRequestTO request = new QuotesRequestTO();
        request.setId("Quotes");
        StringTO symbol = new StringTO();
        symbol.setValue("EURUSD");
        request.setInstruments(new ListTO());
        request.getInstruments().add(symbol);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        IterativeOutputStream out = new IterativeOutputStream(bytes);
        write(marshaller, out, request);
        // This frame holds a java.util.Date written directly rather than through write(); writing
        // it succeeds, and only reading it fails.
        ArrayList frame = new ArrayList();
        frame.add(new Date());
        marshaller.writeObjects(frame, out);
        out.next();

        IterativeInputStream in = new IterativeInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(request, read(marshaller, in));
        // next() steps past the request frame to the Date frame.
        in.next();
        try {
            marshaller.readObjects(new ArrayList(), in);
            fail("a Date is no message of the protocol");
        } catch (InvalidClassException expected) {
        }
    }

    /** One frame holding the object as a diff against empty, as a live object's first request or response goes. */
    private static void write(Marshaller marshaller, IterativeOutputStream out, DiffableObject object) throws Exception {
        // diffEmpty is called on a clone, so whatever it does to its receiver leaves untouched the
        // object the test compares against afterwards.
        ArrayList frame = new ArrayList();
        frame.add(((DiffableObject) object.clone()).diffEmpty());
        marshaller.writeObjects(frame, out);
        out.next();
    }

    /**
     * readObjects fills the list and returns how many objects it read, which must be exactly one,
     * as write() puts one per frame; patchEmpty then turns the diff back into the full object.
     */
    private static Object read(Marshaller marshaller, IterativeInputStream in) throws Exception {
        in.next();
        ArrayList frame = new ArrayList();
        assertEquals(1, marshaller.readObjects(frame, in));
        DiffableObject object = (DiffableObject) frame.get(0);
        object.patchEmpty();
        return object;
    }
}
