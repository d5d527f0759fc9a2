/*
 * Hosts the sign-up congratulations page: it inflates the page layout and creates both
 * score-specific holders on the same view, one of which fills the page. Progress events raised by
 * the holders are handled here by showing or hiding a DEFAULT_P2 indication; other events fall
 * back to the default handling. While started, it is registered as the back-press listener, and a
 * back press logs an analytics event and closes the page.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class SignUpCongratulationsViewController extends DetailsViewController implements OnBackPressedListener {

    private final IndicationManager indicationManager;
    /**
     * Returning true from each handler marks the event as consumed, so onEvent skips the
     * superclass handling for progress events.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(ShowProgressEvent event) {
            getIndicationManager().showIndication(DefaultIndicationTypes.DEFAULT_P2);
            return true;
        }

        @Override
        public boolean process(HideProgressEvent event) {
            getIndicationManager().hideIndication(DefaultIndicationTypes.DEFAULT_P2);
            return true;
        }
    };

    SignUpCongratulationsViewController(final Context context) {
        super(context);
        // Built with this controller; the processor reaches it through getIndicationManager to
        // show and hide progress.
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_up_congratulations_page_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // Both holders get the same root view and this controller as event listener; each decides
        // in its constructor whether to fill the shared container.
        return new GenericViewHolder[] {
                new SignUpCongratulationsHighScoreViewHolder(getContext(), view, this),
                new SignUpCongratulationsMidScoreViewHolder(getContext(), view, this)
        };
    }

    @Override
    public boolean onBackPressed() {
        CosmosAnalyticsManager analytics = getApp().getVendorFactory().getAnalyticsManager();
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();

        // Users in bonus-restricted countries are logged as closing the non-eligible dialog;
        // others as going back from the congratulations dialog.
        boolean inRestrictedCountries = userInfo.isInBonusRestrictedCountries();
        int action = inRestrictedCountries ?
                StringResourceIds.action_clk_close : StringResourceIds.action_clk_back;
        int subCategory = inRestrictedCountries ?
                StringResourceIds.congratDialogNonElig_subCategory : StringResourceIds.congratDialog_subCategory;

        analytics.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategory, action);

        onEvent(new CloseFragmentEvent(this, false));

        // Returning true reports the back press as handled here, after the page was closed.
        return true;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The processor gets the first chance; only events it does not consume reach the
        // superclass.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep back presses routed here only
        // while the page is started.
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
