/*
 * Hosts the account menu screen. The fragment creates a MenuViewController, reports an account
 * view to analytics once the activity is created, and sets the activity title on every resume.
 * Incoming UI events go first through its own processor. A positions take-tour event finishes the
 * host activity with REQUEST_POSITIONS_TAKE_TOUR as the result code.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu;

import android.app.Activity;
import android.os.Bundle;

import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.PositionsTakeTourEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;

import app.resources.StringResourceIds;

public class MenuFragment extends ViewControllerFragment {

    public static final String ORDERS_TAG = ".orders_tag";
    /**
     * Only PositionsTakeTourEvent is overridden here; other event kinds keep the default handling
     * of DefaultMarketsUIEventProcessor.
     */
    private final DefaultMarketsUIEventProcessor uiEventProcessor = new DefaultMarketsUIEventProcessor() {
        @Override
        public boolean process(PositionsTakeTourEvent event) {
            Activity activity = getActivity();
            // getActivity returns null while the fragment is detached; in that case nothing is
            // finished, but the event still counts as handled.
            if (activity !=  null) {
                activity.setResult(CosmosActions.REQUEST_POSITIONS_TAKE_TOUR);
                activity.finish();
            }
            // Returning true keeps the event from reaching super.onEvent.
            return true;
        }
    };

    @Override
    public String getTitle() {
        LocalizationService loc = getApp().getLocalizationService();
        // Both default strings are loaded on every call, although only one of them is used.
        String defaultProfileTitle = getString(StringResourceIds.my_account_header);
        String defaultMenuTitle = getString(StringResourceIds.main_menu);
        // A standalone app looks up the "main_menu_title" key; otherwise "my_account" is used.
        // Each falls back to its string resource when the localization has no text.
        if (getApp().isStandaloneApp()) {
            return loc.getTextWithDefault("main_menu_title", defaultMenuTitle);
        }
        return loc.getTextWithDefault("my_account", defaultProfileTitle);
    }

    @Override
    protected int getActionBarTitleId() {
        // Returns 0 instead of a resource id; the visible title comes from getTitle, applied in
        // onResume.
        return 0;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected ViewController newViewController() {
        return new MenuViewController(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackAccount();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuits, so super.onEvent runs only when the local processor returns false.
        return event.processBy(uiEventProcessor) || super.onEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so the title is restored when the user comes back to this
        // fragment.
        getActivity().setTitle(getTitle());
    }
}
