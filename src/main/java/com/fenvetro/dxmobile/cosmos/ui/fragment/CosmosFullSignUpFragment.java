/*
 * Hosts the full sign-up flow, titling the action bar from the screen item for the current sign-up
 * step in the shared FullSignUpDataHolder. While its view exists, the activity window resizes for
 * the soft keyboard, and destroying the view switches the window to pan mode. Its own event
 * processor closes the fragment on MarketsCloseScreenEvent and sets the activity title from
 * UpdateActivityTitleEvent. Other events go to the base class.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpViewController;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosFullSignUpFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        // The data holder's current step selects the screen item, and that item's title id becomes
        // the action bar title.
        return getDataHolder().getScreenItem(getDataHolder().getSignUpStep()).getScreenTitleId();
    }

    @Override
    protected ViewController newViewController() {
        return new FullSignUpViewController(getActivity());
    }

    public FullSignUpDataHolder getDataHolder() {
        return DataHolderProvider.factory.getFullSignUpDataHolder2(getApp());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Resize mode shrinks the layout above the keyboard while this screen is shown;
        // onDestroyView sets pan mode, not whatever mode the window had before.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts like the hardware back key, and returning true stops any further handling
            // of the item.
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fired on every start, so the action bar is shown again when returning to this screen.
        getPerformer().fireEvent(new ActionBarShowEvent(this));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The fragment's processor sees each event first; only events it declines reach the base
        // class.
        return event.processBy(processor) || super.onEvent(event);
    }

    private DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(MarketsCloseScreenEvent event) {
            // Closes the fragment through the performer rather than returning the event to the
            // base class.
            getPerformer().fireEvent(new CloseFragmentEvent(this, true));
            return true;
        }

        @Override
        public boolean process(UpdateActivityTitleEvent event) {
            // When detached, it returns false, so the base class gets the event instead.
            if (getActivity() == null) {
                return false;
            }
            getActivity().setTitle(event.getTitle());
            return true;
        }
    };

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
