/*
 * Hosts the leverage-selection step of sign-up as a fragment. It builds a
 * SignUpLeverageViewController to render the page and retitles the activity when an
 * UpdateActivityTitleEvent reaches it. On start it asks for the action bar to be shown and hides
 * the back button.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ActionBarShowEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;

public class SignUpLeverageFragment extends ViewControllerFragment {

    private DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(UpdateActivityTitleEvent event) {
            // The event can arrive while the fragment has no activity; returning false then lets
            // super.onEvent try the event instead.
            if (getActivity() == null) {
                return false;
            }

            getActivity().setTitle(event.getTitle());
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the action-bar home arrow to the activity's back press and reports the item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPerformer().fireEvent(new ActionBarShowEvent(this));
        hideBackButton();
    }

    @Override
    protected IndicationViewController newViewController() {
        return new SignUpLeverageViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        // Returns -1 rather than a string resource id; the visible title is set through the
        // UpdateActivityTitleEvent handled above.
        return -1;
    }
}
