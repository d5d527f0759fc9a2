/*
 * Activity helper for StateMachineIntermediateActivity. Its event processor turns UI events into
 * either a fragment opened in the activity or the end of the activity: a direct finish, a finish
 * with a CosmosActions result code, or tryNextStepOrFinish. Deposit events read the cached user
 * info first and can finish early with a result code. A deposit request without a URL loops
 * through a URL fetch before the deposit fragment opens. Every handler returns true, marking the
 * event as consumed.
 */
package com.fenvetro.dxmobile.cosmos;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LoginRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DepositSuccessfulEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFirstDepositFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosQuizFragment;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSmsVerificationFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.quiz.QuizDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenPdfDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsResponse;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.QuizQuestionsAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

class StateMachineActivityHelper extends AbstractActivityHelper<StateMachineIntermediateActivity> {

    /**
     * One processor per helper, returned by getProcessor for all events of the activity.
     */
    private SubProcessor processor = new SubProcessor();

    public StateMachineActivityHelper(StateMachineIntermediateActivity activity) {
        super(activity);
    }

    @Override
    public UIEventProcessor getProcessor() {
        return processor;
    }

    @Override
    public boolean onOptionsItemSelected(GenericFragment mFragment, MenuItem item) {
        // Menu selections are passed straight to the current fragment, which decides whether they
        // are handled.
        return mFragment.onOptionsItemSelected(item);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private class SubProcessor extends DefaultCosmosEventProcessor {

        @Override
        public boolean process(OpenFullRegistrationEvent event) {
            // Only registrations raised from a state-machine action open a form; from any other
            // source the flow simply moves on.
            if (event.getSource() instanceof StateMachineActionContext) {
                PropertiesDataHolder dataHolder = DataHolderProvider.factory.getPropertiesDataHolder(getApp());
                DepositSignUpDataHolder depositSignUpDataHolder = DataHolderProvider.factory.getDepositSignUpDataHolder(getApp());
                // The dynamic-registration feature flag wins first. Next comes the deposit sign-up
                // form, but only when personal data is required and a deposit amount was
                // requested. Otherwise the full sign-up form opens.
                if (dataHolder.isFeatureEnabled("dynamic.registration.enabled")) {
                    // Started for a result with REQUEST_PERFORM_SM_ACTION, so the outcome returns
                    // to the activity's result handling instead of this processor.
                    mActivity.startActivityForResult(new Intent(mActivity, CosmosDynamicRegistrationActivity.class), CosmosActions.REQUEST_PERFORM_SM_ACTION);
                } else if (depositSignUpDataHolder.isPersonalDataRequired() && !depositSignUpDataHolder.getRequestedDepositAmount().isEmpty()) {
                    mActivity.open(new DepositSignUpFragment());
                } else {
                    mActivity.open(new CosmosFullSignUpFragment());
                }
            } else {
                mActivity.tryNextStepOrFinish();
            }
            return true;
        }

        @Override
        public boolean process(FirstDepositBonusEvent event) {
            UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            // With deposits disabled, the activity finishes with the forbidden-dialog result
            // rather than opening the first-deposit screen.
            if (!userInfoResponse.isDepositEnabled()) {
                mActivity.setResult(CosmosActions.RESULT_SHOW_DEPOSIT_FORBIDDEN_DIALOG);
                mActivity.finish();
                return true;
            }
            mActivity.open(new CosmosFirstDepositFragment());
            return true;
        }

        @Override
        public boolean process(DepositUrlRequestEvent event) {
            // A non-empty fetched URL is sent back as a DepositRequestedEvent, so the checks in
            // that handler run again with it.
            new CosmosDepositUrlAction(mActivity, new FifoUIEventPerformer(),
                event.getOpenAmount(), event.isBonusApproval(), event.getTradingAccountId(), new SimpleLiveObjectListener() {

                @Override
                public void dataChanged(LiveObject liveObject) {
                    DepositUrlResponseTO responseTO = (DepositUrlResponseTO) liveObject.getCurrent();
                    if (!TextUtils.isEmpty(responseTO.getDepositUrl())) {
                        mActivity.onEvent(new DepositRequestedEvent(this, responseTO.getDepositUrl()));
                    }
                }
            }).execute();
            return true;
        }

        @Override
        public boolean process(DepositRequestedEvent event) {
            UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            // Checks run in order: deposits disabled, then not a first deposit (redirect to the
            // first-time-deposit flow), then a missing URL. Only a request that passes all three
            // opens the deposit fragment.
            if (!userInfoResponse.isDepositEnabled()) {
                mActivity.setResult(CosmosActions.RESULT_SHOW_DEPOSIT_FORBIDDEN_DIALOG);
                mActivity.finish();
                return true;
            }
            if (! userInfoResponse.isFirstDeposit()) {
                mActivity.setResult(CosmosActions.RESULT_REDIRECT_TO_FTD);
                mActivity.finish();
                return true;
            }
            // An empty URL starts a fetch; if the fetched URL is also empty, no further event is
            // sent and nothing opens.
            if (TextUtils.isEmpty(event.getUrl())) {
                mActivity.onEvent(new DepositUrlRequestEvent(this));
                return true;
            }

            // The deposit fragment comes from the brand resource provider, using the URL and
            // amount carried by the event.
            mActivity.open(getApp().getBrandResourceProvider().getDepositFragment(StringResourceIds.deposit, event.getUrl(), event.getAmount()));

            return true;
        }

        @Override
        public boolean process(OpenSmsVerificationEvent event) {
            mActivity.open(new CosmosSmsVerificationFragment());
            return true;
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            // A desired action of -1 means none, so the state machine moves on; any other value
            // ends the activity with that value as the result.
            if (event.getDesiredFragmentAction() != -1) {
                mActivity.finishWithResult(event.getDesiredFragmentAction());
            } else {
                mActivity.tryNextStepOrFinish();
            }
            return true;
        }

        @Override
        public boolean process(DepositSuccessfulEvent event) {
            UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
            // When the state machine's banner action after a deposit is UPLOAD_DOCUMENTS, the
            // activity finishes with the upload-documents redirect result; any other action moves
            // on.
            if (userInfoResponse.getStateMachine().getBannerAction().getAction() == StateMachineActionEnum.UPLOAD_DOCUMENTS) {
                mActivity.finishWithResult(CosmosActions.RESULT_REDIRECT_TO_UPLOAD_DOCUMENTS);
            } else {
                mActivity.tryNextStepOrFinish();
            }
            return true;
        }

        @Override
        public boolean process(DataHolderRequest event) {
            // Answers the request in place by putting the holder on the event itself, so the
            // sender reads it back after dispatch.
            event.setHolder(getDataHolder(event.getHolderClass(), event.getSource()));
            return true;
        }

        @Override
        public boolean process(LoginRequestedEvent event) {
            mActivity.tryNextStepOrFinish();
            return true;
        }

        @Override
        public boolean process(RegisterBackPressListenerEvent event) {
            // Back-press listeners are kept in the base helper's list; register and unregister
            // events add and remove the event's source.
            mOnBackPressListeners.add(event.getSource());
            return true;
        }

        @Override
        public boolean process(UnregisterBackPressListenerEvent event) {
            mOnBackPressListeners.remove(event.getSource());
            return true;
        }

        @Override
        public boolean process(OpenPdfDocumentEvent event) {
            DefaultWebFragment fragment = new DefaultWebFragment();
            // The event's title resource and URL become the web fragment's arguments before it is
            // opened.
            fragment.setArguments(DefaultWebFragment.prepareArguments(event.getTitleId(), event.getUrl()));
            mActivity.open(fragment);
            return true;
        }

        @Override
        public boolean process(OpenQuizEvent event) {
            // The stage is read once, before the request. It is used both as the request parameter
            // and, as a string, as the key into the returned quizzes map; stage 2 looks up "2".
            final int stage = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getQuizStage();
            // Hides the action-bar logo and clears the title before the quiz request is sent, so
            // this happens even if the quiz never opens.
            mActivity.getActionBarHelper().setDisplayUseLogoEnabled(false);
            mActivity.setTitle("");
            new QuizQuestionsAction(new AndroidActionData(getApp().getApplicationContext(), null), new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject liveObject) {
                    // The listener removes itself first, so only the first response is handled.
                    liveObject.removeLiveObjectListener(this);
                    QuizQuestionsResponse response = (QuizQuestionsResponse) liveObject.getCurrent();
                    // The quiz is stored and opened only when the response error is empty; on an
                    // error nothing opens.
                    if (response.getError().isEmpty()) {
                        getDataHolder(QuizDataHolder.class, this).setQuiz((ListTO) response.getQuizzes().get(String.valueOf(stage)));
                        mActivity.open(new CosmosQuizFragment());
                    }
                }
            }, stage).execute();
            return true;
        }
    }
}
