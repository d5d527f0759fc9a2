/*
 * Runs a server-driven, multi-page registration form. onCreate wires the pager and buttons, then
 * requestQuestionnaire fetches the form JSON and showQuestionnaire builds the pages once the view
 * model has parsed it. onNextClicked walks the pages and finally posts the answers to the view
 * model. The answers reach sendAnswers only through the view model's answers live data, which
 * onCreate observes; sendAnswers makes the second server call and closes the screen on success.
 * The pager, the progress view and pageCount are shared by these steps, and Next does nothing
 * until the form has loaded.
 */
package com.fenvetro.dxmobile.cosmos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.dynamicregistration.RegistrationResponseModel;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.cosmos.util.CosmosActions;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.google.gson.Gson;

import app.R;

import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel;
import ua.gartevan.dynamicregistration.ui.RegistrationPagerAdapter;
import ua.gartevan.dynamicregistration.ui.RegistrationViewModel;

/**
 * The registration questionnaire the server configures for the customer, one page per step. The
 * form comes from the registration configuration call; the pages put their answers into the
 * RegistrationViewModel. "Next" validates the current page and, on the last one, sends the answers
 * with the registration update call. When the server accepts them the activity ends with result
 * CosmosActions.RESULT_PERFORM_SM_ACTION, so the state machine goes on with its next step;
 * leaving before that gives no result.
 */
public class CosmosDynamicRegistrationActivity extends AppCompatActivity {

    private RegistrationViewModel viewModel;
    private ViewPager2 pager;
    private View progress;
    /**
     * Number of form steps; it stays 0 until showQuestionnaire sets the adapter, and onNextClicked
     * reads 0 as "form not loaded yet".
     */
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cosmos_dynamic_registration);
        pager = findViewById(R.id.dynamic_registration_pager);
        // Pages change only through the buttons, so a page is never left unvalidated.
        pager.setUserInputEnabled(false);
        progress = findViewById(R.id.dynamic_registration_progress);
        Button nextButton = findViewById(R.id.dynamic_registration_next_button);
        Button backButton = findViewById(R.id.dynamic_registration_back_button);
        nextButton.setOnClickListener(v -> onNextClicked());
        // The on-screen back button uses the same logic as system back, so both step one page back
        // before leaving the screen.
        backButton.setOnClickListener(v -> onBackPressed());

        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setCurrentPage(position);
            }
        });
        // Answers posted by onNextClicked come back through this observer; with the activity as
        // owner, delivery stops once the activity is destroyed.
        viewModel.getAnswersLiveData().observe(this, this::sendAnswers);
        requestQuestionnaire();
    }

    @Override
    public void onBackPressed() {
        // On page 2 this moves to page 1; only on the first page does back leave the screen.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    private CosmosApplication getApp() {
        return (CosmosApplication) getApplication();
    }

    private void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void requestQuestionnaire() {
        showProgress(true);
        new FreeFormAction(new AndroidActionData(this, new FifoUIEventPerformer()), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                FreeFormResponse response = (FreeFormResponse) liveObject.getCurrent();
                // ErrorTO.EMPTY is the no-error value; any other error is shown and the screen
                // closes, since there is no form to fill.
                if (ErrorTO.EMPTY.equals(response.getErrorTO())) {
                    showQuestionnaire(response.getBody());
                } else {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(CosmosDynamicRegistrationActivity.this)
                            .showMessage(response.getErrorTO());
                    finish();
                }
            }
        }).setRequestPath(Constants.DYNAMIC_REGISTRATION_QUESTIONNAIRE_LINK).execute();
    }

    /**
     * A questionnaire that cannot be read closes the screen.
     */
    private void showQuestionnaire(String questionnaireJson) {
        viewModel.setQuestionnaireJson(questionnaireJson);
        viewModel.setLocalizations(getApp().getLocalizationService().getCampaignRelatedResourcesMap());
        // This observer can fire more than once; a null model means the form could not be read.
        viewModel.loadQuestionnaire().observe(this, model -> {
            showProgress(false);
            if (model == null) {
                finish();
                return;
            }
            // Pages are built only from the first model, so a later emission neither replaces the
            // adapter nor changes pageCount.
            if (pager.getAdapter() == null) {
                viewModel.setPatterns(model.getRegistrationForm().getTinValidationRules());
                // One page per step: a form with 3 steps gives pages 0, 1 and 2.
                pageCount = model.getRegistrationForm().getSteps().size();
                pager.setAdapter(new RegistrationPagerAdapter(this, pageCount));
            }
        });
    }

    private void onNextClicked() {
        int page = pager.getCurrentItem();
        // A failed check leaves the user on the same page.
        if (pageCount == 0 || !viewModel.validatePage(page, true)) {
            return;
        }
        // With pageCount 3, pages 0 and 1 move forward and page 2 sends the answers.
        if (page < pageCount - 1) {
            pager.setCurrentItem(page + 1);
        } else {
            // The answers are serialised with Gson here, but nothing is sent from this method; the
            // JSON travels through the answers live data to sendAnswers.
            viewModel.postAnswers(new Gson().toJson(viewModel.getAnswers()));
        }
    }

    /**
     * The body is {"values": {...answers}}; an empty one (cleared answers) sends nothing. A company
     * change made by the server is shown before the screen closes.
     */
    private void sendAnswers(String answersBody) {
        if (TextUtils.isEmpty(answersBody)) {
            return;
        }
        // After this clear, the observer's next value is the empty one that the guard above skips,
        // so the same answers are not sent twice.
        viewModel.clearAnswers();
        showProgress(true);
        new FreeFormAction(new AndroidActionData(this, new FifoUIEventPerformer()), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                // The progress view is hidden on both outcomes, because on error the screen stays
                // open.
                showProgress(false);
                FreeFormResponse response = (FreeFormResponse) liveObject.getCurrent();
                // On error the answers are cleared again and the screen stays open, so the user
                // can press Next on the last page to build and send them anew.
                if (!ErrorTO.EMPTY.equals(response.getErrorTO())) {
                    viewModel.clearAnswers();
                    getApp().getVendorFactory().newDefaultMessageDisplayer(CosmosDynamicRegistrationActivity.this)
                            .showMessage(response.getErrorTO());
                    return;
                }
                // The result is set before either finish path, including the one that waits for
                // the dialog, so every accepted submission ends with this result.
                setResult(CosmosActions.RESULT_PERFORM_SM_ACTION);
                // An empty body is not parsed; a freshly constructed model takes its place.
                RegistrationResponseModel result = TextUtils.isEmpty(response.getBody())
                        ? new RegistrationResponseModel()
                        : new Gson().fromJson(response.getBody(), RegistrationResponseModel.class);
                // On this path the screen closes only when the dialog's button is clicked, so the
                // user reads the company change first.
                if (result.isPartnerCompanyChanged()) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(CosmosDynamicRegistrationActivity.this)
                            .showMessage(null, getApp().getLocalizationService()
                                            .getCompanyChangedPopupText(result.getPartnerCompanyName()),
                                    false, (dialog, which) -> finish());
                } else {
                    finish();
                }
            }
        }).setRequestPath(Constants.DYNAMIC_REGISTRATION_ANSWERS_LINK).setBody(answersBody).execute();
    }
}
