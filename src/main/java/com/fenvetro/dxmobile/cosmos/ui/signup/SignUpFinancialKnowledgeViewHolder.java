/*
 * Builds the financial-knowledge page of a sign-up flow, one page item per init method, each
 * feeding the user's answers into the shared registration state reached through getDataHolder().
 * Each spinner item follows the same path: inflate a layout, hand it to addSpinnerField with an
 * option list and a callback, then register a validator for it. The callback casts the chosen
 * value to a specific enum, stores it on the registration model, and clears that field's error.
 * The two checkbox items add their container to itemsContainer directly and react through change
 * listeners. initSignUpStepItems adds nothing here, so the items shown and their order depend on
 * which init methods a subclass calls and in what sequence.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaCfdStandFor;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaCorrectAboutFXAndCFD;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaKnowledgeOfMarkets;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaLeverageMagnifiesBothGainsAndLosses;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaMarginCall;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaVolatilityIsWhen;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhatCanYouDoToAvoidMarginStop;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhatHappenToYourApple;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhatIsTheMaximumAmountYouCanOpen;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhenDoYouGetOwnershipOfAsset;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.mobtr.api.BaseEnum;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public abstract class SignUpFinancialKnowledgeViewHolder extends SignUpPageViewHolder {
    /**
     * Root of the inflated electronic-verification item; null until initElectronicVerificationItem
     * has run.
     */
    protected View eVerificationContainer;
    protected CheckBox eVerificationCheckBox;
    /**
     * Each spinner field is assigned by its matching init method and read again inside that
     * method's selection callback to look up its validator, so it stays null if that init method
     * is never called.
     */
    protected Spinner marketsStaCorrectAboutFXAndCFDSpinner;
    protected Spinner marketsStaKnowledgeOfMarketsSpinner;
    protected Spinner marketsStaLeverageMagnifiesBothGainsAndLossesSpinner;
    protected Spinner marketsStaMarginCallSpinner;
    protected Spinner marketsStaVolatilityIsWhenSpinner;
    protected Spinner marketsStaWhatCanYouDoToAvoidMarginStopSpinner;
    protected Spinner marketsStaWhatDoesCFDItemSpinner;
    protected Spinner marketsStaWhatHappenToThePriceOfAppleItemSpinner;
    protected Spinner marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner;
    protected Spinner marketsStaWhenDoYouGetOwnershipOfAssetSpinner;
    /**
     * The policy checkbox is also the key used to look up its validator in the change listener
     * below, unlike the spinners, whose entries are looked up by view id.
     */
    protected CheckBox policyCheckBox;
    protected View policyContainer;

    /**
     * Passes everything to the parent page holder and builds no items; items appear only once the
     * init methods are called.
     */
    public SignUpFinancialKnowledgeViewHolder(Context context, View view, UIEventListener main,
            SignUpNextBtnInterface nextBtnInterface) {
        super(context, view, main, nextBtnInterface);
    }

    /**
     * Left empty, so this class adds no items on its own; a subclass has to override this or
     * otherwise call the init methods below to populate the page.
     */
    @Override
    protected void initSignUpStepItems() {
    }

    /**
     * Adds the optional electronic-verification checkbox, whose state is copied straight into the
     * registration model; no validator is registered for it, so it has no error state on this
     * page.
     */
    protected void initElectronicVerificationItem(LayoutInflater inflater) {
        // Inflating with a null parent means layout attributes on the item's root are not applied
        // by the inflater; the view gets its parameters when added to itemsContainer below.
        eVerificationContainer = inflater.inflate(LayoutIds.sign_up_electronic_verification_item, null);
        final TextView explain_text = eVerificationContainer.findViewById(ViewIds.sign_up_e_verification_desc);
        // The description comes from the localization service by key and replaces whatever text
        // the layout defines.
        explain_text.setText(getApp().getLocalizationService()
                .getTextForKey("registration_electronic_verification"));
        final int checkBoxId = ViewIds.sign_up_e_verification_checkbox;
        // The item is appended to itemsContainer at call time, so its position on the page follows
        // the order of the init calls.
        itemsContainer.addView(eVerificationContainer);
        eVerificationCheckBox = eVerificationContainer.findViewById(checkBoxId);
        // Runs on every change, so the model flag always matches the current checkbox state,
        // including when it is unchecked again.
        eVerificationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getDataHolder().getRegistrationModel().setElectronicVerificationEnabled(isChecked);
        });
        // The hint text here comes from an Android string resource, while the description above
        // comes from the localization service.
        addQuestionMarkListener(ViewIds.sign_up_e_verification_question,
                getContext().getString(StringResourceIds.sign_up_e_verification_hint));
    }

    /**
     * Adds the spinner for the question about FX and CFD, storing the answer as the model's
     * true-about-CFD value.
     */
    protected void initMarketsStaCorrectAboutFXAndCFDItem(LayoutInflater inflater) {
        final View marketsStaCorrectAboutFXAndCFDItem = inflater
                .inflate(LayoutIds.sign_up_which_is_most_correct_about_fx_and_cfd_item, null);
        final int marketsStaCorrectAboutFXAndCFDSpinnerId = ViewIds.sign_up_which_is_most_correct_about_fx_and_cfd_spinner;
        final int marketsStaCorrectAboutFXAndCFDItemErrorId = ViewIds.sign_up_which_is_most_correct_about_fx_and_cfd_error;
        // addSpinnerField gets the inflated item, the spinner's view id, the option list and the
        // callback, and returns the spinner kept in the field; this method does not add the item
        // to itemsContainer itself, unlike the checkbox items.
        marketsStaCorrectAboutFXAndCFDSpinner = addSpinnerField(marketsStaCorrectAboutFXAndCFDItem,
                marketsStaCorrectAboutFXAndCFDSpinnerId,
                MarketsStaCorrectAboutFXAndCFD.MARKETS_STA_CORRECT_ABOUT_CFD_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        // The cast requires every option in the list to be a
                        // MarketsStaTrueAboutCFDEnum; any other BaseEnum would fail with a
                        // ClassCastException here.
                        getDataHolder().getRegistrationModel()
                                .setTrueAboutCFD((MarketsStaTrueAboutCFDEnum) value);
                        // Lookup is by the spinner's id, so it relies on addSpinnerFieldValidator
                        // below having registered an entry for this spinner.
                        validatorMap.get(marketsStaCorrectAboutFXAndCFDSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        // Maps the option to the resource id of its label; the list and this title
                        // map need to cover the same values for each option to get a title.
                        return MarketsStaCorrectAboutFXAndCFD.MARKETS_STA_CORRECT_ABOUT_CFD.get(baseEnum);
                    }
                });
        // Registers the validator that shows errors in the item's error view; the selection
        // callback clears it once an answer is picked.
        addSpinnerFieldValidator(marketsStaCorrectAboutFXAndCFDSpinner, marketsStaCorrectAboutFXAndCFDItemErrorId,
                -1);
    }

    /**
     * Same spinner pattern as above, plus a question label set from the localization service,
     * replacing the layout's own label text.
     */
    protected void initMarketsStaKnowledgeOfMarketsItem(LayoutInflater inflater) {
        final View marketsStaKnowledgeOfMarketsItem = inflater
                .inflate(LayoutIds.sign_up_what_knowledge_should_you_have_item, null);
        final TextView label = marketsStaKnowledgeOfMarketsItem
                .findViewById(ViewIds.sign_up_what_knowledge_should_you_have);
        label.setText(getApp().getLocalizationService()
                .getTextForKey("registration_knowledge_of_markets"));

        final int marketsStaKnowledgeOfMarketsSpinnerId = ViewIds.sign_up_what_knowledge_should_you_have_spinner;
        final int marketsStaKnowledgeOfMarketsItemErrorId = ViewIds.sign_up_what_knowledge_should_you_have_error;
        // The chosen value is stored through setKnowledgeOfMarkets and must be a
        // MarketsStaKnowledgeOfMarketsEnum.
        marketsStaKnowledgeOfMarketsSpinner = addSpinnerField(marketsStaKnowledgeOfMarketsItem,
                marketsStaKnowledgeOfMarketsSpinnerId,
                MarketsStaKnowledgeOfMarkets.MARKETS_STA_KNOWLEDGE_OF_MARKETS_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setKnowledgeOfMarkets((MarketsStaKnowledgeOfMarketsEnum) value);
                        validatorMap.get(marketsStaKnowledgeOfMarketsSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaKnowledgeOfMarkets.MARKETS_STA_KNOWLEDGE_OF_MARKETS.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaKnowledgeOfMarketsSpinner, marketsStaKnowledgeOfMarketsItemErrorId, -1);
    }

    /**
     * Adds the leverage question; the answer is stored as the model's leverage-risks value, so the
     * question name and the model property differ.
     */
    protected void initMarketsStaLeverageMagnifiesBothGainsAndLossesItem(LayoutInflater inflater) {
        final View marketsStaLeverageMagnifiesBothGainsAndLossesItem = inflater
                .inflate(LayoutIds.sign_up_leverage_magnifies_both_gains_and_losses_item, null);
        final int marketsStaLeverageMagnifiesBothGainsAndLossesSpinnerId =
                ViewIds.sign_up_leverage_magnifies_both_gains_and_losses_spinner;
        final int marketsStaLeverageMagnifiesBothGainsAndLossesItemErrorId =
                ViewIds.sign_up_leverage_magnifies_both_gains_and_losses_error;
        marketsStaLeverageMagnifiesBothGainsAndLossesSpinner = addSpinnerField(marketsStaLeverageMagnifiesBothGainsAndLossesItem,
                marketsStaLeverageMagnifiesBothGainsAndLossesSpinnerId,
                MarketsStaLeverageMagnifiesBothGainsAndLosses.MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setLeverageRisks((MarketsStaLeverageRisksEnum) value);
                        // Clears only this spinner's error, leaving other items' errors untouched.
                        validatorMap.get(marketsStaLeverageMagnifiesBothGainsAndLossesSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaLeverageMagnifiesBothGainsAndLosses.MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaLeverageMagnifiesBothGainsAndLossesSpinner,
                marketsStaLeverageMagnifiesBothGainsAndLossesItemErrorId, -1);
    }

    /**
     * Adds the margin-call question, the one spinner here whose option titles are resolved as text
     * at runtime instead of through resource ids.
     */
    protected void initMarketsStaMarginCallItem(LayoutInflater inflater) {
        final View marketsStaMarginCallItem = inflater
                .inflate(LayoutIds.sign_up_what_is_margin_call_item, null);
        final int marketsStaMarginCallSpinnerId = ViewIds.sign_up_what_is_a_margin_call_spinner;
        final int marketsStaMarginCallItemErrorId = ViewIds.sign_up_what_is_a_margin_call_error;
        // Uses SpinnerSelectStringCallBack, which adds getTitle to the plain callback used by the
        // other spinners.
        marketsStaMarginCallSpinner = addSpinnerField(marketsStaMarginCallItem,
                marketsStaMarginCallSpinnerId,
                MarketsStaMarginCall.MARKETS_STA_MARGIN_CALL_LIST,
                new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setMarginCall((MarketsStaMarginCallEnum) value);
                        validatorMap.get(marketsStaMarginCallSpinner.getId()).clearError();
                    }

                    @Override
                    public String getTitle(BaseEnum value) {
                        // The margin-call map gives a localization key for each option, and the
                        // localization service turns that key into the displayed text.
                        return getApp().getLocalizationService().getTextForKey(MarketsStaMarginCall.MARKETS_STA_MARGIN_CALL.get(value));
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        // Returns a fixed -1 for every option, since this spinner's titles come
                        // from getTitle above.
                        return -1;
                    }
                });
        addSpinnerFieldValidator(marketsStaMarginCallSpinner, marketsStaMarginCallItemErrorId, -1);
    }

    /**
     * Adds the volatility question; the answer is stored through setVolatilityMarketFluctuates.
     */
    protected void initMarketsStaVolatilityIsWhenItem(LayoutInflater inflater) {
        final View marketsStaVolatilityIsWhenItem = inflater
                .inflate(LayoutIds.sign_up_volatility_is_when_item, null);
        final int marketsStaVolatilityIsWhenSpinnerId = ViewIds.sign_up_volatility_is_when_spinner;
        final int marketsStaVolatilityIsWhenItemErrorId = ViewIds.sign_up_volatility_is_when_error;
        marketsStaVolatilityIsWhenSpinner = addSpinnerField(marketsStaVolatilityIsWhenItem,
                marketsStaVolatilityIsWhenSpinnerId,
                MarketsStaVolatilityIsWhen.MARKETS_STA_VOLATILITY_IS_WHEN_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setVolatilityMarketFluctuates((MarketsStaVolatilityMarketFluctuatesEnum) value);
                        validatorMap.get(marketsStaVolatilityIsWhenSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaVolatilityIsWhen.MARKETS_STA_VOLATILITY_IS_WHEN.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaVolatilityIsWhenSpinner, marketsStaVolatilityIsWhenItemErrorId, -1);
    }

    /**
     * Adds the question on avoiding a margin stop; the answer is stored through
     * setAvoidMarginStop.
     */
    protected void initMarketsStaWhatCanYouDoToAvoidMarginStopItem(LayoutInflater inflater) {
        final View marketsStaWhatCanYouDoToAvoidMarginStopItem = inflater
                .inflate(LayoutIds.sign_up_what_can_you_do_to_avoid_margin_stop_item, null);
        final int marketsStaWhatCanYouDoToAvoidMarginStopSpinnerId = ViewIds.sign_up_what_can_you_do_to_avoid_margin_stop_spinner;
        final int marketsStaWhatCanYouDoToAvoidMarginStopItemErrorId = ViewIds.sign_up_what_can_you_do_to_avoid_margin_stop_error;
        marketsStaWhatCanYouDoToAvoidMarginStopSpinner = addSpinnerField(marketsStaWhatCanYouDoToAvoidMarginStopItem,
                marketsStaWhatCanYouDoToAvoidMarginStopSpinnerId,
                MarketsStaWhatCanYouDoToAvoidMarginStop.MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setAvoidMarginStop((MarketsStaAvoidMarginStopEnum) value);
                        validatorMap.get(marketsStaWhatCanYouDoToAvoidMarginStopSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhatCanYouDoToAvoidMarginStop.MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaWhatCanYouDoToAvoidMarginStopSpinner, marketsStaWhatCanYouDoToAvoidMarginStopItemErrorId, -1);
    }

    /**
     * Adds the question on what CFD stands for; the answer is stored through setCfdStandFor.
     */
    protected void initMarketsStaWhatDoesCFDItem(LayoutInflater inflater) {
        final View marketsStaWhatDoesCFDItem = inflater
                .inflate(LayoutIds.sign_up_what_does_cfd_stand_item, null);
        final int marketsStaWhatDoesCFDSpinnerId = ViewIds.sign_up_what_does_cfd_stand_for_spinner;
        final int marketsStaWhatDoesCFDItemErrorId = ViewIds.sign_up_what_does_cfd_stand_for_error;
        // Despite the Item in its name, this field holds the spinner, not the inflated item view.
        marketsStaWhatDoesCFDItemSpinner = addSpinnerField(marketsStaWhatDoesCFDItem,
                marketsStaWhatDoesCFDSpinnerId,
                MarketsStaCfdStandFor.MARKETS_STA_CFD_STAND_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setCfdStandFor((MarketsStaCfdStandForEnum) value);
                        validatorMap.get(marketsStaWhatDoesCFDItemSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaCfdStandFor.MARKETS_STA_CFD_STAND.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaWhatDoesCFDItemSpinner, marketsStaWhatDoesCFDItemErrorId, -1);
    }

    /**
     * Adds the question about the price drop; the answer must be a MarketsStaPriceAppleDropsEnum
     * and is stored through setPriceAppleDrops.
     */
    protected void initMarketsStaWhatHappenToThePriceOfAppleItem(LayoutInflater inflater) {
        final View marketsStaWhatHappenToThePriceOfAppleItem = inflater
                .inflate(LayoutIds.sign_up_what_will_happen_to_the_price_apple_item, null);
        final int marketsStaWhatHappenToThePriceOfAppleSpinnerId = ViewIds.sign_up_what_will_happen_to_the_price_apple_spinner;
        final int marketsStaWhatHappenToThePriceOfAppleItemErrorId = ViewIds.sign_up_what_will_happen_to_the_price_apple_error;
        // As with the CFD field, this field holds the spinner despite its name.
        marketsStaWhatHappenToThePriceOfAppleItemSpinner = addSpinnerField(marketsStaWhatHappenToThePriceOfAppleItem,
                marketsStaWhatHappenToThePriceOfAppleSpinnerId,
                MarketsStaWhatHappenToYourApple.MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setPriceAppleDrops((MarketsStaPriceAppleDropsEnum) value);
                        validatorMap.get(marketsStaWhatHappenToThePriceOfAppleItemSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhatHappenToYourApple.MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaWhatHappenToThePriceOfAppleItemSpinner, marketsStaWhatHappenToThePriceOfAppleItemErrorId, -1);
    }

    /**
     * Adds the maximum-position-size question; the answer is stored as the model's
     * max-amount-leverage value.
     */
    protected void initMarketsStaWhatIsTheMaximumAmountYouCanOpenItem(LayoutInflater inflater) {
        final View marketsStaWhatIsTheMaximumAmountYouCanOpenItem = inflater
                .inflate(LayoutIds.sign_up_what_is_the_max_amount_you_can_trade_item, null);
        final int marketsStaWhatIsTheMaximumAmountYouCanOpenSpinnerId = ViewIds.sign_up_what_is_the_max_amount_you_can_trade_spinner;
        final int marketsStaWhatIsTheMaximumAmountYouCanOpenItemErrorId = ViewIds.sign_up_what_is_the_max_amount_you_can_trade_error;
        marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner = addSpinnerField(marketsStaWhatIsTheMaximumAmountYouCanOpenItem,
                marketsStaWhatIsTheMaximumAmountYouCanOpenSpinnerId,
                MarketsStaWhatIsTheMaximumAmountYouCanOpen.MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setMaxAmountLeverage((MarketsStaMaxAmountLeverageEnum) value);
                        validatorMap.get(marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhatIsTheMaximumAmountYouCanOpen.MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner, marketsStaWhatIsTheMaximumAmountYouCanOpenItemErrorId, -1);
    }

    /**
     * Adds the asset-ownership question; the answer is stored through setCfdOwnerAsset.
     */
    protected void initMarketsStaWhenDoYouGetOwnershipOfAssetItem(LayoutInflater inflater) {
        final View marketsStaWhenDoYouGetOwnershipOfAssetItem = inflater
                .inflate(LayoutIds.sign_up_when_do_you_get_ownership_of_asset_item, null);
        final int marketsStaWhenDoYouGetOwnershipOfAssetSpinnerId = ViewIds.sign_up_when_do_you_get_ownership_of_asset_spinner;
        final int marketsStaWhenDoYouGetOwnershipOfAssetItemErrorId = ViewIds.sign_up_when_do_you_get_ownership_of_asset_error;
        marketsStaWhenDoYouGetOwnershipOfAssetSpinner = addSpinnerField(marketsStaWhenDoYouGetOwnershipOfAssetItem,
                marketsStaWhenDoYouGetOwnershipOfAssetSpinnerId,
                MarketsStaWhenDoYouGetOwnershipOfAsset.MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel()
                                .setCfdOwnerAsset((MarketsStaCfdOwnerAssetEnum) value);
                        validatorMap.get(marketsStaWhenDoYouGetOwnershipOfAssetSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhenDoYouGetOwnershipOfAsset.MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET.get(baseEnum);
                    }
                });
        addSpinnerFieldValidator(marketsStaWhenDoYouGetOwnershipOfAssetSpinner, marketsStaWhenDoYouGetOwnershipOfAssetItemErrorId, -1);
    }

    /**
     * Adds the required policy checkbox with its linked policy text and a validator carrying the
     * accept-terms error.
     */
    protected void initPolicyItem(LayoutInflater inflater) {
        policyContainer = inflater.inflate(LayoutIds.sign_up_policy_item, null);
        int checkboxId = ViewIds.sign_up_policy_checkbox;
        int policyDescId = ViewIds.sign_up_policy_desc;
        int policyErrorId = ViewIds.sign_up_policy_error;
        // Like the electronic-verification item, the container is appended to itemsContainer
        // directly, placing it after whatever items were added before this call.
        itemsContainer.addView(policyContainer);
        policyCheckBox = policyContainer.findViewById(checkboxId);
        policyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Acceptance is kept on the data holder itself rather than on the registration model
            // that holds the quiz answers.
            getDataHolder().setPolicyAccepted(isChecked);
            // The error is cleared only when the box becomes checked; unchecking neither shows nor
            // clears an error here.
            if (isChecked) {
                validatorMap.get(policyCheckBox).clearError();
            }
        });
        TextView policyLink = policyContainer.findViewById(policyDescId);
        // The policy text is HTML from the localization service, turned into styled text so that
        // its links are kept.
        policyLink.setText(Utils.fromHtml(getApp().getLocalizationService()
                .getSignUpPolicyText()));
        // Without LinkMovementMethod, the links in the styled text would be drawn but would not
        // respond to taps.
        policyLink.setMovementMethod(LinkMovementMethod.getInstance());
        // Registers the checkbox validator last, with the error view id and the accept-terms
        // message from errorProvider; the listener above relies on this entry existing before the
        // user first checks the box.
        addCheckBoxFieldValidator(policyCheckBox, policyErrorId, errorProvider.getAcceptTermsError());
    }
}
