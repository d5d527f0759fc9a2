/*
 * Turns a payment-gateway redirect whose query reports a declined status into a request to close
 * the current fragment.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import java.net.MalformedURLException;
import java.net.URL;

public class SafeChargeDeclinedInterceptor extends SafeChargeUrlInterceptor {

    public SafeChargeDeclinedInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        // The base host check runs first. The null test is needed because getQuery returns null
        // when the URL has no query. The match is a plain substring, so "gwStatus=DECLINED"
        // anywhere in the query counts.
        boolean result = super.intercept(url) && url.getQuery() != null
                && url.getQuery().contains("gwStatus=DECLINED");
        if (result) {
            // The true flag on CloseFragmentEvent is passed through unchanged; the listener
            // decides what it means.
            eventListener.onEvent(new CloseFragmentEvent(this, true));
        }

        return result;
    }
}
