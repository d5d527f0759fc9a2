/*
 * Turns time zone identifiers and millisecond offsets into display text, and measures how far the
 * device's default zone is from another zone right now. The offset helpers read the clock and the
 * default zone on each call, so their results change with daylight saving and with device
 * settings.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.client.util.TextUtils;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeZoneUtil {

    public static String DEVICE_ZONE_ID = "local";
    public static String GMT = "GMT";
    public static String GMT_HM_PATTERN = GMT + " %s%d:%02d";
    public static String GMT_H_PATTERN = GMT + " %s%d";

    public static String buildDisplayName(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // For a two-part id the second part becomes the name with underscores turned into spaces,
        // e.g. "Europe/Isle_of_Man" gives "Isle of Man"; any other part count returns the first
        // part.
        String[] parts = id.split("/");
        if (parts.length == 2) {
            return parts[1].replaceAll("_", " ");
        }
        return parts[0];
    }

    public static String buildDisplayOffset(long id) {
        long hours = TimeUnit.MILLISECONDS.toHours(id);
        long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(id) % 60);
        if (minutes == 0 && hours == 0) {
            return GMT;
        }
        // Example: 19800000 ms gives 5 hours and 30 minutes and the prefix "+", hence "GMT +5:30";
        // negative hours carry their own minus sign through %d, so the prefix stays empty.
        String prefix = id <= 0 ? "" : "+";
        if (minutes == 0) {
            return String.format(GMT_H_PATTERN, prefix, hours);
        }
        return String.format(GMT_HM_PATTERN, prefix, hours, minutes);
    }

    // Difference between the device zone offset and the GMT offset at the current time
    public static int getLocalOffset() {
        return getLocalOffset(TimeZone.getTimeZone(GMT));
    }

    // Difference between the device zone offset and the given zone offset at the current time
    public static int getLocalOffset(TimeZone timeZone) {
        long currentTime = System.currentTimeMillis();
        int offset = timeZone.getOffset(currentTime);
        // Positive when the device zone is ahead, e.g. a device at UTC+2 measured against GMT
        // returns 7200000.
        return TimeZone.getDefault().getOffset(currentTime) - offset;
    }
}
