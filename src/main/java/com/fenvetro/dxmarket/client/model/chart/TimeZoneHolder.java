package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;

/**
 * The time zone the chart shows its times in: the user's chosen zone, the device zone, or GMT
 * until a zone is given.
 */
public class TimeZoneHolder {
    private long millisOffset;

    /**
     * Takes the offset of the user's zone; the device zone's offset is read from the phone now. A
     * null zone leaves the current offset.
     */
    public void updateCustomTimeZone(TimeZoneTO timeZone) {
        if (timeZone == null) {
            return;
        }
        millisOffset = TimeZoneUtil.DEVICE_ZONE_ID.equalsIgnoreCase(timeZone.getZoneId())
                ? TimeZoneUtil.getLocalOffset() : timeZone.getZoneMillisOffset();
    }

    public long getMillisOffset() {
        return millisOffset;
    }

    /**
     * The offset as shown next to the chart, e.g. "GMT +3".
     */
    public String getDisplayOffset() {
        return TimeZoneUtil.buildDisplayOffset(millisOffset);
    }
}
