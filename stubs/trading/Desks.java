/*
 * Stand-in for the trading server: which desk answers which request, and the transfer objects the
 * desks share (instruments, quotes, errors), built from the market's state.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmarket.api.InstrumentTypeEnum;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Desks {
    /** Answers a request: the full response, or null to send nothing new. */
    interface Answer<R extends ChangeRequest> {
        /**
         * @param fresh true when the request has just come (a response must follow); false when
         *              the same request is answered again on a later frame, for what has changed
         */
        UpdateResponse answer(Connection connection, R request, boolean fresh);
    }

    private static final Map<Class<?>, Answer<?>> ANSWERS = new HashMap<>();
    private static final Set<String> UNANSWERED = new HashSet<>();

    static <R extends ChangeRequest> void on(Class<R> type, Answer<R> answer) {
        ANSWERS.put(type, answer);
    }

    static {
        AuthDesk.register();
        MarketDesk.register();
        TradeDesk.register();
        FreeFormDesk.register();
        ContentDesk.register();
        MoneyDesk.register();
        AccountDesk.register();
        SignUpDesk.register();
        ScreensDesk.register();
    }

    @SuppressWarnings("unchecked")
    static UpdateResponse answer(Connection connection, ChangeRequest request, boolean fresh) {
        Answer<ChangeRequest> answer = (Answer<ChangeRequest>) ANSWERS.get(request.getClass());
        if (answer == null) {
            if (UNANSWERED.add(request.getClass().getName()))
                System.err.println("Stand-in trading server: no answer for " + request.getClass().getName());
            return null;
        }
        return answer.answer(connection, request, fresh);
    }

    // ---- shared transfer objects ----

    /** The constant of a transfer-object enum with this name. */
    static <E> E constant(Class<E> type, String name) {
        try {
            return type.cast(type.getField(name).get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getSimpleName() + " has no " + name);
        }
    }

    static ErrorTO error(String code, String message) {
        ErrorTO error = new ErrorTO();
        error.setErrorCode(code);
        error.setMessage(message);
        error.setType(ErrorTypeEnum.ERROR);
        return error;
    }

    /** A price at the instrument's digits, as an int decimal. */
    static int price(Market.Instrument instrument, double price) {
        return Decimal.compose(price, instrument.digits, instrument.digits);
    }

    /** A price at the instrument's digits, as a long decimal. */
    static long longPrice(Market.Instrument instrument, double price) {
        return LongDecimal.compose(price, instrument.digits, instrument.digits);
    }

    /** An amount of money, to the cent. */
    static long money(double amount) {
        return LongDecimal.compose(amount, 2, 2);
    }

    /** A number of lots, to the lot step. */
    static long lots(double lots) {
        return LongDecimal.compose(lots, 2, 2);
    }

    /** How amounts of a currency are written: its sign before the value, e.g. "$%priceValue%". */
    static String currencyPattern(String currency) {
        switch (currency) {
            case "USD": return "$" + AccountTO.MARKER;
            case "EUR": return "\u20ac" + AccountTO.MARKER;
            case "GBP": return "\u00a3" + AccountTO.MARKER;
            case "JPY": return "\u00a5" + AccountTO.MARKER;
            default: return currency + " " + AccountTO.MARKER;
        }
    }

    static InstrumentTO instrument(Market.Instrument instrument) {
        InstrumentTO to = new InstrumentTO();
        to.setSymbol(instrument.symbol);
        to.setDisplayName(instrument.name);
        to.setDescription(instrument.description);
        to.setTicker(instrument.symbol);
        to.setCategory(instrument.category);
        to.setPath(instrument.category + "/" + instrument.symbol);
        to.setPipCount(instrument.digits);
        to.setLotSize(LongDecimal.compose(instrument.lotSize, 0, 2));
        to.setLotName(instrument.lotSize == 1 ? "unit" : "lot");
        to.setMarginRate(LongDecimal.compose(instrument.marginRate, 2, 4));
        to.setCurrencyCode(instrument.currency);
        to.setCurrencyFormatPattern(currencyPattern(instrument.currency));
        to.setInstrumentType(constant(InstrumentTypeEnum.class, instrument.type));
        to.setTradingHours(true);
        to.setTradingOpened(true);
        to.setTradingStatus(InstrumentTradingStatusEnum.OPENED);
        to.setOpenPrice(price(instrument, instrument.dayOpen));
        to.setClosePrice(price(instrument, instrument.priceAt(instrument.day * Market.DAY - 1)));
        // the traders' sentiment: the buyers' and sellers' shares in percent
        to.setBuyRate(LongDecimal.compose(instrument.buyers, 1, 1));
        to.setSellRate(LongDecimal.compose(100 - instrument.buyers, 1, 1));
        to.setInsuranceOffer(insuranceOffer(instrument));
        return to;
    }

    /** The trade guard the instrument offers on new positions, or EMPTY when it offers none. */
    static InstrumentInsuranceOfferTO insuranceOffer(Market.Instrument instrument) {
        if (instrument.insuranceHours <= 0)
            return InstrumentInsuranceOfferTO.EMPTY;
        InstrumentInsuranceOfferTO offer = new InstrumentInsuranceOfferTO();
        offer.setSymbol(instrument.symbol);
        offer.setInsuranceCostPerShare(LongDecimal.compose(instrument.insuranceCost, 2, 4));
        offer.setInsuranceTime(instrument.insuranceHours);
        offer.setActive(true);
        return offer;
    }

    static QuoteTO quote(Market.Instrument instrument) {
        QuoteTO quote = new QuoteTO();
        quote.setInstrument(instrument(instrument));
        double bid = instrument.bid();
        quote.setBid(price(instrument, bid));
        quote.setAsk(price(instrument, instrument.ask()));
        quote.setLast(price(instrument, instrument.price));
        quote.setLastTimestamp(instrument.time);
        quote.setDailyHigh(price(instrument, instrument.round(instrument.dayHigh - instrument.spread / 2)));
        quote.setDailyLow(price(instrument, instrument.round(instrument.dayLow - instrument.spread / 2)));
        double open = instrument.round(instrument.dayOpen - instrument.spread / 2);
        quote.setNetChange(price(instrument, bid - open));
        quote.setPercentChange(Decimal.compose(open == 0 ? 0 : (bid - open) / open * 100, 2, 2));
        // 1 up, 2 down, 0 unchanged since the last tick
        int direction = instrument.price > instrument.previous ? 1 : instrument.price < instrument.previous ? 2 : 0;
        quote.setDirections(direction, direction, direction);
        return quote;
    }
}
