/*
 * Shows one questionnaire page as a vertical list inside a scroll view, reading and writing its
 * state through a questionnaire data holder fetched from an app-wide provider. Each
 * QuestionnaireResponse update goes through getObjectFromUpdate and setDataFromObject, which store
 * the answers, move the holder to the response's page and, on the first successful response, set
 * up the list and the button handler. The holder reports back through DataHolderChangedEvent:
 * "UPDATE_PAGE" rebinds the list and relabels the button, and "SCROLL" brings the first invalid
 * field into view. The button validates through the MarketsValidateEvent processor before firing
 * QuestionnaireNextStepEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional.OpenElectiveProfessionalLastPageEvent;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.events.QuestionnaireNextStepEvent;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class QuestionnairePagerViewHolder extends GenericViewHolder<QuestionnaireResponse> {
    private final RecyclerView questionnaireContainer;
    private final NestedScrollView questionnaireScroll;
    private final Button submitBtn;
    /**
     * Set from the holder's current page on each "UPDATE_PAGE" event and read when the next
     * response arrives, to tell whether the final page has already been shown.
     */
    private boolean lastPage = false;

    /**
     * Answers a MarketsValidateEvent by writing the holder's validate() result into the event;
     * returning true ends the event's handling here. onEvent hands this processor any event its
     * own branches don't consume.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(MarketsValidateEvent event) {
            event.setValidationSuccess(getDataHolder().validate());
            return true;
        }
    };


    public QuestionnairePagerViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        this.questionnaireScroll = view.findViewById(ViewIds.questionnaire_scroll);
        this.questionnaireContainer = view.findViewById(ViewIds.questionnaire_container);
        this.submitBtn = view.findViewById(ViewIds.questionnaire_submit_button);
        // Registers with the data holder so that its DataHolderChangedEvents reach onEvent below;
        // the controller removes it at onDestroy.
        getDataHolder().addListener(this);
    }

    /**
     * Runs only from setDataFromObject while the container has no adapter, so the "UPDATE_PAGE"
     * branch of onEvent does nothing until this has set the adapter.
     */
    private void init() {
        RecyclerView.LayoutManager layoutManager =  new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        questionnaireContainer.setLayoutManager(layoutManager);
        questionnaireContainer.setAdapter(new QuestionnaireAdapter(getContext(), getDataHolder()));
        // Nested scrolling is turned off so that only the outer NestedScrollView scrolls, while
        // the list auto-measures to its full content height.
        questionnaireContainer.setNestedScrollingEnabled(false);
        questionnaireContainer.setHasFixedSize(false);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event source here is the click listener, not the holder. The event is passed
                // to this holder's onEvent synchronously, so the validation flag is already set
                // when it is read on the next line.
                MarketsValidateEvent marketsEvent = new MarketsValidateEvent(this);
                QuestionnairePagerViewHolder.this.onEvent(marketsEvent);
                if(marketsEvent.isValidationSuccess()){
                    getPerformer().fireEvent(new QuestionnaireNextStepEvent(this));
                }
            }
        });
    }

    /**
     * Taken instead of applying a response once the final page of an ELECTIVE_PROFESSIONAL
     * questionnaire has been shown: the holder's state is cleared, then the last-page screen is
     * opened.
     */
    private void showQuestionnaireLastPage() {
        getDataHolder().clear();
        getPerformer().fireEvent(new OpenElectiveProfessionalLastPageEvent(QuestionnairePagerViewHolder.this));
    }



    private void updateAnswers(MapTO answers){
        getDataHolder().updateAnswers(answers);
    }

    /**
     * For MULTIPLE_QUIZZES, selects the quiz named in the response and labels the button as
     * submit; for every type, the holder then moves to the response's page.
     */
    private void updateUI(QuestionnaireResponse questionnaireResponse){
        if (getDataHolder().getType() == QuestionnaireTypeEnum.MULTIPLE_QUIZZES) {
            getDataHolder().setActiveQuiz(questionnaireResponse.getQuestionnaireHolder().getMultipleQuizzesQuizName());
            submitBtn.setText(StringResourceIds.questionnaire_submit_btn);
        }
        getDataHolder().updateNextPage(questionnaireResponse.getPage());
    }

    /**
     * Fetched from the provider on each call rather than cached; the controller looks up its
     * holder the same way.
     */
    protected QuestionnaireDataHolder getDataHolder() {
        return DataHolderProvider.INSTANCE.getQuestionnaireDataHolder((MarketsApplication) getApp());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent dataHolderEvent = (DataHolderChangedEvent) event;
            if ("SCROLL".equals(dataHolderEvent.getDataName())) {
                // Text fields get focus and the keyboard. Focus is cleared first when the field
                // already has it, then requested again.
                View view = getDataHolder().getFirstErrorContainer().getView();
                if (view instanceof EditText) {
                    if(view.isFocused()){
                        view.clearFocus();
                    }
                    view.requestFocus();
                    getApp().showKeyboard(view);
                } else {
                    // Posted so that the scroll runs after the scroll view's pending layout pass.
                    questionnaireScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            // scroll so that the first invalid view ends up in the middle of the scroll area
                            int height = questionnaireScroll.getHeight();
                            Rect rect = UIUtils.getHitRect(view, questionnaireScroll);
                            int targetScrollY = rect.centerY();
                            // Works out to centerY minus half the height: with height 800 and
                            // centerY 1500 the target is 1500 + 400 - 800 = 1100, which leaves the
                            // view's centre 400 px below the top edge. For an odd height of 801,
                            // height/2 is 400 and the target is centerY - 401.
                            questionnaireScroll.smoothScrollTo(0,targetScrollY + height/2 - height);
                        }
                    });
                }
                return true;
            } else if ("UPDATE_PAGE".equals(dataHolderEvent.getDataName()) && questionnaireContainer.getAdapter() != null){
                getApp().hideKeyboard(questionnaireContainer);
                questionnaireScroll.scrollTo(0,0);
                questionnaireContainer.removeAllViews();
                questionnaireContainer.getAdapter().notifyDataSetChanged();
                questionnaireContainer.invalidate();
                lastPage = getDataHolder().getCurrentPage().isFinalPage();
                int titleId = lastPage ? StringResourceIds.questionnaire_submit_btn : StringResourceIds.questionnaire_next_btn;
                submitBtn.setText(titleId);
                return true;
            }
        }
        // Events not consumed above go to the validation processor first, then to the base class.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected QuestionnaireResponse getObjectFromUpdate(Object updateObject) {
        // Any update that is not a QuestionnaireResponse becomes null.
        if (updateObject instanceof QuestionnaireResponse) {
            return (QuestionnaireResponse) updateObject;
        }
        return null;
    }

    @Override
    public void setDataFromObject(QuestionnaireResponse response) {
        // Responses that carry an error change nothing here; the controller's request listener
        // shows the error in a dialog.
        if (response.getError().isEmpty()) {
            if (lastPage && getDataHolder().getType() == QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL) {
                showQuestionnaireLastPage();
            } else {
                updateAnswers(response.getAnswers());
                updateUI(response);
                // The list is built only after answers and page are stored, so the first adapter
                // reads a holder that already has its page.
                if (questionnaireContainer.getAdapter() == null) {
                    init();
                }
            }
        }
    }
}
