package com.fenvetro.dxmarket.client.model.chart;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Time labels of a chart. buildAxis marks, for every candle, how significant the time boundary it
 * starts is (a new year, month, day, hour or quarter of an hour) with the text to show there;
 * buildVisibleLabels picks from the visible candles the most significant boundaries that fit
 * without overlapping. Timestamps are seconds, already shifted to the chart's time zone, so they
 * are read as GMT.
 */
public class TimeAxis {
    private static final int DAY_SECONDS = 24 * 60 * 60;

    private static final int LEVEL_NONE = 0;
    private static final int LEVEL_QUARTER = 1;
    private static final int LEVEL_HOUR = 2;
    private static final int LEVEL_DAY = 3;
    private static final int LEVEL_MONTH = 4;
    private static final int LEVEL_YEAR = 5;

    private static String[] daysLabels = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static String[] monthsLabels = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
            "Dec"};

    /**
     * A label at x (the middle of its candle, in chart coordinates).
     */
    public static class TimeLabel {
        public final int x;
        public final String text;

        TimeLabel(int x, String text) {
            this.x = x;
            this.text = text;
        }
    }

    private final int[] levels;
    private final String[] texts;

    private TimeAxis(int[] levels, String[] texts) {
        this.levels = levels;
        this.texts = texts;
    }

    /**
     * Day names, Sunday first.
     */
    public static void setDaysLabels(String[] labels) {
        daysLabels = labels;
    }

    /**
     * Month names, January first.
     */
    public static void setMonthsLabels(String[] labels) {
        monthsLabels = labels;
    }

    /**
     * @param aggregationPeriod seconds per candle; below a day the labels show times of day
     */
    public static TimeAxis buildAxis(int[] timestamps, int aggregationPeriod, int candleWidth, int labelWidth) {
        int size = timestamps.length;
        int[] levels = new int[size];
        String[] texts = new String[size];
        boolean intraday = aggregationPeriod < DAY_SECONDS;
        Calendar previous = null;
        for (int i = 0; i < size; i++) {
            Calendar current = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            current.setTimeInMillis(timestamps[i] * 1000L);
            int level;
            if (previous == null || current.get(Calendar.YEAR) != previous.get(Calendar.YEAR)) {
                level = LEVEL_YEAR;
            } else if (current.get(Calendar.MONTH) != previous.get(Calendar.MONTH)) {
                level = LEVEL_MONTH;
            } else if (current.get(Calendar.DAY_OF_MONTH) != previous.get(Calendar.DAY_OF_MONTH)) {
                level = LEVEL_DAY;
            } else if (current.get(Calendar.HOUR_OF_DAY) != previous.get(Calendar.HOUR_OF_DAY)) {
                level = LEVEL_HOUR;
            } else if (current.get(Calendar.MINUTE) / 15 != previous.get(Calendar.MINUTE) / 15) {
                level = LEVEL_QUARTER;
            } else {
                level = LEVEL_NONE;
            }
            levels[i] = level;
            texts[i] = format(current, level, intraday);
            previous = current;
        }
        return new TimeAxis(levels, texts);
    }

    private static String format(Calendar time, int level, boolean intraday) {
        if (level == LEVEL_NONE) {
            return null;
        }
        if (intraday && level < LEVEL_DAY) {
            return twoDigits(time.get(Calendar.HOUR_OF_DAY)) + ":" + twoDigits(time.get(Calendar.MINUTE));
        }
        if (level == LEVEL_YEAR) {
            return String.valueOf(time.get(Calendar.YEAR));
        }
        if (level == LEVEL_MONTH && !intraday) {
            return monthsLabels[time.get(Calendar.MONTH)];
        }
        // A new day (or, intraday, a new month) shows the day name with the date.
        if (intraday) {
            return daysLabels[time.get(Calendar.DAY_OF_WEEK) - 1] + " " + twoDigits(time.get(Calendar.DAY_OF_MONTH));
        }
        return twoDigits(time.get(Calendar.DAY_OF_MONTH)) + "/" + twoDigits(time.get(Calendar.MONTH) + 1);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * The labels of the candles from firstIndex (inclusive) to lastIndex (exclusive), at least
     * maxLabelWidth pixels apart, most significant first; returned in x order.
     */
    public Vector buildVisibleLabels(int firstIndex, int lastIndex, int aggregationPeriod, int candleWidth,
            int maxLabelWidth) {
        int from = Math.max(0, firstIndex);
        int to = Math.min(levels.length, lastIndex);
        int gap = candleWidth > 0 ? (maxLabelWidth + candleWidth - 1) / candleWidth : 1;
        boolean[] taken = new boolean[Math.max(0, to - from)];
        for (int level = LEVEL_YEAR; level > LEVEL_NONE; level--) {
            for (int i = from; i < to; i++) {
                if (levels[i] == level && isFree(taken, i - from, gap)) {
                    taken[i - from] = true;
                }
            }
        }
        Vector labels = new Vector();
        for (int i = from; i < to; i++) {
            if (taken[i - from]) {
                labels.addElement(new TimeLabel(i * candleWidth + candleWidth / 2, texts[i]));
            }
        }
        return labels;
    }

    private static boolean isFree(boolean[] taken, int index, int gap) {
        for (int i = Math.max(0, index - gap + 1); i < Math.min(taken.length, index + gap); i++) {
            if (taken[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes each label centered on its x, with its top at y 0.
     */
    public static void drawAxis(Vector labels, ChartGraphics g, int color) {
        g.setColor(color);
        for (int i = 0; i < labels.size(); i++) {
            TimeLabel label = (TimeLabel) labels.elementAt(i);
            g.drawString(label.x - g.getStringWidth(label.text) / 2, 0, label.text);
        }
    }

    /**
     * A vertical grid line from top to bottom at each label.
     */
    public static void drawVerticals(Vector labels, ChartGraphics g, int color, int top, int bottom) {
        g.setColor(color);
        for (int i = 0; i < labels.size(); i++) {
            TimeLabel label = (TimeLabel) labels.elementAt(i);
            g.drawLine(label.x, top, label.x, bottom);
        }
    }
}
