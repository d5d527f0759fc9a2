/*
 * Drives the questionnaire screen and turns its navigation events into QuestionnaireRequestAction
 * calls that carry the holder's page key, answers and type. A next step shows the loading
 * indication and then either submits, for MULTIPLE_QUIZZES, or requests the next page. The
 * response listener hides the indication and shows any error in a dialog. Previous step and back
 * press move the holder back, closing the screen when it cannot. onStart and onStop pair up the
 * keyboard layout listener, the back-press registration and the liveObjectListener field, and
 * onDestroy detaches the pager holder from the shared data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.action.QuestionnaireRequestAction;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnairePreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireSubmitEvent;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity;
import ua.gartevan.cosmos.utils.DataHolderProvider;

public class QuestionnaireViewController extends DetailsViewController implements OnBackPressedListener {
    /**
     * Holds this controller only between onStart and onStop. A page request attaches whatever this
     * holds when the request is built, so a request made while stopped gets null here.
     */
    private LiveObjectListener liveObjectListener;
    private final IndicationManager indicationManager;
    private KeyboardGlobalLayoutListener keyboardListener;


    /**
     * Handles the four questionnaire events; onEvent offers every event to this processor before
     * the base class.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(QuestionnaireRequestEvent event) {
            // Each change of the live object hides the indication, and an error in the response is
            // shown as a dialog. The answers sent are the holder's answers at the moment the event
            // is processed.
            QuestionnaireRequestAction action = new QuestionnaireRequestAction(getContext(), getPerformer(), new MultiLiveObjectListener() {
                @Override
                public void dataChangedImpl(LiveObject liveObject) {
                    QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) liveObject.getCurrent();
                    hideDefaultIndication();
                    if (!questionnaireResponse.getError().isEmpty()) {
                        QuestionnaireViewController.this.showErrorMessage(questionnaireResponse.getError());
                    }
                }
            }.addListener(liveObjectListener), getDataHolder().getPageKey(), getDataHolder().getAnswers(), getDataHolder().getType());
            action.execute();
            return true;
        }

        @Override
        public boolean process(QuestionnairePreviousStepEvent event) {
            // When the holder reports it could not step back, its state is cleared and the screen
            // is closed.
            if (!getDataHolder().updatePreviousPage()) {
                getDataHolder().clear();
                getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
            }
            return true;
        }

        @Override
        public boolean process(QuestionnaireNextStepEvent event) {
            // Shown before either request. It is hidden again by the request listener once the
            // response changes.
            getIndicationManager().showDefaultIndication();
            if (getDataHolder().getType() == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) {
                // Routed back through onEvent so that the same processor handles the follow-up
                // event.
                QuestionnaireViewController.this.onEvent(new QuestionnaireSubmitEvent(QuestionnaireViewController.this));
            } else {
                QuestionnaireViewController.this.onEvent(new QuestionnaireRequestEvent(QuestionnaireViewController.this));
            }
            return true;
        }

        @Override
        public boolean process(QuestionnaireSubmitEvent event) {
            // Unlike a page request, no extra listener is attached, since null is passed. On
            // success the holder is cleared, the fragment is closed and the hosting activity,
            // which is cast to UIConnectorActivity, gets a quiz-completed popup event with the
            // response's score level and eligibility flag.
            QuestionnaireRequestAction action = new QuestionnaireRequestAction(getContext(), getPerformer(), new MultiLiveObjectListener() {
                @Override
                public void dataChangedImpl(LiveObject liveObject) {
                    QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) liveObject.getCurrent();
                    hideDefaultIndication();
                    if (!questionnaireResponse.getError().isEmpty()) {
                        QuestionnaireViewController.this.showErrorMessage(questionnaireResponse.getError());
                    } else {
                        getDataHolder().clear();
                        QuestionnaireViewController.this.onEvent(new CloseFragmentEvent(QuestionnaireViewController.this,true));
                        ((UIConnectorActivity)QuestionnaireViewController.this.getContext()).onEvent(
                                new MultipleQuizzesPopupEvent(QuestionnaireViewController.this,
                                        MultipleQuizzesPopupEvent.MultiQuizPopupType.QUIZ_COMPLETED,
                                        questionnaireResponse.getQuestionnaireHolder().getScoreLevel(),
                                        questionnaireResponse.getQuestionnaireHolder().isMultipleQuizzesEligible()));
                    }

                }
            }.addListener(null), getDataHolder().getPageKey(), getDataHolder().getAnswers(), getDataHolder().getType());
            action.execute();
            return true;
        }
    };

    public QuestionnaireViewController(Context context) {
        super(context);
        // One indication manager bound to this controller serves all show and hide calls for its
        // lifetime.
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }
    private QuestionnaireDataHolder getDataHolder(){
        return DataHolderProvider.INSTANCE.getQuestionnaireDataHolder((MarketsApplication) getApp());
    }

    private void showErrorMessage(ErrorTO errorTO) {
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                 .getDialogBuilder()
                 .setMessage(DynamicStringResourceSupplier.getErrorString(getApp(), errorTO))
                 .setDefaultPositiveButton()
                 .build()
                 .show();
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // The checks here and in becomeNotUpToDate keep the indication from being hidden twice or
        // shown twice.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    public IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.questionnaire_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // Only one view holder is built, which is why onDestroy removes index 0.
        return new GenericViewHolder[]{
                new QuestionnairePagerViewHolder(getContext(), view, this)
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pager holder joined the app-wide data holder when the view was built; a closed
        // screen's holder stops handling its events here.
        if (getViewHolders() != null) {
            // Skipped when no view holders were built.
            getDataHolder().removeListener(getViewHolders()[0]);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The press is always reported as handled, so when the previous-step button is disabled,
        // back does nothing.
        if (getDataHolder().isPrevStepBtnEnabled()) {
            onEvent(new QuestionnairePreviousStepEvent(this));
        }
        return true;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onNetworkConnected() {
        // Requests a page only while the holder's answers equal MapTO.EMPTY, so a reconnect in the
        // middle of a questionnaire does not reload it.
        if (getDataHolder().getAnswers().equals(MapTO.EMPTY)) {
            onEvent(new QuestionnaireRequestEvent(QuestionnaireViewController.this));
        }
    }

    @Override
    protected void onStart() {
        // Assigned before super.onStart, so the field is already set for anything the base start
        // does.
        liveObjectListener = this;
        super.onStart();
        keyboardListener = new KeyboardGlobalLayoutListener(getContext(), getView());
        // Added with the same instance that onStop removes.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        // The keyboard is hidden before the base stop runs. The field is then nulled and the
        // listeners added in onStart are removed.
        getApp().hideKeyboard(getView());
        super.onStop();
        liveObjectListener = null;
        getView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }
}
