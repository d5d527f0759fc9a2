/*
 * Static helpers that turn server time-zone data into display text, model objects and shifted
 * timestamps. The user's zone is read from UserInfoLO in the application registry. A zone whose id
 * matches TimeZoneUtil.DEVICE_ZONE_ID, ignoring case, is resolved through the device's local
 * offset instead of its stored millisecond offset. offsetTime adds the chosen offset to epoch
 * millis, and buildDisplayOffset formats it for feed dates and zone labels. Zone names come from
 * the localization service under keys derived from the zone id.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.StringResourceIds;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneHelper {

    public static final String TIMEZONE_KEY_PREFIX = "user.timezone.";
    /**
     * Matches any character other than ASCII letters, digits, underscore and hyphen; used to turn
     * zone ids into localization keys.
     */
    public static final String FORBIDDEN_SYMBOLS_PATTERN = "[^a-zA-Z0-9_-]";

    /**
     * Shifts the date by the user's offset before formatting it, then fills the feed date pattern
     * with the formatted date and the offset label.
     */
    public static String buildCommentaryPublishDate(CosmosApplication app, Date date) {
        long timeWithOffset = offsetTime(app, date.getTime());
        String displayOffset = buildDisplayOffset(app);

        return app.getString(StringResourceIds.feed_date_pattern,
                FormatTextUtils.formatFeedDate(timeWithOffset, app), displayOffset);
    }

    public static String buildDisplayOffset(TimeZoneTO zoneTO) {
        if (zoneTO.getZoneId().equalsIgnoreCase(TimeZoneUtil.DEVICE_ZONE_ID)) {
            long localOffset = TimeZoneUtil.getLocalOffset();
            return TimeZoneUtil.buildDisplayOffset(localOffset);
        } else {
            return TimeZoneUtil.buildDisplayOffset(zoneTO.getZoneMillisOffset());
        }
    }

    /**
     * Sets only the zone id; display name, bracket description and offset are left unset.
     */
    public static TimeZoneModel buildLocalTimeZoneModel(CosmosApplication application) {
        TimeZoneModel result = new TimeZoneModel();
        result.setZoneId(TimeZoneUtil.DEVICE_ZONE_ID);

        return result;
    }

    private static String buildLocalizationKeyForZoneId(String zoneId) {
        // For example, "America/New_York" becomes "user.timezone.america_new_york": the slash is
        // replaced by an underscore and the result is lower-cased with the default locale.
        return TIMEZONE_KEY_PREFIX + zoneId.replaceAll(FORBIDDEN_SYMBOLS_PATTERN, "_").toLowerCase();
    }

    /**
     * Copies id and millisecond offset from the transfer object, looks up the localized name and
     * formats the offset as the bracket description.
     */
    public static TimeZoneModel buildTimeZoneModel(TimeZoneTO timeZoneTO, CosmosApplication application) {
        TimeZoneModel model = new TimeZoneModel();
        model.setZoneId(timeZoneTO.getZoneId());
        model.setZoneDisplayName(getLocalizedName(application, timeZoneTO.getZoneId()));
        model.setZoneBracketsDescription(TimeZoneUtil.buildDisplayOffset(timeZoneTO.getZoneMillisOffset()));
        model.setZoneMillisOffset(timeZoneTO.getZoneMillisOffset());

        return model;
    }

    public static Calendar createUserTimeZoneCalendar(DXMarketApplication application) {
        TimeZoneTO userTimeZone = getUserTimeZone(application);
        String zoneId = userTimeZone.getZoneId();
        // Non-device ids go through TimeZone.getTimeZone, which yields GMT for an id Java does not
        // recognize; the device zone uses the default calendar.
        if (!TimeZoneUtil.DEVICE_ZONE_ID.equalsIgnoreCase(zoneId)) {
            return Calendar.getInstance(TimeZone.getTimeZone(zoneId));
        } else {
            return Calendar.getInstance();
        }
    }

    private static String getLocalizedName(CosmosApplication application, String zoneId) {
        String key = buildLocalizationKeyForZoneId(zoneId);
        return application.getLocalizationService().getTextForKey(key);
    }

    public static TimeZoneTO getUserTimeZone(DXMarketApplication application) {
        UserInfoLO userInfo = UserInfoLO.getInstance(application.getRegistry());
        return userInfo.getUserInfo().getUserTimeZone();
    }

    public static boolean isDeviceZone(String zoneId) {
        return TimeZoneUtil.DEVICE_ZONE_ID.equalsIgnoreCase(zoneId);
    }

    public static long offsetTime(DXMarketApplication context, long time) {
        TimeZoneTO userTimeZone = getUserTimeZone(context);

        String zoneId = userTimeZone.getZoneId();

        // Example: with a stored offset of 3600000 and time 0 the result is 3600000, one hour
        // later; for the device zone the local offset is added instead.
        long offset = isDeviceZone(zoneId) ? TimeZoneUtil.getLocalOffset() : userTimeZone.getZoneMillisOffset();

        return time + offset;
    }

    public static String prepareDisplayText(TimeZoneModel zoneModel, Context context) {
        // For a device model made by buildLocalTimeZoneModel, both the name and the bracket
        // description passed here are unset.
        return context.getString(StringResourceIds.time_zone_display_pattern, zoneModel.getZoneDisplayName(),
                zoneModel.getZoneBracketsDescription());
    }

    public static String buildDisplayOffset(CosmosApplication app) {
        return buildDisplayOffset(getUserTimeZone(app));
    }
}
