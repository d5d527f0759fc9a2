package com.fenvetro.mobtr.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The rules the session protocol rests on: a response goes as a diff against the last one sent
 * (null for what is unchanged, the difference for numbers) and the client patches it onto the last
 * one it holds; enums come off the wire as the constants themselves.
 */
public class DiffPatchTest {
    @Test
    public void responseDiffPatchedOntoTheLastOneGivesTheCurrentOne() throws IOException {
        QuotesResponseTO last = quotes(quote("EURUSD", 100, 102));
        QuotesResponseTO current = quotes(quote("EURUSD", 105, 102), quote("GBPUSD", 200, 203));

        QuotesResponseTO diff = (QuotesResponseTO) wire(current.diff(last));
        QuoteTO changed = (QuoteTO) diff.getQuotes().get(0);
        assertEquals(5, changed.getBid());
        assertEquals(0, changed.getAsk());
        assertNull(changed.getInstrument());
        assertNull(diff.getError());
        assertEquals("Quotes", diff.getChangeRequest().getId());
        diff.patch(last);
        assertEquals(current, diff);

        QuotesResponseTO fewer = quotes(quote("EURUSD", 105, 102));
        QuotesResponseTO shrunk = (QuotesResponseTO) wire(fewer.diff(current));
        shrunk.patch(current);
        assertEquals(fewer, shrunk);
    }

    @Test
    public void enumReadOffTheWireIsTheConstantItself() throws IOException {
        assertSame(OrderTypeEnum.LIMIT, wire(OrderTypeEnum.LIMIT));
    }

    /** A diff against the shared empty instance sends only what differs from a new object. */
    @Test
    public void aNewObjectEqualsTheSharedEmptyOne() {
        assertEquals(SymbolDetailsParamsTO.EMPTY, new SymbolDetailsParamsTO());
    }

    @Test(expected = IllegalStateException.class)
    public void theSharedEmptyOneTakesNoChange() {
        CompanyTO.EMPTY.setCompanyName("Other");
    }

    private static QuoteTO quote(String symbol, int bid, int ask) {
        InstrumentTO instrument = new InstrumentTO();
        instrument.setSymbol(symbol);
        QuoteTO quote = new QuoteTO();
        quote.setInstrument(instrument);
        quote.setBid(bid);
        quote.setAsk(ask);
        return quote;
    }

    /** A read-only response of the "Quotes" live object, as the server keeps the last one sent. */
    private static QuotesResponseTO quotes(QuoteTO... quotes) {
        QuotesRequestTO request = new QuotesRequestTO();
        request.setId("Quotes");
        QuotesResponseTO response = new QuotesResponseTO();
        response.setRequest(request);
        response.setQuotes(new ListTO());
        for (QuoteTO quote : quotes)
            response.getQuotes().add(quote);
        response.setReadOnly();
        return response;
    }

    private static Object wire(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CustomOutputStream out = new CustomOutputStream(bytes, 170);
        out.writeCustomSerializable((CustomSerializable) object);
        out.flush();
        return new CustomInputStream(new ByteArrayInputStream(bytes.toByteArray()), 170).readCustomSerializable();
    }
}
