/*
 * Routes UI events for the login activity to navigation and session actions. Open-screen events
 * push a fragment onto the activity's stack, while close events return to the root fragment. A
 * server change reconnects in demo or live mode. A successful login fetches localizations, then
 * starts the main activity with any deep-link extras and finishes the login screen. Events the
 * Processor does not override go through processDefault to an empty SubProcessor.
 */
package com.fenvetro.dxmobile.cosmos;

import android.content.Intent;
import android.net.Uri;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.OpenURLEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenRestorePasswordEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenShortRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction;
import com.fenvetro.dxmobile.cosmos.ui.auth.ChangeServerEvent;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosSuccessfulLoginEvent;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosRestorePasswordFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosShortRegistrationFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSmsVerificationFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.ShowcaseSignUpFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.showcase.signup.event.OpenSignUpShowcaseEvent;

class CosmosLoginActivityHelper extends AbstractActivityHelper<CosmosLoginActivity> {

    private final Processor processor = new Processor();

    public CosmosLoginActivityHelper(CosmosLoginActivity mActivity) {
        super(mActivity);
    }

    private void startTradingActivity() {
        // The target activity class comes from the brand resource provider. The deep-link bundle
        // may be null when no link arrived; finish keeps back navigation from returning to login.
        Intent tradingIntent = CosmosDeepLinkingModel.prepareAfterLoginIntent(
                getApp().getBrandResourceProvider().getMainActivity(), mActivity, mActivity.getDeepLinkBundle());
        mActivity.startActivity(tradingIntent);
        mActivity.finish();
    }

    @Override
    public UIEventProcessor getProcessor() {
        return processor;
    }

    @Override
    protected void onExit() {
        super.onExit();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Adds nothing to AbstractHelperProcessor; it only gives unhandled events that base handling.
     */
    private class SubProcessor extends AbstractHelperProcessor {
    }


    /**
     * Each override returns true to mark the event consumed.
     */
    private class Processor extends DefaultCosmosEventProcessor {

        private final SubProcessor subProcessor = new SubProcessor();

        @Override
        public boolean process(OpenURLEvent event) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl()));
            mActivity.startActivity(intent);
            return true;
        }

        @Override
        protected boolean processDefault(UIEvent event) {
            // Any event type without an override here is handed to the subprocessor, and its
            // result is returned.
            return event.processBy(subProcessor);
        }

        @Override
        public boolean process(OpenShortRegistrationEvent event) {
            mActivity.open(new CosmosShortRegistrationFragment());
            return true;
        }

        @Override
        public boolean process(OpenSignUpShowcaseEvent event) {
            mActivity.open(new ShowcaseSignUpFragment());
            return true;
        }

        @Override
        public boolean process(OpenSmsVerificationEvent event) {
            mActivity.open(new CosmosSmsVerificationFragment());
            return true;
        }

        @Override
        public boolean process(OpenRestorePasswordEvent event) {
            mActivity.open(new CosmosRestorePasswordFragment());
            return true;
        }

        @Override
        public boolean process(MarketsCloseScreenEvent event) {
            // Closing a screen drops back to the root login fragment rather than one step back;
            // CloseFragmentEvent below does the same.
            mActivity.getStackManager().showRoot();
            return true;
        }

        @Override
        public boolean process(CosmosSuccessfulLoginEvent event) {
            // Navigation waits for the localization parse to finish, so the main activity opens
            // with fresh strings.
            GetLocalizationsAction getLocalizationsAction = new GetLocalizationsAction(getApp());
            getLocalizationsAction.withParseFinishListener(
                    () -> startTradingActivity()
            ).execute();
            return true;
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            mActivity.getStackManager().showRoot();
            return true;
        }

        @Override
        public boolean process(ChangeServerEvent event) {
            // Reconnects to the last used server key with mode "demo" when isLoginToDemo is true,
            // otherwise "live".
            getTransportManager().changeServer(
                    getApp().getServerDataHolder().getLastServerKey(), event.isLoginToDemo() ? "demo" : "live", false);
            return true;
        }

        @Override
        public boolean process(DataHolderRequest dataHolderRequest) {
            // Fills the request with this helper's data holder of the requested class.
            dataHolderRequest.setHolder(getDataHolder(dataHolderRequest.getHolderClass(), null));
            return true;
        }

        @Override
        public boolean process(InvalidateOptionsMenuEvent event) {
            mActivity.forceInvalidateMenu();
            return true;
        }
    }
}
