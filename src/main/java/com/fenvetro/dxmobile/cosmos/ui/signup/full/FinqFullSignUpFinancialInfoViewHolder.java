/*
 * Financial info step of full sign-up: builds its form rows, keeps optional rows in sync with
 * registration model visibility events, and fills every widget from the model. The constructor
 * runs the three steps in a fixed order, because the listener and the fill both touch views that
 * must already exist.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.model.registration.EmptyRegistrationModelListener;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class FinqFullSignUpFinancialInfoViewHolder extends SignUpFinancialInfoViewHolder {

    public FinqFullSignUpFinancialInfoViewHolder(Context context, View view, UIEventListener uiEventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, view, uiEventListener, signUpNextBtnInterface);
        initSignUpStepItems();
        initRegistrationMode();
        setDataFromTO();

    }

    /**
     * The step number is the financial info title's position in the data holder's screen list;
     * when the old-flow flag is on it is the second item, after personal info.
     */
    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE);
    }

    @Override
    protected void initRegistrationMode() {
        // Fetched before the super call and kept final so the anonymous listener can reuse it
        // whenever a row has to be built later.
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        super.initRegistrationMode();
        getDataHolder().getRegistrationModel().addListener(
                new EmptyRegistrationModelListener() {
                    @Override
                    public void incomeSourceDetailsVisibilityChanged(boolean visibility) {
                        // Detail views are created or torn down on each visibility change, so the
                        // field is null while its row is hidden.
                        if (visibility) {
                            initSourceOfIncomeDetailsItem();
                        } else {
                            terminateSourceOfIncomeDetailsView();
                        }
                    }

                    @Override
                    public void incomeSourceVisibilityChanged(boolean visibility) {
                        if (visibility) {
                            // Inserts the source-of-income row directly below the employment
                            // status spinner by taking that spinner's parent position plus one.
                            initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
                        } else {
                            terminateSourceOfIncomeSpinner();
                        }
                    }

                    @Override
                    public void industryDetailsVisibilityChanged(boolean visibility) {
                        if (visibility) {
                            initIndustryDetailsItem();
                        } else {
                            terminateIndustryDetailsView();
                        }
                    }

                    @Override
                    public void industryVisibilityChanged(boolean visibility) {
                        if (visibility) {
                            // Uses the same slot as source of income, so whichever of the two rows
                            // is inserted later sits directly below employment status.
                            initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
                        } else {
                            terminateIndustrySpinner();
                        }
                    }
                }
        );

    }

    @Override
    protected void initSignUpStepItems() {
        // The init calls run in on-screen order; source of income goes right after employment
        // status, while industry rows are not built here and appear only through the listener.
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initAccountTurnoverItem(inflater);
        initReasonForAccountItem(inflater);
        initNatureOfTransactionsItem(inflater);
        initEmploymentStatusItem(inflater);
        initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
        initEstimatedGrossIncomeItem(inflater);
        initNetWorthItem(inflater);
        initOriginOfFundsItem(inflater);
        initTaxableInUSItem(inflater);

    }

    /**
     * Leaves the "No" option unchecked; the actual value is applied in {@link #setDataFromTO()}.
     */
    @Override
    protected void initTaxableInUSItem(LayoutInflater inflater) {
        super.initTaxableInUSItem(inflater);
        taxableInUsNo.setChecked(false);
    }

    @Override
    protected void setDataFromTO() {
        // Optional rows are null-checked because they exist only while the model marks them
        // visible.
        RegistrationModel rm = getDataHolder().getRegistrationModel();
        selectSpinnerItem(accountTurnoverSpinner, rm.getTradingTurnover());
        selectSpinnerItem(reasonForAccountSpinner, rm.getPurposeAndReasonOfRegistration());
        if (reasonForAccountDetailsView != null)
            setEditTextFieldValue(reasonForAccountDetailsView, rm.getReasonOfRegistrationDetails());
        selectSpinnerItem(natureOfTransactionsSpinner, rm.getNatureOfTransactions());
        if (natureOfTransactionsDetailsView != null)
            setEditTextFieldValue(natureOfTransactionsDetailsView, rm.getNatureOfTransactionsDetails());
        if (originOfFundsTiL != null) {
            // The origin-of-funds title is set only when the list yields a non-empty text, so an
            // empty list leaves the field untouched.
            if (!TextUtils.isEmpty(getOriginOfFundsTitle(rm.getOriginOfFundsList()))) {
                setTextInputLayoutValue(originOfFundsTiL, getOriginOfFundsTitle(rm.getOriginOfFundsList()));
            }
        }
        // Taxability is kept as text: an empty value or the literal "null" counts as not taxable
        // and is written back to the model as false; otherwise parseBoolean maps "TRUE" to yes and
        // any text other than a case-insensitive "true", such as "yes", to no.
        if (TextUtils.isEmpty(rm.isTaxableInUSA()) || "null".equals(rm.isTaxableInUSA())) {
            rm.setTaxableInUSA(false);
            taxableInUsNo.setChecked(true);
        } else {
            boolean isTaxable = Boolean.parseBoolean(rm.isTaxableInUSA());
            taxableInUsYes.setChecked(isTaxable);
            taxableInUsNo.setChecked(!isTaxable);
        }
        // Employment status is set before its dependent industry and income rows are filled, each
        // only if that row currently exists.
        selectSpinnerItem(employmentStatusSpinner, rm.getEmploymentStatus());
        if (industrySpinner != null)
            selectSpinnerItem(industrySpinner, rm.getIndustry());
        if (industryDetailsView != null)
            setEditTextFieldValue(industryDetailsView, rm.getIndustryDetails());
        if (sourceOfIncomeSpinner != null)
            selectSpinnerItem(sourceOfIncomeSpinner, rm.getIncomeSource());
        if (sourceOfIncomeDetailsView != null)
            setEditTextFieldValue(sourceOfIncomeDetailsView, rm.getIncomeSourceDetails());
        selectSpinnerItem(estimatedGrossIncomeSpinner, rm.getGrossIncome());
        selectSpinnerItem(netWorthSpinner, rm.getNetWorth());

    }
}
