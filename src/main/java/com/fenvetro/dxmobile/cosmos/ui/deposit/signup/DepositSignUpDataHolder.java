package com.fenvetro.dxmobile.cosmos.ui.deposit.signup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

/**
 * Deposit requested before the user's personal data was complete. The amount is parked here while
 * the registration runs, and the user info tells whether the personal data is still required and
 * whether it may still be edited.
 */
public class DepositSignUpDataHolder extends DataHolder {

    private String requestedDepositAmount = "";

    public DepositSignUpDataHolder(DXMarketApplication app) {
        super(app);
    }

    private UserInfoResponse getUserInfo() {
        return UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
    }

    /**
     * Personal data is required until the full registration is completed.
     */
    public boolean isPersonalDataRequired() {
        return !getUserInfo().isFullRegistrationCompleted();
    }

    /**
     * Identity fields may be edited until the proof of identity has been verified.
     */
    public boolean isPersonalDataEditEnabled() {
        return !getUserInfo().isProofOfIdVerified();
    }

    public String getRequestedDepositAmount() {
        return requestedDepositAmount;
    }

    public void setRequestedDepositAmount(String requestedDepositAmount) {
        this.requestedDepositAmount = requestedDepositAmount;
    }

    @Override
    public void clear() {
        requestedDepositAmount = "";
    }
}
