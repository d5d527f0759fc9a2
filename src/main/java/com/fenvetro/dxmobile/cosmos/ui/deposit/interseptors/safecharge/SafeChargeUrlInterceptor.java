/*
 * Common host filter for the gateway interceptors. Subclasses call this first and add their own
 * query or path test only when it passes.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class SafeChargeUrlInterceptor extends WebUrlInterceptor {

    protected SafeChargeUrlInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        // The host must contain "safecharge.com" as a substring, or equal the host of the literal
        // URL, "crmbo". The base WebUrlInterceptor check must also hold.
        return super.intercept(url) &&
                (url.getHost().contains("safecharge.com") ||
                        url.getHost().equals((new URL("https://crmbo/deposit/success")).getHost()));
    }
}
