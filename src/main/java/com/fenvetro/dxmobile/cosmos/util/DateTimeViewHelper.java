/*
 * Keeps a TextView showing the current local time, formatted into a string resource, by listening
 * to the application's time ticks. onStart subscribes and onStop unsubscribes, so the two calls
 * must be paired to stop the updates. Each tick calls formatTime with the tick's time.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTimeViewHelper implements CosmosApplication.TimeTickListener {

    public static final String TIME_FORMAT = "%02d:%02d:%02d";

    /**
     * One calendar is shared by every instance, and formatTime sets its zone and time before
     * reading it, so calls must stay on one thread.
     */
    private static final GregorianCalendar calendar = new GregorianCalendar();

    private final Context context;
    private final int stringId;
    private final TextView timeView;

    public DateTimeViewHelper(Context context, View root, int stringId, int timeViewId) {
        this.context = context;
        timeView = (TextView)root.findViewById(timeViewId);
        this.stringId = stringId;
    }

    private CosmosApplication getApp() {
        return (CosmosApplication)context.getApplicationContext();
    }

    public void formatTime(TextView timeView, long now) {
        // The default zone is applied on every call, so a device zone change shows on the next
        // tick.
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(now);
        // HOUR_OF_DAY is 24-hour based (0 to 23), so 13:05:09 is shown as "13:05:09".
        timeView.setText(context.getString(stringId, String.format(TIME_FORMAT,
                calendar.get(GregorianCalendar.HOUR_OF_DAY),
                calendar.get(GregorianCalendar.MINUTE),
                calendar.get(GregorianCalendar.SECOND))));
    }

    public void onStart() {
        getApp().subscribeTimeTick(this);
    }

    public void onStop() {
        getApp().unsubscribeTimeTick(this);
    }

    @Override
    public void onTimeTick(long now) {
        formatTime(timeView, now);
    }
}
