/*
 * Shows the SMS verification screen through CosmosSmsVerificationViewController. Titles arrive as
 * UpdateActivityTitleEvent; each one is kept in mTitle, set on the activity, and set again on
 * every onResume. Closing the screen, including through the home button, clears the data holder's
 * flag for showing bonus offers after phone verification. onStart fires an ActionBarShowEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.sms.CosmosSmsVerificationDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.sms.CosmosSmsVerificationViewController;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;

import app.resources.StringResourceIds;

public class CosmosSmsVerificationFragment extends ViewControllerFragment {
    /**
     * Null until the first UpdateActivityTitleEvent; while it is null, onResume leaves the
     * activity title untouched.
     */
    private String mTitle = null;

    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(UpdateActivityTitleEvent event) {
            mTitle = event.getTitle();
            getActivity().setTitle(mTitle);
            return true;
        }
    };

    @Override
    public boolean addToBackstack() {
        // Returning false keeps this screen off the back stack.
        return false;
    }

    @Override
    protected int getActionBarTitleId() {
        // The action bar starts with an empty string; the visible title comes from
        // UpdateActivityTitleEvent.
        return StringResourceIds.empty_string;
    }

    @Override
    protected ViewController newViewController() {
        return new CosmosSmsVerificationViewController(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackSmsVerification();
    }

    @Override
    public void onBeforeFragmentClose() {
        super.onBeforeFragmentClose();
        getDataHolder(CosmosSmsVerificationDataHolder.class).setShowBonusOffersAfterPhoneVerification(false);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The cosmos processor gets the event first; super.onEvent runs only if the processor
        // returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button runs the close hook here before super handles the selection, so the
            // bonus-offers flag is cleared on that path too.
            onBeforeFragmentClose();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the return type so code in this fragment gets CosmosApplication members without
        // casting.
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTitle != null)
            getActivity().setTitle(mTitle);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPerformer().fireEvent(new ActionBarShowEvent(this));
    }
}
