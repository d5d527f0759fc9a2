/*
 * Hosts the partial sign-up flow in a PartialSignUpViewController and takes its action bar title
 * from the current step of the shared partial sign-up data holder. Its own processor sees every
 * event first, so UpdateActivityTitleEvent retitles the activity and other events reach the base
 * handling. The Up button acts as Back.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.partial.PartialSignUpViewController;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosPartialSignUpFragment extends ViewControllerFragment {

    private DefaultCosmosEventProcessor processor;

    public CosmosPartialSignUpFragment() {
        // Built in the constructor, so it exists before any event arrives. Title events are always
        // reported handled, even when no activity is attached and the title is left unchanged.
        processor = new DefaultCosmosEventProcessor() {
            @Override
            public boolean process(UpdateActivityTitleEvent event) {
                if (getActivity() != null && event != null) {
                    getActivity().setTitle(event.getTitle());
                }
                return true;
            }
        };
    }

    @Override
    protected int getActionBarTitleId() {
        SignUpDataHolder partialSignUpDataHolder = DataHolderProvider.factory.getPartialSignUpDataHolder(getApp());
        // Returns the title resource of the screen item for the current sign-up step, read from
        // the holder that DataHolderProvider.factory supplies for this application.
        return partialSignUpDataHolder.getScreenItem(partialSignUpDataHolder.getSignUpStep()).getScreenTitleId();
    }

    @Override
    protected ViewController newViewController() {
        return new PartialSignUpViewController(getActivity());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Base handling runs only when the processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes through the activity's back handling.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
