/*
 * Builds the financial knowledge step of the full sign up. The constructor lets the base class set
 * up, then inflates the ten quiz question rows and the policy row. It then rebuilds the policy and
 * electronic verification check boxes for the current registration mode. Last, it selects each
 * question spinner from the answers already stored in the RegistrationModel held by the shared
 * data holder. The spinners must exist before setDataFromTO selects values in them, so
 * initSignUpStepItems has to run first.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialKnowledgeViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Contains the UI logic of the financial knowledge step of the full sign up.
 */
public class FullSignUpFinancialKnowledgeViewHolder extends SignUpFinancialKnowledgeViewHolder {

    public FullSignUpFinancialKnowledgeViewHolder(Context context, View fragmentView, UIEventListener modelListener,
            SignUpNextBtnInterface signUpUIUpdater) {
        super(context, fragmentView, modelListener, signUpUIUpdater);

        initSignUpStepItems();
        initRegistrationMode();

        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The position comes from the data holder's screen list, so the number follows the screen
        // order it holds rather than a fixed index.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_KNOWLEDGE_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        initMarketsStaWhatDoesCFDItem(inflater);
        initMarketsStaWhatHappenToThePriceOfAppleItem(inflater);
        initMarketsStaKnowledgeOfMarketsItem(inflater);
        initMarketsStaWhatIsTheMaximumAmountYouCanOpenItem(inflater);
        initMarketsStaCorrectAboutFXAndCFDItem(inflater);
        initMarketsStaWhenDoYouGetOwnershipOfAssetItem(inflater);
        initMarketsStaLeverageMagnifiesBothGainsAndLossesItem(inflater);
        initMarketsStaMarginCallItem(inflater);
        initMarketsStaWhatCanYouDoToAvoidMarginStopItem(inflater);
        initMarketsStaVolatilityIsWhenItem(inflater);

        // The policy row is inflated after every question row.
        initPolicyItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        final RegistrationModel regModel = getDataHolder().getRegistrationModel();

        // Each spinner is restored from the matching stored answer, so coming back to this step
        // shows the choices made earlier.
        selectSpinnerItem(marketsStaWhatDoesCFDItemSpinner, regModel.getCfdStandFor());
        selectSpinnerItem(marketsStaWhatHappenToThePriceOfAppleItemSpinner, regModel.getPriceAppleDrops());
        selectSpinnerItem(marketsStaKnowledgeOfMarketsSpinner, regModel.getKnowledgeOfMarkets());
        selectSpinnerItem(marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner, regModel.getMaxAmountLeverage());
        selectSpinnerItem(marketsStaCorrectAboutFXAndCFDSpinner, regModel.getTrueAboutCFD());
        selectSpinnerItem(marketsStaWhenDoYouGetOwnershipOfAssetSpinner, regModel.getCfdOwnerAsset());
        selectSpinnerItem(marketsStaLeverageMagnifiesBothGainsAndLossesSpinner, regModel.getLeverageRisks());
        selectSpinnerItem(marketsStaMarginCallSpinner, regModel.getMarginCall());
        selectSpinnerItem(marketsStaWhatCanYouDoToAvoidMarginStopSpinner, regModel.getAvoidMarginStop());
        selectSpinnerItem(marketsStaVolatilityIsWhenSpinner, regModel.getVolatilityMarketFluctuates());
    }

    protected void updateElectronicVerificationItem(){
        final RegistrationModel regModel = getDataHolder().getRegistrationModel();
        // Countries are compared by enum ordinal. For Australia the verification check box is
        // cleared and then inflated again; for any other country it is only cleared.
        if( regModel.getCountry().ordinal() == MarketsCountryEnum.AUSTRALIA.ordinal()){
            terminateCheckBoxField(eVerificationCheckBox, eVerificationContainer);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initElectronicVerificationItem(inflater);
        }else{
            terminateCheckBoxField(eVerificationCheckBox, eVerificationContainer);
        }
    }

    @Override
    protected void initRegistrationMode() {
        // The policy item is handled before the electronic verification item.
        updatePolicyItem();
        updateElectronicVerificationItem();
    }

    protected void updatePolicyItem(){
        // The current policy check box and its container go through terminateCheckBoxField before
        // the policy item is inflated again.
        terminateCheckBoxField(policyCheckBox, policyContainer);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initPolicyItem(inflater);
    }
}
