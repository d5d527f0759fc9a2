/*
 * Helpers that format and parse feed dates in GMT with patterns read from string resources, fill a
 * TextView from a resource or plain text, strip newlines, and test whether text parses as an int.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;

import app.resources.StringResourceIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FormatTextUtils {


    public static String formatFeedDate(long timestamp, Context context) {
        return formatFeedDate(new Date(timestamp), context);
    }

    public static String formatFeedDate(Date timestamp, Context context) {
        // A new SimpleDateFormat per call; the pattern comes from resources and the zone is forced
        // to GMT, so output does not depend on the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(StringResourceIds.commentary_date_format_pattern));
        sdf.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.GMT));

        return sdf.format(timestamp);
    }


    public static Date parseFeedDate(String dateString, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(StringResourceIds.commentary_date_parse_format_pattern));
        sdf.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.GMT));

        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparseable string yields the current time rather than null or an exception.
        return new Date();
    }

    public static void initTextForView(View v, int viewId, int valueResId, String... formatArgs) {
        Context context = v.getContext();
        String text = context.getString(valueResId, formatArgs);
        initTextForView(v, viewId, text);
    }

    public static void initTextForView(View v, int viewId, String text) {
        // viewId must name a TextView inside v: another view type throws ClassCastException, and
        // an id that is not found leaves textView null.
        TextView textView = (TextView) v.findViewById(viewId);
        textView.setText(text);
    }

    public static String removeForbiddenCharacters(String sourceString) {
        if (sourceString != null) {
            return sourceString.replaceAll("\n", "");
        }
        return "";

    }

    public static boolean isDecimal(String value) {
        try {
            // Passes only strings that fit in an int, e.g. "42" and "-7" return true while "1.5",
            // "" and null return false.
            Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return false;
        }

        return true;
    }
}
