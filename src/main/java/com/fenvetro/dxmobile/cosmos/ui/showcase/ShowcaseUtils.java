/*
 * Static helpers for onboarding. One builds the fixed list of four slides. Others read and write a
 * first-launch flag in the application's default SharedPreferences. It also holds the preference
 * keys that ShowcaseViewHolder uses. The class has a private constructor and only static members.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase;

import android.content.SharedPreferences;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public final class ShowcaseUtils {

    /**
     * ShowcaseViewHolder sets this key to true in the user-level preferences when it schedules the
     * showcase.
     */
    public static final String MT4_LOGIN_SHOWCASE_SHOWN = ".mt4_login_showcase_shown";

    /**
     * ShowcaseViewHolder reads this key in the default preferences and resets it to false when it
     * schedules the showcase.
     */
    public static final String LOGIN_AFTER_SHORT_REGISTRATION = ".login_after_short_registration";

    private static final String ON_BOARDING_DISPLAYED_ON_FIRST_LAUNCH = ".on_boarding_displayed_on_first_launch";

    private ShowcaseUtils() {
        //it should not be instantiated
    }

    /**
     * The app parameter is not read. A new ArrayList is built on every call, in slide order:
     * search, insights, open position, register.
     */
    public static List<ShowcaseInfo> getOnBoardingScreenList(CosmosApplication app) {
        List<ShowcaseInfo> showcaseInfoList = new ArrayList<>();

        showcaseInfoList.add(new ShowcaseInfo(DrawableIds.slide1, DrawableIds.onboarding_search_icon,
                StringResourceIds.showcase_search_title_text,
                StringResourceIds.showcase_search_description_text));

        showcaseInfoList.add(new ShowcaseInfo(DrawableIds.slide2, DrawableIds.onboarding_insights_icon,
                StringResourceIds.showcase_insights_title_text,
                StringResourceIds.showcase_insights_description_text));
        showcaseInfoList.add(new ShowcaseInfo(DrawableIds.slide3, DrawableIds.onboarding_open_position_icon,
                StringResourceIds.showcase_open_position_title_text,
                StringResourceIds.showcase_open_position_description_text));
        showcaseInfoList.add(new ShowcaseInfo(DrawableIds.slide4, DrawableIds.onboarding_register_icon,
              StringResourceIds.showcase_register_title_text,
                StringResourceIds.showcase_register_description_text));

        return showcaseInfoList;
    }

    public static boolean isOnBoardingRequired(CosmosApplication app) {
        // A missing key reads as false, so a fresh install returns true until
        // markOnBoardingDisplayed has run.
        return !app.getDefaultSharedPreferences().getBoolean(ON_BOARDING_DISPLAYED_ON_FIRST_LAUNCH, false);
    }

    public static void markOnBoardingDisplayed(DXMarketApplication app) {
        SharedPreferences sharedPreferences = app.getDefaultSharedPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(ShowcaseUtils.ON_BOARDING_DISPLAYED_ON_FIRST_LAUNCH, true);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // isOnBoardingRequired returns false straight after this call.
        edit.apply();
    }

    /**
     * Returns false whatever the application's state. ShowcaseViewHolder opens the showcase only
     * when this returns true.
     */
    public static boolean isShowcaseRequired(CosmosApplication application) {
        return false;
    }

}
