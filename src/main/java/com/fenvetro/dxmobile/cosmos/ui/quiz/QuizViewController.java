/*
 * Runs the quiz screen's flow by turning the four quiz events into step changes on the shared
 * QuizDataHolder. When the last answer is given it posts the answers through QuizAnswersAction and
 * stores the returned status. If the lab-groups feature flag is on, it then waits for refreshed
 * user info to record compliance before moving to the final page. A status-changed event closes
 * CosmosQuizFragment with a result code chosen from the status and the stored compliance. Back
 * presses reach onBackPressed only between onStart and onStop, which register and unregister the
 * listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosQuizFragment;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.quiz.event.QuizStatusChangedEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersResponse;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.QuizAnswersAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class QuizViewController extends DetailsViewController implements OnBackPressedListener{

    /**
     * Milliseconds handed to postDelayed, so the compliance re-check starts 5 seconds after the
     * answers are accepted.
     */
    private static final int LAB_GROUPS_CHECK_DELAY = 5000;

    private final IndicationManager indicationManager;

    public QuizViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * Each override returns true, so onEvent treats these four events as consumed and does not
     * pass them on to the superclass.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(QuizFinishEvent event) {
            processQuizFinishEvent();
            return true;
        }

        @Override
        public boolean process(QuizNextStepEvent event) {
            processQuizNextStepEvent();
            return true;
        }

        @Override
        public boolean process(QuizPreviousStepEvent event) {
            processQuizPreviousStepEvent();
            return true;
        }

        @Override
        public boolean process(QuizStatusChangedEvent event) {
            processQuizStatusChangedEvent();
            return true;
        }
    };

    /**
     * Shows the default indication, waits LAB_GROUPS_CHECK_DELAY, asks UserInfoLO for a
     * state-machine update, then listens until the object reports up-to-date. At that point it
     * hides the indication, stores compliance in the data holder and advances one step.
     */
    private void checkLabGroupsComplianceStatus() {
        getIndicationManager().showDefaultIndication();

        // A Handler built with no Looper argument binds to the calling thread's Looper, so the
        // delayed Runnable runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
                UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        if (liveObject.isUpToDate()) {
                            getIndicationManager().hideDefaultIndication();
                            getDataHolder().setIsCompliant(isCompliant((UserInfoLO) liveObject));
                            // Removing the listener first means the step advances once; otherwise
                            // every later up-to-date notification would call goToNextQuizStep
                            // again.
                            liveObject.removeLiveObjectListener(this);
                            getDataHolder().goToNextQuizStep();
                        }
                    }
                });
            }
        }, LAB_GROUPS_CHECK_DELAY);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.quiz_layout;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return new GenericViewHolder[] {
                new QuizViewPagerHolder(getContext(), rootView, this),
                new QuizControlsViewHolder(getContext(), rootView, this),
        };
    }

    private void closeQuizWithoutAction() {
        getPerformer().fireEvent(
                new CloseFragmentEvent(this, CosmosQuizFragment.class.getName(), false)
        );
    }

    private void closeQuizWithAction(int actionCode) {
        getPerformer().fireEvent(
                new CloseFragmentEvent(this, CosmosQuizFragment.class.getName(), false, actionCode)
        );
    }

    /**
     * Only compliance stage 1 counts as compliant; a stage of 0 or 2, for example, yields false.
     */
    private boolean isCompliant(UserInfoLO userInfoLO) {
        UserInfoResponse userInfo = userInfoLO.getUserInfo();
        return userInfo.getComplianceStage() == 1;
    }

    private boolean isCongratulationsScreen() {
        // The congratulations page is the last pager index: with 5 views, step 4 matches.
        return getDataHolder().getQuizStep() == (getDataHolder().getViewsCount() - 1);
    }

    private boolean isLabGroupComplianceCheckRequired() {
        return DataHolderProvider.factory.getPropertiesDataHolder(getApp())
                .isFeatureEnabled("lab.groups.compliance.enabled");
    }

    /**
     * Sends the answers for the quiz stage read from the cached user info. The response is handled
     * in the listener below: an empty error stores the status and advances, directly or after the
     * compliance check; any other error leaves the step and status unchanged.
     */
    private void processQuizFinishEvent() {
        UserInfoResponse userInfoResponse = UserInfoLO
                .getInstance(getApp().getRegistry())
                .getUserInfo();

        /**
         * Note: The receipt of the actual LiveObject with status is done
         * inside the {@link SimpleLiveObjectListener}
         */
        QuizAnswersAction quizAnswersAction = new QuizAnswersAction(
                new AndroidActionData(getContext(), null),
                new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        // Detached before reading, so only the first notification is handled for
                        // this submission.
                        liveObject.removeLiveObjectListener(this);

                        QuizAnswersResponse response = (QuizAnswersResponse) liveObject.getCurrent();

                        if (response.getError().isEmpty()) {
                            getDataHolder().setQuizStatus(response.getQuizStatus());

                            if (isLabGroupComplianceCheckRequired()) {
                                checkLabGroupsComplianceStatus();
                            } else {
                                // Without the compliance check, the user info refresh is still
                                // requested, but the step advances at once without waiting for it.
                                UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
                                getDataHolder().goToNextQuizStep();
                            }
                        }
                    }
                },
                userInfoResponse.getQuizStage(),
                // a copy: the request marks the list it sends read-only, the page's own list still
                // takes answers
                new ListTO(getDataHolder().getAnswersList())
        );

        quizAnswersAction.execute();
    }

    private void processQuizNextStepEvent() {
        // The answers list having exactly step + 1 entries means the current page is the last
        // question: for example, 3 answers at step 2 submit the quiz instead of advancing.
        if (getDataHolder().getAnswersList().size() == getDataHolder().getQuizStep() + 1) {
            // Routed through this controller's own onEvent, so the processor handles it
            // synchronously in this call.
            onEvent(new QuizFinishEvent(this));
        } else {
            getDataHolder().goToNextQuizStep();
        }
    }

    private void processQuizPreviousStepEvent() {
        getDataHolder().goToPreviousQuizStep();
    }

    /**
     * INCOMPLETE closes with the next-quiz result. COMPLETE closes with no action when compliant,
     * or else with the upload-documents redirect. Any other status leaves the fragment open.
     */
    private void processQuizStatusChangedEvent() {
        if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)) {
            closeQuizWithAction(CosmosActions.RESULT_GO_TO_NEXT_QUIZ);
        }

        if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
            if (getDataHolder().isCompliant()) {
                closeQuizWithoutAction();
            } else {
                closeQuizWithAction(CosmosActions.RESULT_REDIRECT_TO_UPLOAD_DOCUMENTS);
            }
        }
    }

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Events the processor does not consume fall through to the superclass handler.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public boolean onBackPressed() {
        // On the last page a back press finishes the whole hosting activity, which must therefore
        // be an AppCompatActivity. Elsewhere, the return value of goToPreviousQuizStep tells the
        // caller whether the press was used.
        if (isCongratulationsScreen()) {
            ((AppCompatActivity) getContext()).finish();
            return true;
        } else {
            return getDataHolder().goToPreviousQuizStep();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so back presses reach this controller only while
        // it is started.
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }
}
