/*
 * Builds the tax-information sign-up page by reusing the personal-info page's TIN and messaging
 * widgets and adding its own policy checkbox. initSignUpStepItems creates four rows: maintain-TIN,
 * USA TIN, messages and updates, then policy. setDataFromTO restores the shared RegistrationModel
 * into those widgets, guarding the optional ones with null checks, and syncs the model at the end.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.finq.android.R;

public class FinqFullSignUpTaxInfoViewHolder extends FullSignUpPersonalInfoViewHolder {

    /**
     * This page's own policy widgets, filled in by the overriding initPolicyItem.
     */
    protected CheckBox policyCheckBox;
    protected TextView policyDescTextView;

    public FinqFullSignUpTaxInfoViewHolder(Context context, View view, UIEventListener listener, SignUpNextBtnInterface nextBtnEnable) {
        super(context, view, listener, nextBtnEnable);
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_ADDITIONAL_INFO_TITLE);
    }

    /**
     * Same policy row as the quiz page. Each toggle is mirrored into the data holder's
     * policy-accepted flag, and checking the box clears the checkbox's validation error.
     */
    @Override
    protected void initPolicyItem(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sign_up_policy_item, null);
        itemsContainer.addView(view);
        policyCheckBox = (CheckBox) view.findViewById(R.id.sign_up_policy_checkbox);
        policyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                getDataHolder().setPolicyAccepted(checked);
                if (checked) {
                    validatorMap.get(policyCheckBox).clearError();
                }
            }
        });
        policyDescTextView = (TextView) view.findViewById(R.id.sign_up_policy_desc);
        policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationService().getSignUpPolicyText()));
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());
        addCheckBoxFieldValidator(policyCheckBox, R.id.sign_up_policy_error, errorProvider.getAcceptTermsError());
    }

    /**
     * The call order sets the row order on screen. This method does not create the secondary-TIN
     * or absence-reason widgets directly, which is why setDataFromTO tests them for null before
     * use.
     */
    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initMaintainTinItem(inflater);
        initUsaTinItem(inflater);
        initMessagesAndUpdatesItem(inflater);
        initPolicyItem(inflater);
    }



    @Override
    protected void setDataFromTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        updateMessagesAndUpdatesCheckBox();
        // These five handlers each run with true before the stored values are restored below.
        onHaveTinChanged(true);
        onHaveMoreThanOneTINChanged(true);
        onHaveUsaTinChanged(true);
        onPoliticallyExposedPersonChanged(true);
        onHomeTinAbsenceReasonChanged(true);
        // Copying the field into a local keeps the null check and the later use on the same
        // reference.
        CheckBox haveMoreThanOneTINCheckBox = this.haveMoreThanOneTINCheckBox;
        if (haveMoreThanOneTINCheckBox != null) {
            haveMoreThanOneTINCheckBox.setChecked(registrationModel.isProvideSecondaryTinVisible());
        }
        Spinner secondaryTinCountrySpinner = this.secondaryTinCountrySpinner;
        if (secondaryTinCountrySpinner != null) {
            selectSpinnerItem(secondaryTinCountrySpinner, registrationModel.getSecondaryTinCountry());
        }
        EditText provideSecondaryTinView = this.provideSecondaryTinView;
        if (provideSecondaryTinView != null) {
            provideSecondaryTinView.setText(registrationModel.getSecondaryTinNumber());
        }
        Spinner tradeTinAbsenceSpinner = this.tradeTinAbsenceSpinner;
        if (tradeTinAbsenceSpinner != null) {
            selectSpinnerItem(tradeTinAbsenceSpinner, registrationModel.getHomeTinAbsenceReason());
        }
        // BooleanTO.EMPTY is compared by identity. When the answer is EMPTY, neither yes nor no is
        // checked, so an unanswered question stays blank.
        if (registrationModel.getHaveTin() != BooleanTO.EMPTY) {
            if (registrationModel.getHaveTin().getValue()) {
                maintainTinYes.setChecked(true);
            } else {
                maintainTinNo.setChecked(true);
            }
        }

        if (registrationModel.getHaveUsaTin() != BooleanTO.EMPTY) {
            if (registrationModel.getHaveUsaTin().getValue()) {
                usaTinYes.setChecked(true);
            } else {
                usaTinNo.setChecked(true);
            }
        }
        policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());
        // sync runs last, after every widget has been set from the model.
        registrationModel.sync();
    }

}
