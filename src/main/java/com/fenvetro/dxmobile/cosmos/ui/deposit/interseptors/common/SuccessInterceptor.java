package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.ApmDepositSuccessEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.CreditCardDepositSuccessEvent;

import java.net.URL;

/**
 * Catches the return to the deposit success page, "/deposit/success". A query with
 * payment_method=cc_card gives the card event; anything else gives the APM event.
 */
public class SuccessInterceptor extends WebUrlInterceptor {

    private static final String SUCCESS_PATH = "/deposit/success";

    public SuccessInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) {
        if (!SUCCESS_PATH.equals(url.getPath())) {
            return false;
        }
        String query = url.getQuery();
        eventListener.onEvent(query != null && query.contains("payment_method=cc_card") ?
                new CreditCardDepositSuccessEvent(this, url)
                : new ApmDepositSuccessEvent(this, url));
        return true;
    }
}
