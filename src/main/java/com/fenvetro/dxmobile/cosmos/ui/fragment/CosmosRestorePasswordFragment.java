/*
 * Customizes the restore-password screen for this app. A processor on the fragment turns each
 * full-registration request into an OpenShortRegistrationEvent, and onEvent offers every event to
 * that processor before the parent's handling. The fragment builds its own view controller, whose
 * single view holder hides the sign-up button. The action bar is hidden and no logo is used.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.MarketsRestorePasswordViewController;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenShortRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.ui.MarketsRestorePasswordViewHolder;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;

import app.resources.StringResourceIds;

public class CosmosRestorePasswordFragment extends MarketsRestorePasswordFragment {
    /**
     * Only the OpenFullRegistrationEvent case is overridden here; any other event type gets the
     * DefaultMarketsUIEventProcessor behaviour.
     */
    private DefaultUIEventProcessor processor = new DefaultMarketsUIEventProcessor() {
        @Override
        public boolean process(OpenFullRegistrationEvent event) {
            // Full registration requests are redirected to the short registration screen
            getPerformer().fireEvent(new OpenShortRegistrationEvent(CosmosRestorePasswordFragment.this));
            // Returning true marks the event handled, so onEvent skips super.onEvent and the full
            // registration screen is not opened.
            return true;
        }
    };

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.recovery_title;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The || short-circuits, so super.onEvent runs only when the processor returns false for
        // this event.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected IndicationViewController newViewController() {
        return new CosmosRestorePasswordViewController(getActivity());
    }

    @Override
    protected boolean isHideActionBar() {
        return true;
    }

    @Override
    protected boolean isUseLogo() {
        return false;
    }

    private class CosmosRestorePasswordViewController extends MarketsRestorePasswordViewController {

        public CosmosRestorePasswordViewController(Context context) {
            super(context);
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            return new GenericViewHolder[] {
                    new CosmosRestorePasswordViewHolder(getContext(), view, this)
            };
        }
    }

    private class CosmosRestorePasswordViewHolder extends MarketsRestorePasswordViewHolder {
        public CosmosRestorePasswordViewHolder(Context context, View view, UIEventListener eventListener) {
            super(context, view, eventListener);
            // This runs after super(...) returns, so the button stays hidden whatever visibility
            // the parent constructor leaves it with.
            signUpButton.setVisibility(View.GONE);
        }
    }
}
