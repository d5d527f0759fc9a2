/*
 * Reacts to user-info updates by deciding whether to open the onboarding showcase. When the
 * showcase is required and the response has a non-empty state machine, it does three things in
 * order. It blocks fullscreen charts, records the showcase as shown in preferences, and opens
 * ShowcaseViewPager with the onboarding slides after a short delay. Start and finish are announced
 * as events through the performer, and the finish callback removes the fullscreen blocker. The
 * shown field limits this to once per holder instance.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseFinishedEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowcaseStartedEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class ShowcaseViewHolder extends GenericViewHolder<UserInfoResponse> {

    /**
     * Wait, in milliseconds, between scheduling the showcase and opening the pager.
     */
    private static final long SHOWCASE_DELAY_MILLIS = 200;

    /**
     * Set only after the showcase is scheduled, and kept only in memory, so a new holder instance
     * starts again at false.
     */
    private boolean shown = false;

    public ShowcaseViewHolder(Context context, View root, UIEventListener perf) {
        super(context, root, perf);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected UserInfoResponse getObjectFromUpdate(Object update) {
        // An update of any other type maps to null.
        UserInfoResponse infoResponse = null;

        if (update instanceof UserInfoResponse) {
            infoResponse = (UserInfoResponse) update;
        }
        return infoResponse;
    }

    @Override
    public void setDataFromObject(UserInfoResponse infoResponse) {
        SharedPreferences defaultPrefs = getApp().getDefaultSharedPreferences();
        SharedPreferences userPrefs = getApp().getUserSharedPreferences();
        //check whether the showcase has to be shown at all
        if (!ShowcaseUtils.isShowcaseRequired(getApp())) {
            // Even when no showcase is needed, the finished event fires if the short-registration
            // flag is set. The flag is not cleared on this path, so the event fires again on every
            // update while the flag stays true.
            if (defaultPrefs.getBoolean(ShowcaseUtils.LOGIN_AFTER_SHORT_REGISTRATION, false)) {
                getPerformer().fireEvent(new ShowcaseFinishedEvent(this));
            }
            return;
        }
        if (!UserInfoResponse.EMPTY.equals(infoResponse) &&
                !StateMachineTO.EMPTY.equals(infoResponse.getStateMachine()) && !shown) {
            // The blocker is added before the delay, so fullscreen charts stay blocked for the 200
            // ms wait and until the pager's finish callback removes it.
            DataHolderProvider.factory.getFullscreenChartDataHolder(getApp()).addFullScreenBlocker(ShowcaseViewHolder.class);
            // The preferences are written when the showcase is scheduled, not when the pager
            // closes.
            markShowcaseShown(defaultPrefs, userPrefs);
            // A Handler created with no arguments uses the calling thread's Looper, so this method
            // must run on a thread that has one, such as the main thread. Otherwise the
            // constructor throws.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            }, SHOWCASE_DELAY_MILLIS);
            shown = true;
        }
    }

    private void markShowcaseShown(SharedPreferences defaultPrefs, SharedPreferences userPrefs) {
        defaultPrefs.edit().putBoolean(ShowcaseUtils.LOGIN_AFTER_SHORT_REGISTRATION, false).apply();
        userPrefs.edit().putBoolean(ShowcaseUtils.MT4_LOGIN_SHOWCASE_SHOWN, true).apply();
    }

    private void show() {
        // The started event fires before the pager is created and shown.
        getPerformer().fireEvent(new ShowcaseStartedEvent(this));
        ShowcaseViewPager dialog = new ShowcaseViewPager(getContext(), ShowcaseUtils.getOnBoardingScreenList(getApp()),
                new Runnable() {
                    @Override
                    public void run() {
                        // Removes the blocker under the same class key that was used to add it, so
                        // the add and the remove pair up.
                        DataHolderProvider.factory.getFullscreenChartDataHolder(getApp()).removeFullScreenBlocker(ShowcaseViewHolder.class);
                        getPerformer().fireEvent(new ShowcaseFinishedEvent(ShowcaseViewHolder.this));
                    }
                });
        dialog.show();
    }

}
