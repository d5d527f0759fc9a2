/*
 * Keeps the client-side list of time zone models and the user's current zone. updateTimeZones
 * rebuilds the list from a server ListTO, and getDisplayTimeZone looks the current zone's id up in
 * that list to build its label. The label therefore stays empty until both the list and a matching
 * current zone are set; the current zone starts as TimeZoneTO.EMPTY.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.data;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.List;

public class TimeZonesDataHolder extends DataHolder {

    private List<TimeZoneModel> timeZoneList;
    private TimeZoneTO currentTimeZone;

    public TimeZonesDataHolder(DXMarketApplication app) {
        super(app);

        this.timeZoneList = new ArrayList<>();
        this.currentTimeZone = TimeZoneTO.EMPTY;
    }

    public TimeZoneTO getCurrentTimeZone() {
        return currentTimeZone;
    }

    public String getDisplayTimeZone() {
        TimeZoneModel timeZoneById = getTimeZoneById(currentTimeZone.getZoneId());
        // An empty string is returned when the id is not in the list, including before any update.
        return timeZoneById == null ? "" : TimeZoneHelper.prepareDisplayText(timeZoneById, getApp().getApplicationContext());
    }

    public TimeZoneModel getTimeZoneById(String zoneId) {
        for (TimeZoneModel tz : timeZoneList) {
            // Exact, case-sensitive match, unlike the case-insensitive device-zone checks; if ids
            // repeat, the first one wins.
            if (tz.getZoneId().equals(zoneId)) {
                return tz;
            }
        }
        return null;
    }

    public List<TimeZoneModel> getTimeZonesList() {
        // Returns the held list itself, which updateTimeZones clears and refills in place.
        return timeZoneList;
    }

    public void updateCurrentTimeZone(TimeZoneTO zoneTO) {
        currentTimeZone = zoneTO;
    }

    public void updateTimeZones(ListTO list) {
        // Clearing first makes a reload replace the list rather than append to it; entries that
        // are not TimeZoneTO are skipped, and a device-zone entry becomes the bare local model.
        timeZoneList.clear();
        for (Object o : list) {
            if (o instanceof TimeZoneTO) {
                TimeZoneTO timeZoneTO = (TimeZoneTO) o;
                TimeZoneModel model = timeZoneTO.getZoneId().equalsIgnoreCase(TimeZoneUtil.DEVICE_ZONE_ID) ? TimeZoneHelper.buildLocalTimeZoneModel(getApp()) : TimeZoneHelper.buildTimeZoneModel(timeZoneTO, getApp());
                timeZoneList.add(model);
            }
        }
    }

    @Override
    public CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
