/*
 * Shows the final confirmation of a login risk warning through a view controller with one view
 * holder and a next button. The button and its click listener both reach the full sign-up data
 * holder by asking DataHolderProvider each time. A press executes a client signature action
 * carrying the holder's risk-warning statement text and closes the fragment, but only when the
 * holder validates.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.actions.CosmosClientSignatureAction;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.LoginFinalConfirmationNextBtn;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.LoginFinalConfirmationViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.LoginRiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class LoginFinalConfirmationFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.risk_warning_final_confirmation_title;
    }

    @Override
    protected ViewController newViewController() {
        // The hosting activity serves as the controller's context.
        return new LoginFinalConfirmationViewController(getActivity());
    }

    private class LoginFinalConfirmationViewController extends DetailsViewController {

        public LoginFinalConfirmationViewController(Context context) {
            super(context);
        }

        /**
         * The anonymous click listener needs this to reach the fragment, because inside the
         * listener, this is the listener itself.
         */
        final LoginFinalConfirmationFragment getOuterFragment() {
            return LoginFinalConfirmationFragment.this;
        }

        private final View.OnClickListener proceedBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation fails nothing happens, and the screen stays open.
                if (getDataHolder().validate()) {
                    // Only the statement text is passed to the signature action; the other two
                    // arguments are null.
                    new CosmosClientSignatureAction(
                            getContext(),
                            null,
                            null,
                            getDataHolder().getRiskWarningTypeStatementText()).execute();
                    // The fragment closes as soon as execute() returns.
                    onEvent(new CloseFragmentEvent(getOuterFragment(), true));
                }
            }
        };

        private FullSignUpDataHolder getDataHolder() {
            // Each call asks the provider again instead of keeping a reference in the controller.
            return DataHolderProvider.factory.getFullSignUpDataHolder2(getApp());
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.login_final_confirmation_layout;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            LoginFinalConfirmationNextBtn nextButton = new LoginFinalConfirmationNextBtn(getContext(),
                    proceedBtnListener,
                    getDataHolder());

            // The next button is built first and handed to the single view holder together with
            // the risk warning resources.
            return new GenericViewHolder[]{
                    new LoginFinalConfirmationViewHolder(
                            getContext(),
                            view,
                            this,
                            nextButton,
                            new LoginRiskWarningResources(getApp()))
            };
        }

        @Override
        protected CosmosApplication getApp() {
            return (CosmosApplication)super.getApp();
        }
    }
}
