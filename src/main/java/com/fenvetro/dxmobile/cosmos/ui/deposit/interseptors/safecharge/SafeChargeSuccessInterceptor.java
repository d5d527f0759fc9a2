/*
 * Turns gateway success redirects into deposit-success events, choosing between the card and
 * alternative-payment kinds. The order of the checks decides which event is sent.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;

import java.net.MalformedURLException;
import java.net.URL;

public class SafeChargeSuccessInterceptor extends SafeChargeUrlInterceptor {

    public SafeChargeSuccessInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        if (!super.intercept(url)) {
            return false;
        }

        // The success-path check comes before the gwStatus check. For example,
        // /deposit/success?payment_method=cc_card sends a CreditCardDepositSuccessEvent, and the
        // same path with any other query, or none, sends an ApmDepositSuccessEvent.
        if (url.getPath().equals((new URL("https://crmbo/deposit/success")).getPath())) {
            eventListener.onEvent(url.getQuery() != null && url.getQuery().contains("payment_method=cc_card") ?
                            new CreditCardDepositSuccessEvent(this, url)
                            : new ApmDepositSuccessEvent(this, url)
            );
            return true;
        }

        // This is reached only off the success path. A gateway redirect whose query contains
        // gwStatus=APPROVED always counts as an alternative-payment success.
        if (url.getQuery() != null && url.getQuery().contains("gwStatus=APPROVED")) {
            eventListener.onEvent(new ApmDepositSuccessEvent(this, url));
            return true;
        } else {
            return false;
        }
    }
}
