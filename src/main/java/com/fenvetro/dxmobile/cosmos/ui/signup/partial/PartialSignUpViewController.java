/*
 * Drives the partial sign-up flow. It builds the pager and footer view holders around one shared
 * next-button object and turns step events into server calls. Next and finish each send a
 * MarketsSignUpAction carrying a clone of the shared sign-up TO, and the result moves the data
 * holder's step. Back goes to the previous step and closes the screen when there is none. The data
 * holder's started flag is set in onStart and cleared only after a successful finish.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFooterViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewController;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.mobtr.model.LiveObject;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class PartialSignUpViewController extends SignUpViewController {

    public PartialSignUpViewController(Context context) {
        super(context);
    }

    /**
     * Before the final submit, fields whose rows are hidden are reset to NOT_RELEVANT or an empty
     * string, so answers left over from earlier choices are not sent.
     */
    private void correctSignUpTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.isIndustryVisible() && !registrationModel.getIndustry().equals(MarketsIndustryEnum.NOT_RELEVANT)) {
            registrationModel.setIndustry(MarketsIndustryEnum.NOT_RELEVANT);
        }
        if (!registrationModel.isIndustryDetailsVisible() && !registrationModel.getIndustryDetails().equals("")) {
            registrationModel.setIndustryDetails("");
        }
        if (!registrationModel.isIncomeSourceVisible() && !registrationModel.getIncomeSource().equals(MarketsIncomeSourceEnum.NOT_RELEVANT)) {
            registrationModel.setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
        }
        if (!registrationModel.isIncomeSourceDetailsVisible() && !registrationModel.getIncomeSourceDetails().equals("")) {
            registrationModel.setIncomeSourceDetails("");
        }
    }

    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        return DataHolderProvider.INSTANCE.getPartialSignUpDataHolder(getApp());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View mainView) {
        // One instance is shared by the pager and the footer, so both read the same data holder
        // and step.
        PartialSignUpNextBtn btnInterface = new PartialSignUpNextBtn(getApp(), getDataHolder());
        return new GenericViewHolder[]{
                new PartialSignUpViewPagerHolder(getContext(), mainView, this, btnInterface),
                new SignUpFooterViewHolder(getContext(), mainView, this, btnInterface)
        };
    }

    @Override
    protected void processSocialSignInEvent(SocialSignUpFinishEvent e) { }

    @Override
    public boolean onBackPressed() {
        // Back is routed through the same event path as a previous-step event, and returning true
        // marks it as handled.
        onEvent(new SignUpPreviousStepEvent(this));
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDataHolder().setStarted(true);
    }

    @Override
    protected void processSignUpFinishEvent() {
        final MarketsSignUpTO signUpTO = getDataHolder().getSignUpTO();
        correctSignUpTO();
        // The final request is always STEP_4, while next-step requests derive their step from
        // SignUpUtils.
        signUpTO.setSignUpStep(MarketsSignUpStepEnum.STEP_4);
        // The action receives a clone taken after the step is set and the model is corrected.
        new MarketsSignUpAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
            @Override
            public void dataChanged(final LiveObject lo) {
                final MarketsSignUpActionResponseTO response = (MarketsSignUpActionResponseTO) lo.getCurrent();
                // On success the started flag is cleared before the fragment closes. On error the
                // message is shown and the flow returns to the first step.
                if (response.getError().isEmpty()) {
                    getApp().getVendorFactory().getAnalyticsManager().trackDeltaRegStep2ScreenCompletedEvent();
                    getDataHolder().setStarted(false);
                    getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                } else {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(response.getError());
                    getDataHolder().goToFirstSignUpStep();
                }
            }
        }, (MarketsSignUpTO) signUpTO.clone()).execute();
    }

    @Override
    protected void processSignUpNextStepEvent() {
        // The step is set on the clone, so the shared TO's own step is left unchanged.
        MarketsSignUpTO signUpTO = (MarketsSignUpTO) getDataHolder().getSignUpTO().clone();
        signUpTO.setSignUpStep(SignUpUtils.getStep(getDataHolder()));
        new MarketsSignUpAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
            @Override
            public void dataChanged(final LiveObject lo) {
                MarketsSignUpActionResponseTO result = (MarketsSignUpActionResponseTO) lo.getCurrent();
                // Success here means the error equals ErrorTO.EMPTY. Otherwise the current step is
                // shown again and the failure is only logged.
                if (ErrorTO.EMPTY.equals(result.getError())) {
                    DataHolderProvider.INSTANCE.getPartialSignUpDataHolder(getApp()).goToNextSignUpStep();
                } else {
                    DataHolderProvider.INSTANCE.getPartialSignUpDataHolder(getApp()).goToCurrentSignUpStep();
                    Log.e("badData", "Error on server side");
                }
            }
        }, signUpTO).execute();
    }

    @Override
    protected void processSignUpPreviousStepEvent() {
        // When the data holder cannot move back, the whole screen is closed instead.
        if (!getDataHolder().goToPreviousSignUpStep()) {
            getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
        }
    }
}
