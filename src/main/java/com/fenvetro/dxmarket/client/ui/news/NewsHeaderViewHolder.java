/*
 * Renders a pinned section header whose text tells how many days ago a given day was. init must
 * run before the other methods, because it caches the Resources and the header and text views.
 * setSectionItem then receives a Date and maps it either to a relative label or to a
 * month/day/year string.
 */
package com.fenvetro.dxmarket.client.ui.news;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NewsHeaderViewHolder implements PinnedHeaderViewHolder {

    private static final int ONE_DAY = 1000 * 60 * 60 * 24;

    private static final SimpleDateFormat CLIENT_FORMATTER = new SimpleDateFormat("MM/dd/yyyy");

    private Resources resources;
    private String headerString;

    /**
     * Returns midnight at the start of the current day in the default time zone, which is the
     * reference point for every threshold below.
     */
    private static Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Thresholds are checked from oldest to newest, so the first match wins. Example: with today's
     * midnight as T, a date at T minus 30 hours is not before T minus 2 days but is before T minus
     * 1 day, so it gets the 2-days-ago string. Any date at or after T gets the 0-days-ago string,
     * and anything before T minus 5 days is shown as a date.
     */
    private static String getStringByDate(Date date, Resources res) {
        long time = getDate().getTime();
        if (date.before(new Date(time - 5 * ONE_DAY)))
            return CLIENT_FORMATTER.format(date);
        if (date.before(new Date(time - 4 * ONE_DAY)))
            return res.getString(R.string.news_header_5_days_ago);
        if (date.before(new Date(time - 3 * ONE_DAY)))
            return res.getString(R.string.news_header_4_days_ago);
        if (date.before(new Date(time - 2 * ONE_DAY)))
            return res.getString(R.string.news_header_3_days_ago);
        if (date.before(new Date(time - ONE_DAY)))
            return res.getString(R.string.news_header_2_days_ago);
        if (date.before(new Date(time)))
            return res.getString(R.string.news_header_1_days_ago);
        return res.getString(R.string.news_header_0_days_ago);
    }

    private View header;
    private TextView newsDate;

    @Override
    public void init(Context context, View view) {
        resources = context.getResources();
        header = view.findViewById(R.id.news_header);
        newsDate = (TextView) view.findViewById(R.id.header_text_view);
    }

    @Override
    public void setOpaque(int opaque) {
        UIUtils.setBackgroundAlpha(opaque, header);
    }

    @Override
    public void setSectionItem(Object item) {
        // The section item is cast to Date, so any item that is not a Date throws
        // ClassCastException.
        headerString = getStringByDate((Date) item, resources);
        newsDate.setText(headerString);
    }
}
