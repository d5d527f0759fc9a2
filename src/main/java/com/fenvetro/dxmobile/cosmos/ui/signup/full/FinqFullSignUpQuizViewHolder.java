/*
 * Builds the sign-up quiz page: five drop-down questions whose answers go into the shared
 * registration model, followed by a policy-acceptance checkbox. The constructor first creates
 * every field through initSignUpStepItems and then restores earlier answers with setDataFromTO, so
 * the widgets exist before they are filled. Each question pairs a spinner with an anonymous
 * callback. The callback shows each enum option as localized text, writes the chosen option into
 * the matching TradeQuizNAnswer slot of the model and clears that spinner's validation error. The
 * policy text is rendered from HTML and is refreshed when the page-content update event arrives.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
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
import com.fenvetro.dxmobile.cosmos.common.util.BullMarketAnswers;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.OneLotEurUsdBuyAnswers;
import com.fenvetro.dxmobile.cosmos.common.util.StatementsCorrectAnswers;
import com.fenvetro.dxmobile.cosmos.common.util.TradingLeverageAllowsAnswers;
import com.fenvetro.dxmobile.cosmos.common.util.WhenTradingLeverageAnswers;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.mobtr.api.BaseEnum;
import com.finq.android.R;

public class FinqFullSignUpQuizViewHolder extends SignUpPageViewHolder {

	/**
	 * Spinners for quiz answers 1 to 5, in declaration order. Each is assigned by its own init
	 * method and must be non-null before setDataFromTO runs.
	 */
	protected Spinner bullMarketSpinner;
    protected Spinner eurUsdBuySpinner;
    protected Spinner tradingLeverageAllowsSpinner;
    protected Spinner whenTradingLeverageSpinner;
    protected Spinner statementsCorrectSpinner;
    protected CheckBox policyCheckBox;
    protected TextView policyDescTextView;

    /**
     * initSignUpStepItems must run before setDataFromTO. In the other order, the spinner and
     * checkbox fields would still be null when setDataFromTO dereferences them.
     */
    public FinqFullSignUpQuizViewHolder(Context context, View view, UIEventListener listener, SignUpNextBtnInterface nextBtnEnable) {
        super(context, view, listener, nextBtnEnable);
        initSignUpStepItems();
        setDataFromTO();
    }

    /**
     * The step number is the position of the quiz title among the data holder's screen items.
     */
    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_QUIZ_TITLE);
    }

    /**
     * Question 1. The options come from BULL_MARKET_ANSWERS_LIST, and each option's label is found
     * by looking the option up in BULL_MARKET_ANSWER to get a localization key.
     */
    protected void initBullMarketItem(LayoutInflater inflater) {
        // Inflated with no parent. Unlike initPolicyItem, this method does not add the view to
        // itemsContainer itself; it hands the view to addSpinnerField.
        View view = inflater.inflate(R.layout.sign_up_quiz_bull_market_item, null);
        MarketsTextFieldUtils.SpinnerSelectStringCallBack onItemSelectedListener = new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {

            @Override
            public int getTitleId(BaseEnum item) {
                // Every callback in this class returns -1 here and supplies its text through
                // getTitle.
                return -1;
            }

            @Override
            public String getTitle(BaseEnum item) {
            	return getApp().getLocalizationService().getTextForKey(BullMarketAnswers.BULL_MARKET_ANSWER.get(item));
              
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                // The cast assumes the spinner holds only TradeQuiz1AnswerEnum options; an option
                // of any other type would throw ClassCastException.
                getDataHolder().getRegistrationModel().setTradeQuiz1Answer((TradeQuiz1AnswerEnum) item);
                // Any selection clears an error left by a failed validation. The validator is
                // looked up by the spinner's view id, so addSpinnerFieldValidator must have
                // registered it by the time of the first selection.
                validatorMap.get(bullMarketSpinner.getId()).clearError();
            }
        };
        bullMarketSpinner = addSpinnerField(view, R.id.sign_up_bull_market_spinner, BullMarketAnswers.BULL_MARKET_ANSWERS_LIST, onItemSelectedListener);
        // Registers this spinner's validator, which shows its error in sign_up_bull_market_error.
        // Every quiz spinner passes -1 as the third argument.
        addSpinnerFieldValidator(bullMarketSpinner, R.id.sign_up_bull_market_error, -1);
    }

    /**
     * Question 2, built the same way as question 1 but stored into TradeQuiz2Answer.
     */
    protected void initEurUsdBuyItem(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sign_up_quiz_eur_usd_buy_item, null);
        MarketsTextFieldUtils.SpinnerSelectStringCallBack onItemSelectedListener = new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {

            @Override
            public int getTitleId(BaseEnum item) {
                return -1;
            }

            @Override
            public String getTitle(BaseEnum item) {
            	return getApp().getLocalizationService().getTextForKey(OneLotEurUsdBuyAnswers.ONE_LOT_EUR_USD_BUY_ANSWER.get(item));
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setTradeQuiz2Answer((TradeQuiz2AnswerEnum) item);
                validatorMap.get(eurUsdBuySpinner.getId()).clearError();
            }
        };
        eurUsdBuySpinner = addSpinnerField(view, R.id.sign_up_eur_usd_buy_spinner, OneLotEurUsdBuyAnswers.ONE_LOT_EUR_USD_BUY_ANSWER_LIST, onItemSelectedListener);
        addSpinnerFieldValidator(eurUsdBuySpinner, R.id.sign_up_eur_usd_buy_error, -1);
    }

    /**
     * Adds the policy row directly to itemsContainer. It is the last row on the page because
     * initSignUpStepItems calls this method after the five questions.
     */
    protected void initPolicyItem(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sign_up_policy_item, null);
        itemsContainer.addView(view);
        policyCheckBox = (CheckBox) view.findViewById(R.id.sign_up_policy_checkbox);
        policyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // Every toggle, on or off, is mirrored into the data holder. Only checking the box
                // clears the error; unchecking leaves the error state as it is.
                getDataHolder().setPolicyAccepted(checked);
                if (checked) {
                    validatorMap.get(policyCheckBox).clearError();
                }
            }
        });
        policyDescTextView = (TextView) view.findViewById(R.id.sign_up_policy_desc);
        // The policy text is HTML from the localization service. LinkMovementMethod on the next
        // line makes the links inside it respond to taps.
        policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText()));
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox validator shows errorProvider's accept-terms message in
        // sign_up_policy_error.
        addCheckBoxFieldValidator(policyCheckBox, R.id.sign_up_policy_error, errorProvider.getAcceptTermsError());
    }

    /**
     * Fixes the on-screen order: questions 1, 2, 3, 4 and 5, then the policy row. A single
     * inflater, taken from the context's system service, is shared by all six init methods.
     */
    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initBullMarketItem(inflater);
        initEurUsdBuyItem(inflater);
        initTradingLeverageAllowsItem(inflater);
        initWhenTradingLeverageItem(inflater);
        initStatementsCorrectItem(inflater);
        initPolicyItem(inflater);
    }

    /**
     * Question 5. Although it is declared here, initSignUpStepItems builds it fifth, and it stores
     * into TradeQuiz5Answer.
     */
    protected void initStatementsCorrectItem(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sign_up_quiz_statements_correct_item, null);
        MarketsTextFieldUtils.SpinnerSelectStringCallBack onItemSelectedListener = new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {

            @Override
            public int getTitleId(BaseEnum item) {
                return -1;
            }

            @Override
            public String getTitle(BaseEnum item) {
               
            	return getApp().getLocalizationService().getTextForKey(StatementsCorrectAnswers.STATEMENTS_CORRECT_ANSWER.get(item));
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setTradeQuiz5Answer((TradeQuiz5AnswerEnum) item);
                validatorMap.get(statementsCorrectSpinner.getId()).clearError();
            }
        };
        statementsCorrectSpinner = addSpinnerField(view, R.id.sign_up_statements_correct_spinner, StatementsCorrectAnswers.STATEMENTS_CORRECT_ANSWERS_LIST, onItemSelectedListener);
        addSpinnerFieldValidator(statementsCorrectSpinner, R.id.sign_up_statements_correct_error, -1);
    }

    /**
     * Question 3, stored into TradeQuiz3Answer.
     */
    protected void initTradingLeverageAllowsItem(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sign_up_quiz_trading_leverage_allows_item, null);
        MarketsTextFieldUtils.SpinnerSelectStringCallBack onItemSelectedListener = new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {

            @Override
            public int getTitleId(BaseEnum item) {
                return -1;
            }

            @Override
            public String getTitle(BaseEnum item) {
                
                return getApp().getLocalizationService().getTextForKey(TradingLeverageAllowsAnswers.TRADING_LEVERAGE_ALLOWS_ANSWER.get(item));
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setTradeQuiz3Answer((TradeQuiz3AnswerEnum) item);
                validatorMap.get(tradingLeverageAllowsSpinner.getId()).clearError();
            }
        };
        tradingLeverageAllowsSpinner = addSpinnerField(view, R.id.sign_up_trading_leverage_allows_spinner, TradingLeverageAllowsAnswers.TRADING_LEVERAGE_ALLOWS_ANSWERS_LIST, onItemSelectedListener);
        addSpinnerFieldValidator(tradingLeverageAllowsSpinner, R.id.sign_up_trading_leverage_allows_error, -1);
    }

    /**
     * Question 4, stored into TradeQuiz4Answer.
     */
    protected void initWhenTradingLeverageItem(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sign_up_quiz_when_trading_leverage_item, null);
        MarketsTextFieldUtils.SpinnerSelectStringCallBack onItemSelectedListener = new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {

            @Override
            public int getTitleId(BaseEnum item) {
                return -1;
            }

            @Override
            public String getTitle(BaseEnum item) {
               
            	return getApp().getLocalizationService().getTextForKey(WhenTradingLeverageAnswers.WHEN_TRADING_LEVERAGE_ANSWER.get(item));
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setTradeQuiz4Answer((TradeQuiz4AnswerEnum) item);
                validatorMap.get(whenTradingLeverageSpinner.getId()).clearError();
            }
        };
        whenTradingLeverageSpinner = addSpinnerField(view, R.id.sign_up_when_trading_leverage_spinner, WhenTradingLeverageAnswers.WHEN_TRADING_LEVERAGE_ANSWERS_LIST, onItemSelectedListener);
        addSpinnerFieldValidator(whenTradingLeverageSpinner, R.id.sign_up_when_trading_leverage_error, -1);
    }

    /**
     * Only refreshes the policy text, then always forwards the event to the superclass and returns
     * its result, so this page never consumes the event on its own.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        // The refresh happens only for a DataHolderChangedEvent whose data name equals
        // "UpdatePageContentEvent". Putting the constant first in equals keeps a null name from
        // throwing.
        if (event instanceof DataHolderChangedEvent && "UpdatePageContentEvent".equals(((DataHolderChangedEvent) event).getDataName())) {
            policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText()));
        }
        return super.onEvent(event);
    }

    /**
     * Copies the stored answers back into the widgets, so returning to this page shows the earlier
     * choices.
     */
    @Override
    protected void setDataFromTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        selectSpinnerItem(bullMarketSpinner, registrationModel.getTradeQuiz1Answer());
        selectSpinnerItem(eurUsdBuySpinner, registrationModel.getTradeQuiz2Answer());
        selectSpinnerItem(tradingLeverageAllowsSpinner, registrationModel.getTradeQuiz3Answer());
        selectSpinnerItem(whenTradingLeverageSpinner, registrationModel.getTradeQuiz4Answer());
        selectSpinnerItem(statementsCorrectSpinner, registrationModel.getTradeQuiz5Answer());
        // On Android, setChecked fires the change listener only when the state actually changes.
        // Restoring true therefore writes the same value back to the data holder and clears the
        // error.
        policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());
    }

}
