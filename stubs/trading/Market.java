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
    /**
     * The history holds one price a minute for the last 40 days before the start (and on while the
     * server runs), and one an hour for five years before those.
     */
    static final long STEP = 60_000L, HOUR = 3600_000L, DAY = 24 * HOUR;
    static final long HISTORY = 40 * DAY, OLD_HISTORY = 5 * 365 * DAY;
    /** The relative move of a price in one second while the server runs (its standard deviation). */
    private static final double VOLATILITY = 0.00012;
    /** The relative move in a year of the history walked back (calmer than the live one). */
    private static final double HISTORY_VOLATILITY = 0.25;

    static final class Instrument {
        final String symbol, category, type, name, description, currency;
        final int digits;
        final double lotSize, marginRate, spread;
        double price, previous;
        /** When the price last moved. */
        long time;
        /** Prices at STEP intervals from `first`; the last one is the current price. */
        double[] history = new double[0];
        int size;
        long first;
        /** Prices at HOUR intervals from `oldFirst` up to `first`. */
        double[] old = new double[0];
        long oldFirst;
        double dayOpen, dayHigh, dayLow;
        long day;
        /** The trade guard offered on new positions: its cost per unit and for how many hours (0: none). */
        double insuranceCost;
        long insuranceHours;
        /** The share of the traders holding it who are buyers, in percent (the rest sell). */
        double buyers;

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
            if (time < first) {
                int i = (int) Math.floor((time - oldFirst) / (double) HOUR);
                return old[Math.max(0, Math.min(i, old.length - 1))];
            }
            int i = (int) ((time - first) / STEP);
            return i >= size ? price : history[i];
        }

        void record(double value) {
            if (size == history.length)
                history = java.util.Arrays.copyOf(history, Math.max(16, size * 2));
            history[size++] = value;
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
            instrument.time = now;
            String[] insurance = settings.getProperty("insurance." + symbol, "0:0").split(":");
            instrument.insuranceCost = Double.parseDouble(insurance[0]);
            instrument.insuranceHours = Long.parseLong(insurance[1].trim());
            instrument.buyers = Double.parseDouble(settings.getProperty("sentiment." + symbol, "50"));
            walkBack(instrument, now);
            instruments.put(symbol, instrument);
        }
        for (String symbol : settings.getProperty("market.popular", "").split(","))
            if (instruments.containsKey(symbol.trim()))
                popular.add(symbol.trim());
        lastTick = now;
    }

    /** Fills the history back from now, ending at the starting price. */
    private void walkBack(Instrument instrument, long now) {
        int steps = (int) (HISTORY / STEP);
        instrument.history = walk(instrument.price, steps + 1, STEP);
        instrument.size = steps + 1;
        instrument.first = now - (long) steps * STEP;
        int hours = (int) (OLD_HISTORY / HOUR);
        instrument.old = walk(instrument.history[0], hours, HOUR);
        instrument.oldFirst = instrument.first - (long) hours * HOUR;
        startDay(instrument, now);
    }

    /** `count` prices `step` ms apart, walked back from `last` (which is not among them unless count covers it). */
    private double[] walk(double last, int count, long step) {
        double[] prices = new double[count];
        double sigma = HISTORY_VOLATILITY * Math.sqrt(step / (365.0 * DAY));
        double price = last;
        for (int i = count - 1; i >= 0; i--) {
            prices[i] = price;
            price *= Math.exp(sigma * random.nextGaussian());
        }
        return prices;
    }

    private void startDay(Instrument instrument, long now) {
        instrument.day = now / DAY;
        double open = instrument.priceAt(instrument.day * DAY);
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
            instrument.time = now;
            for (long s = 0; s < seconds; s++)
                instrument.price *= 1 + VOLATILITY * random.nextGaussian();
            instrument.price = instrument.round(instrument.price);
            if (now / DAY != instrument.day)
                startDay(instrument, now);
            instrument.dayHigh = Math.max(instrument.dayHigh, instrument.price);
            instrument.dayLow = Math.min(instrument.dayLow, instrument.price);
            while (instrument.first + (long) instrument.size * STEP <= now)
                instrument.record(instrument.price);
            instrument.history[instrument.size - 1] = instrument.price;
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
