/*
 * Builds a sign-up page made of a terms checkbox with linked policy text and five single-choice
 * quiz spinners, each storing the chosen answer in the data holder's registration model. Each init
 * method inflates its item layout, usually sets a localized title, and creates a selection
 * callback that writes the answer and clears that field's error. It then registers the field and
 * its validator with the base page. Subclasses choose which items to init and pair each with its
 * terminate method, which releases the field and nulls the reference. The policy text is
 * re-rendered when a page-content update event arrives.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.QuizApple;
import com.fenvetro.dxmobile.cosmos.common.util.QuizCFDTrade;
import com.fenvetro.dxmobile.cosmos.common.util.QuizFb;
import com.fenvetro.dxmobile.cosmos.common.util.QuizLeverageBehavior;
import com.fenvetro.dxmobile.cosmos.common.util.QuizLeverageMaxPosition;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.mobtr.api.BaseEnum;

import java.util.List;
import java.util.Map;

import app.resources.ViewIds;
import app.resources.LayoutIds;

/**
 * Abstract base for quiz pages; it only supplies per-item init and terminate helpers, so the
 * concrete page decides which questions appear and in what order.
 */
public abstract class SignUpQuizViewHolder extends SignUpPageViewHolder {

    /**
     * Answer widgets, assigned by the matching init method and set back to null by the matching
     * terminate method; selection callbacks read these fields, so they must not fire after
     * termination.
     */
    protected Spinner appleTradeSpinner;
    protected Spinner fbTradeSpinner;
    protected Spinner cfdTradeSpinner;
    protected Spinner leverageBehaviorSpinner;
    protected Spinner leverageMaxPositionSpinner;
    protected CheckBox policyCheckBox;
    /**
     * Kept so onEvent can replace the policy text later without looking the view up again.
     */
    protected TextView policyDescTextView;
    protected View policyContainer;

    // Constructor

    public SignUpQuizViewHolder(Context context, View rootView, UIEventListener listener,
        SignUpNextBtnInterface onNextBtnListener) {
        super(context, rootView, listener, onNextBtnListener);
    }

    /***************************************************************************************************************************
     * initPolicyItem
     ***************************************************************************************************************************/

    protected void initPolicyItem(LayoutInflater inflater) {
        // Inflated with no parent and then added to itemsContainer explicitly, so it is appended
        // after whatever items were already added.
        policyContainer = inflater.inflate(LayoutIds.sign_up_policy_item, null);
        final int checkBoxId = ViewIds.sign_up_policy_checkbox;
        final int policyDescId = ViewIds.sign_up_policy_desc;
        final int errorId = ViewIds.sign_up_policy_error;

        itemsContainer.addView(policyContainer);

        policyCheckBox = (CheckBox)policyContainer.findViewById(checkBoxId);
        policyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The acceptance flag follows every toggle, both on and off, so the data holder
                // always matches the checkbox.
                getDataHolder().setPolicyAccepted(isChecked);

                // Only checking clears the error; unchecking leaves the error display as it is
                // until the validator runs again.
                if (isChecked) {
                    // This validator is looked up with the checkbox object as the key, whereas the
                    // spinner callbacks below use the spinner's view id.
                    validatorMap.get(policyCheckBox).clearError();
                }
            }
        });

        policyDescTextView = (TextView)policyContainer.findViewById(policyDescId);
        // The policy string is HTML, converted to styled text so its links render.
        final Spanned spanned = Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText());
        policyDescTextView.setText(spanned);
        // Without LinkMovementMethod the links in the policy text would show but not respond to
        // taps.
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Registered last, after the listener above, so the validator exists by the time a user
        // can toggle the box.
        addCheckBoxFieldValidator(policyCheckBox, errorId, errorProvider.getAcceptTermsError());
    }

    /***************************************************************************************************************************
     * initQuizAppleItem
     ***************************************************************************************************************************/

    protected void initQuizAppleItem(LayoutInflater inflater) {
        final View quizContainer = inflater.inflate(LayoutIds.sign_up_quiz_apple_item, null);
        final TextView appleItemTitle = (TextView)quizContainer.findViewById(ViewIds.sign_up_apple_title);
        appleItemTitle.setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_apple_drops"));
        final int spinnerId = ViewIds.sign_up_apple_spinner;
        final int errorId = ViewIds.sign_up_apple_error;

        // The callback stores the typed answer and clears this spinner's error. getTitleId maps
        // each answer to its label id through the fixed QUIZ_APPLE map.
        final MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                // The cast holds because the spinner is filled only from QUIZ_APPLE_LIST, so every
                // selected item is a MarketsQuestionAppleEnum.
                MarketsQuestionAppleEnum answerEnum = (MarketsQuestionAppleEnum)baseEnum;
                getDataHolder().getRegistrationModel().setQuizAppleAnswer(answerEnum);
                validatorMap.get(appleTradeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return QuizApple.QUIZ_APPLE.get(baseEnum);
            }
        };

        // The list supplies the choices and the callback supplies their labels, so every list
        // entry needs a key in QUIZ_APPLE.
        appleTradeSpinner = addSpinnerField(quizContainer, spinnerId, QuizApple.QUIZ_APPLE_LIST,
            selectCallBack);
        addSpinnerFieldValidator(appleTradeSpinner, errorId, -1);

    }

    /***************************************************************************************************************************
     * initQuizCFDTradeItem
     ***************************************************************************************************************************/

    protected void initQuizCFDTradeItem(LayoutInflater inflater) {
        final View quizContainer = inflater.inflate(LayoutIds.sign_up_quiz_cfd_trading_item, null);
        final TextView facebookItemTitle = (TextView)quizContainer.findViewById(ViewIds.sign_up_cfd_trading_title);
        facebookItemTitle.setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_cfd_trading"));
        final int spinnerId = ViewIds.sign_up_cfd_trading_spinner;
        final int errorId = ViewIds.sign_up_cfd_trading_error;

        final MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                MarketsQuestionCFDTradingEnum answerEnum = (MarketsQuestionCFDTradingEnum)baseEnum;
                getDataHolder().getRegistrationModel().setQuizCFDTradeAnswer(answerEnum);
                validatorMap.get(cfdTradeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                // The label map is chosen by isTradetechAlphaCompany on every label request, while
                // the choice list below is chosen once at init. Both must resolve from the same
                // flag value, or an answer may be missing from the map.
                Map<?, ?> quiz = QuizCFDTrade.getQuizLeverageMaxPositionMap(getDataHolder()
                    .isTradetechAlphaCompany());
                // An answer with no entry in the map yields null here, and unboxing it to int
                // throws.
                return (Integer)quiz.get(baseEnum);
            }
        };

        // The company flag picks which set of statements the user sees; it is read once, when this
        // item is built.
        List<? extends BaseEnum> quizList = QuizCFDTrade.getQuizCfdTradingStatementList(getDataHolder().isTradetechAlphaCompany());
        cfdTradeSpinner = addSpinnerField(quizContainer, spinnerId, quizList, selectCallBack);
        addSpinnerFieldValidator(cfdTradeSpinner, errorId, -1);

    }

    /***************************************************************************************************************************
     * initQuizFbItem
     ***************************************************************************************************************************/

    protected void initQuizFbItem(LayoutInflater inflater) {
        final View quizContainer = inflater.inflate(LayoutIds.sign_up_quiz_facebook_item, null);
        final TextView facebookItemTitle = (TextView)quizContainer.findViewById(ViewIds.sign_up_fb_title);
        facebookItemTitle.setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_facebook_buy_markets"));
        final int spinnerId = ViewIds.sign_up_fb_spinner;
        final int errorId = ViewIds.sign_up_fb_error;

        // This question uses the string callback. Its labels come from localization keys through
        // getTitle rather than from label ids, so getTitleId returns -1 for every answer.
        final MarketsTextFieldUtils.SpinnerSelectStringCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                MarketsQuestionFacebookEnum answerEnum = (MarketsQuestionFacebookEnum)baseEnum;
                getDataHolder().getRegistrationModel().setQuizFbAnswer(answerEnum);
                validatorMap.get(fbTradeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return -1;
            }

            @Override
            public String getTitle(BaseEnum baseEnum) {
                // Each answer maps to a localization key, which is resolved against the current
                // localization service each time a label is needed.
                String key = QuizFb.QUIZ_FACEBOOK.get(baseEnum);
                return getApp().getLocalizationService().getTextForKey(key);
            }
        };

        fbTradeSpinner = addSpinnerField(quizContainer, spinnerId, QuizFb.QUIZ_FACEBOOK_LIST,
            selectCallBack);
        addSpinnerFieldValidator(fbTradeSpinner, errorId, -1);

    }

    /***************************************************************************************************************************
     * initQuizLeverageBehaviorItem
     ***************************************************************************************************************************/

    protected void initQuizLeverageBehaviorItem(LayoutInflater inflater) {
        // No title is set in code for this item, unlike the other quiz items.
        final View quizContainer = inflater.inflate(LayoutIds.sign_up_quiz_leverage_behavior_item, null);
        final int spinnerId = ViewIds.sign_up_leverage_behavior_spinner;
        final int errorId = ViewIds.sign_up_leverage_behavior_error;

        final MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                // The cast holds because the spinner is filled only from
                // QUIZ_LEVERAGE_BEHAVIOR_LIST.
                MarketsQuestionLeverageBehaviorEnum answerEnum = (MarketsQuestionLeverageBehaviorEnum)baseEnum;
                getDataHolder().getRegistrationModel().setQuizLeverageBehaviorAnswer(answerEnum);
                validatorMap.get(leverageBehaviorSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return QuizLeverageBehavior.QUIZ_LEVERAGE_BEHAVIOR.get(baseEnum);
            }
        };

        leverageBehaviorSpinner = addSpinnerField(quizContainer, spinnerId,
            QuizLeverageBehavior.QUIZ_LEVERAGE_BEHAVIOR_LIST, selectCallBack);
        addSpinnerFieldValidator(leverageBehaviorSpinner, errorId, -1);

    }

    /***************************************************************************************************************************
     * initQuizLeverageMaxPositionItem
     ***************************************************************************************************************************/

    protected void initQuizLeverageMaxPositionItem(LayoutInflater inflater) {
        final View quizContainer = inflater.inflate(LayoutIds.sign_up_quiz_leverage_max_position_item, null);
        final TextView leverageMaxPositionTitle = (TextView)quizContainer.findViewById(ViewIds.sign_up_leverage_max_position_title);
        leverageMaxPositionTitle
            .setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_maximum_open_position"));
        final int spinnerId = ViewIds.sign_up_leverage_max_position_spinner;
        final int errorId = ViewIds.sign_up_leverage_max_position_error;

        final MarketsTextFieldUtils.SpinnerSelectCallBack selectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                MarketsQuestionLeverageMaxPositionEnum answerEnum = (MarketsQuestionLeverageMaxPositionEnum)baseEnum;
                getDataHolder().getRegistrationModel().setQuizLeverageMaxPositionAnswer(answerEnum);
                validatorMap.get(leverageMaxPositionSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                // The map and the list below are both selected by isTradetechAlphaCompany. For
                // example, with the flag true, both the choices and their labels come from the
                // true-branch collections of QuizLeverageMaxPosition.
                Map<?, ?> quiz = QuizLeverageMaxPosition.getQuizLeverageMaxPositionMap(getDataHolder()
                    .isTradetechAlphaCompany());
                // Unboxing fails on an answer the selected map does not contain, so the list and
                // map must stay in step.
                return (Integer)quiz.get(baseEnum);
            }
        };

        // The list is selected once at init; later changes to the company flag do not rebuild the
        // spinner's choices.
        List<? extends BaseEnum> quizList = QuizLeverageMaxPosition.getQuizLeverageMaxPositionList(getDataHolder()
            .isTradetechAlphaCompany());
        leverageMaxPositionSpinner = addSpinnerField(quizContainer, spinnerId, quizList, selectCallBack);
        addSpinnerFieldValidator(leverageMaxPositionSpinner, errorId, -1);

    }

    /***************************************************************************************************************************
     * onEvent
     ***************************************************************************************************************************/

    @Override
    public boolean onEvent(UIEvent event) {
        // Only a data-holder change named UpdatePageContentEvent refreshes the policy text. This
        // requires initPolicyItem to have run first, since policyDescTextView is dereferenced
        // without a check.
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent dhce = (DataHolderChangedEvent)event;
            if ("UpdatePageContentEvent".equals(dhce.getDataName())) {
                // The text is fetched again so the view shows whatever policy string the
                // localization service now returns. The movement method set at init stays on the
                // view, so links keep working.
                final Spanned spanned = Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText());
                policyDescTextView.setText(spanned);
            }
        }
        // Every event, handled here or not, is still passed to the base page, whose result is
        // returned.
        return super.onEvent(event);
    }

    /***************************************************************************************************************************
     * Terminator
     ***************************************************************************************************************************/

    protected void terminateAppleTradeSpinner() {
        // Each terminator releases the field through the base helper first, then drops the
        // reference so this page no longer holds the view.
        terminateSpinnerField(appleTradeSpinner);
        appleTradeSpinner = null;
    }

    protected void terminateCfdTradeSpinner() {
        terminateSpinnerField(cfdTradeSpinner);
        cfdTradeSpinner = null;
    }

    protected void terminateFbTradeSpinner() {
        terminateSpinnerField(fbTradeSpinner);
        fbTradeSpinner = null;
    }

    protected void terminateLeverageBehaviorSpinner() {
        terminateSpinnerField(leverageBehaviorSpinner);
        leverageBehaviorSpinner = null;
    }

    protected void terminateLeverageMaxPositionSpinner() {
        terminateSpinnerField(leverageMaxPositionSpinner);
        leverageMaxPositionSpinner = null;
    }

    protected void terminatePolicyCheckbox() {
        // The container is passed along with the checkbox so the helper can release the whole
        // policy item. policyDescTextView is left assigned here.
        terminateCheckBoxField(policyCheckBox, policyContainer);
        policyCheckBox = null;
        policyContainer = null;
    }

}
