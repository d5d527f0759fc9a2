/*
 * Holds a selected time zone with its display texts. When zoneId equals
 * TimeZoneUtil.DEVICE_ZONE_ID, ignoring case, the two description getters compute their text from
 * the device's current zone on each call. Otherwise they return the stored values. zoneId defaults
 * to an empty string, so the comparisons never see null unless setZoneId is passed null.
 */
package com.fenvetro.dxmobile.cosmos.rest.model;

import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;

import java.util.TimeZone;

@SuppressWarnings("WeakerAccess")
public class TimeZoneModel {
    private String zoneId = "";
    private String zoneBracketsDescription = "";
    private String zoneDisplayName = "";
    private long zoneOffsetMillis;

    public String getZoneBracketsDescription() {
        // Recomputed on every call, so a change of the device offset shows up without updating the
        // stored description.
        if (zoneId.equalsIgnoreCase(TimeZoneUtil.DEVICE_ZONE_ID)) {
            return TimeZoneUtil.buildDisplayOffset(TimeZoneUtil.getLocalOffset());
        }
        return zoneBracketsDescription;
    }

    public String getZoneDisplayName() {
        if (zoneId.equalsIgnoreCase(TimeZoneUtil.DEVICE_ZONE_ID)) {
            // Uses the JVM default TimeZone id, which is read again each time.
            return TimeZoneUtil.buildDisplayName(TimeZone.getDefault().getID());
        }
        return zoneDisplayName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneBracketsDescription(String zoneBracketsDescription) {
        this.zoneBracketsDescription = zoneBracketsDescription;
    }

    public void setZoneDisplayName(String zoneDisplayName) {
        this.zoneDisplayName = zoneDisplayName;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneMillisOffset(long zoneOffsetMillis) {
        this.zoneOffsetMillis = zoneOffsetMillis;
    }
}
