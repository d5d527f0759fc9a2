package com.fenvetro.dxmobile.cosmos.ui.signup.listeners;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;

/**
 * Sends the sign-up data to the gateway once the user has settled the company change.
 */
public interface SignUpDataSendListener {
    void sendDataToGateway(MarketsSignUpTO signUpData);
}
