/*
 * Hosts the questionnaire view controller as a fragment. Its title comes from the questionnaire
 * data holder's type, and it closes itself when a MarketsCloseScreenEvent arrives. While its view
 * exists, the window resizes for the soft keyboard, and onDestroyView switches the window back to
 * pan mode. onStart hides the back button when the data holder has the previous-step button
 * disabled, and the home menu item acts as the system back press.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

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
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * {@link ViewControllerFragment} extension for questionnaire controller
 */
public class QuestionnaireFragment extends ViewControllerFragment {

    /**
     * Handles only the close-screen event, answering it with a CloseFragmentEvent for this
     * fragment and reporting it consumed.
     */
    private DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor(){
        @Override
        public boolean process(MarketsCloseScreenEvent marketsCloseScreenEvent) {
            QuestionnaireFragment.this.getPerformer().fireEvent(new CloseFragmentEvent(QuestionnaireFragment.this, true));
            return true;
        }
    };

    @Override
    public String getTitle() {
        QuestionnaireDataHolder dataHolder = DataHolderProvider.factory.getQuestionnaireDataHolder(getApp());
        // MULTIPLE_QUIZZES gets its own localized header; every other type, UNKNOWN included, uses
        // the elective-professional classification text.
        return dataHolder.getType() == QuestionnaireTypeEnum.MULTIPLE_QUIZZES ?
                getApp().getLocalizationService().getTextForKey(
                        "multiple_quizzes_retake_header") :
                getApp().getLocalizationService().getTextForKey("account_classification_type_elective_professional");
    }

    @Override
    protected ViewController newViewController() {
        return new QuestionnaireViewController(getContext());
    }

    @Override
    protected int getActionBarTitleId() {
        // Zero as the title resource id; the visible title comes from getTitle, set in onResume.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Resize mode shrinks the window so input fields stay above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        // The cosmos processor gets the first chance; only events it does not consume go to the
        // superclass.
        return uiEvent.processBy(processor) || super.onEvent(uiEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar home button through the activity's back handling.
                getActivity().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the title matches the data holder's type at that moment.
        getActivity().setTitle(getTitle());
    }

    @Override
    public void onStart() {
        super.onStart();
        QuestionnaireDataHolder dataHolder = DataHolderProvider.factory.getQuestionnaireDataHolder(getApp());
        // Checked only on start, so a change to the flag while the fragment is showing takes
        // effect on the next start.
        if (!dataHolder.isPrevStepBtnEnabled()){
            hideBackButton();
        }
    }

    @Override
    protected CosmosApplication getApp(){
        return (CosmosApplication)super.getApp();
    }

}
