/*
 * Stand-in for the trading server: its market. The instruments of settings.properties, whose
 * prices move by a seeded random walk while the server runs, with the price history the charts are
 * drawn from (walked back from the starting price when the server starts).
 */
package stubs.trading;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

/** All prices are mid prices; bid and ask lie half the spread below and above. */
final class Market {
    /** The history holds one price every STEP ms, for the last HISTORY ms before the start. */
    static final long STEP = 300_000L;
    static final long HISTORY = 40L * 24 * 3600_000L;
    /** The relative move of a price in one second (its standard deviation). */
    private static final double VOLATILITY = 0.00012;

    static final class Instrument {
        final String symbol, category, type, name, description, currency;
        final int digits;
        final double lotSize, marginRate, spread;
        double price, previous;
        /** Prices at STEP intervals; times[i] = first + i * STEP. The last one is the current price. */
        final List<Double> history = new ArrayList<>();
        long first;
        double dayOpen, dayHigh, dayLow;
        long day;

        Instrument(String symbol, String[] f) {
            this.symbol = symbol;
            category = f[0];
            type = f[1];
            name = f[2];
            description = f[3];
            price = Double.parseDouble(f[4]);
            previous = price;
            digits = Integer.parseInt(f[5]);
            lotSize = Double.parseDouble(f[6]);
            currency = f[7];
            marginRate = Double.parseDouble(f[8]);
            spread = Double.parseDouble(f[9]);
        }

        double bid() {
            return round(price - spread / 2);
        }

        double ask() {
            return round(price + spread / 2);
        }

        double round(double value) {
            double scale = Math.pow(10, digits);
            return Math.round(value * scale) / scale;
        }

        /** The smallest price step. */
        double tick() {
            return Math.pow(10, -digits);
        }

        /** The mid price at a time (the last recorded one at or before it). */
        double priceAt(long time) {
            int i = (int) Math.floor((time - first) / (double) STEP);
            if (i < 0)
                return history.get(0);
            return i >= history.size() ? price : history.get(i);
        }
    }

    private final Map<String, Instrument> instruments = new LinkedHashMap<>();
    private final List<String> popular = new ArrayList<>();
    private final Random random;
    private long lastTick;

    Market(Properties settings) {
        random = new Random(Long.parseLong(settings.getProperty("market.seed", "1")));
        long now = System.currentTimeMillis();
        for (String symbol : settings.getProperty("market.instruments", "").split(",")) {
            symbol = symbol.trim();
            String definition = settings.getProperty("instrument." + symbol);
            if (symbol.isEmpty() || definition == null)
                continue;
            Instrument instrument = new Instrument(symbol, definition.split("\\|"));
            walkBack(instrument, now);
            instruments.put(symbol, instrument);
        }
        for (String symbol : settings.getProperty("market.popular", "").split(","))
            if (instruments.containsKey(symbol.trim()))
                popular.add(symbol.trim());
        lastTick = now;
    }

    /** Fills the history from HISTORY ms ago up to now, ending at the starting price. */
    private void walkBack(Instrument instrument, long now) {
        int steps = (int) (HISTORY / STEP);
        double[] prices = new double[steps + 1];
        prices[steps] = instrument.price;
        double sigma = VOLATILITY * Math.sqrt(STEP / 1000.0);
        for (int i = steps - 1; i >= 0; i--)
            prices[i] = prices[i + 1] * (1 + sigma * random.nextGaussian());
        instrument.first = now - (long) steps * STEP;
        for (double price : prices)
            instrument.history.add(price);
        startDay(instrument, now);
    }

    private void startDay(Instrument instrument, long now) {
        instrument.day = now / (24 * 3600_000L);
        double open = instrument.priceAt(instrument.day * 24 * 3600_000L);
        instrument.dayOpen = open;
        instrument.dayHigh = Math.max(open, instrument.price);
        instrument.dayLow = Math.min(open, instrument.price);
    }

    /** Moves every price by one random step for each whole second since the last tick. */
    void tick() {
        long now = System.currentTimeMillis();
        long seconds = Math.min((now - lastTick) / 1000, 120);
        if (seconds <= 0)
            return;
        lastTick = now;
        for (Instrument instrument : instruments.values()) {
            instrument.previous = instrument.price;
            for (long s = 0; s < seconds; s++)
                instrument.price *= 1 + VOLATILITY * random.nextGaussian();
            instrument.price = instrument.round(instrument.price);
            if (now / (24 * 3600_000L) != instrument.day)
                startDay(instrument, now);
            instrument.dayHigh = Math.max(instrument.dayHigh, instrument.price);
            instrument.dayLow = Math.min(instrument.dayLow, instrument.price);
            while (instrument.first + (long) instrument.history.size() * STEP <= now)
                instrument.history.add(instrument.price);
            instrument.history.set(instrument.history.size() - 1, instrument.price);
        }
    }

    Instrument get(String symbol) {
        return instruments.get(symbol);
    }

    List<Instrument> all() {
        return new ArrayList<>(instruments.values());
    }

    List<Instrument> popular() {
        List<Instrument> result = new ArrayList<>();
        for (String symbol : popular)
            result.add(instruments.get(symbol));
        return result;
    }

    /** The categories in the order their first instruments come. */
    List<String> categories() {
        List<String> result = new ArrayList<>();
        for (Instrument instrument : instruments.values())
            if (!result.contains(instrument.category))
                result.add(instrument.category);
        return result;
    }

    List<Instrument> inCategory(String category) {
        List<Instrument> result = new ArrayList<>();
        for (Instrument instrument : instruments.values())
            if (instrument.category.equalsIgnoreCase(category))
                result.add(instrument);
        return result;
    }

    /** Instruments whose symbol, name or description holds the text (any case). */
    List<Instrument> search(String text) {
        String needle = text.trim().toLowerCase();
        List<Instrument> result = new ArrayList<>();
        for (Instrument instrument : instruments.values())
            if (instrument.symbol.toLowerCase().contains(needle) || instrument.name.toLowerCase().contains(needle)
                    || instrument.description.toLowerCase().contains(needle))
                result.add(instrument);
        return result;
    }

    /**
     * How many units of currency `to` one unit of `from` is worth now, through the instruments
     * that pair the two (directly, or both against USD); 1 when no pair is known.
     */
    double rate(String from, String to) {
        if (from.equals(to))
            return 1;
        Instrument direct = instruments.get(from + to);
        if (direct != null)
            return direct.price;
        Instrument inverse = instruments.get(to + from);
        if (inverse != null)
            return 1 / inverse.price;
        if (!from.equals("USD") && !to.equals("USD"))
            return rate(from, "USD") * rate("USD", to);
        return 1;
    }
}
