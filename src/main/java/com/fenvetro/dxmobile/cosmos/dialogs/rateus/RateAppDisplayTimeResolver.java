/*
 * Decides whether the rate-app dialog may be shown, using two values kept in the app's default
 * shared preferences: the time of the last display and a postpone period in days. isDisplayAllowed
 * allows a display only once that period has passed since the stored time. updateLastDisplayTime
 * and postponeDisplay write these two values. The two delay getters read day counts from integer
 * resources.
 */
package com.fenvetro.dxmobile.cosmos.dialogs.rateus;

import android.content.SharedPreferences;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.ResourceIntegers;

import java.util.concurrent.TimeUnit;

public class RateAppDisplayTimeResolver {

    private final String lastDisplayTimeKey = ".rateAppLastDisplayTimeKey";
    private final String displayPeriod = ".rateAppPostponePeriodInDays";

    private final SharedPreferences prefs;

    private final CosmosApplication app;

    public RateAppDisplayTimeResolver(CosmosApplication app) {
        this.app = app;
        prefs = app.getDefaultSharedPreferences();
    }

    public int getNoThanksDelay() {
        return app.getResources().getInteger(ResourceIntegers.rate_us_no_thanks_period_days);
    }

    public int getRemindMeLaterDelay() {
        return app.getResources().getInteger(ResourceIntegers.rate_us_remind_me_later_period_days);
    }

    /**
     * Determines if the postpone period since the last display time has passed.
     * With the default values of 0 this is always true.
     * @return if true, you are allowed to display the dialog
     */
    public boolean isDisplayAllowed() {
        long lastTimeDisplay = prefs.getLong(lastDisplayTimeKey, 0);
        int postponePeriod = prefs.getInt(displayPeriod, 0);

        // For a 3-day period this is 259,200,000 ms, so the dialog is allowed only once the clock
        // is strictly past last display plus that amount; an exact tie still returns false.
        long millis = TimeUnit.DAYS.toMillis(postponePeriod);
        return lastTimeDisplay + millis < System.currentTimeMillis();
    }

    /**
     * Only the period is stored, so it counts from the last recorded display time, not from this
     * call.
     */
    public void postponeDisplay(int postponePeriodInDays) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(displayPeriod, postponePeriodInDays);
        // apply writes to disk in the background, but the new value is seen at once by later reads
        // on the same preferences.
        editor.apply();
    }

    public void updateLastDisplayTime() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(lastDisplayTimeKey, System.currentTimeMillis());
        editor.apply();
    }
}
