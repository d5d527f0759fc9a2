/*
 * Turns gateway redirects that signal a failure into a DepositErrorEvent. This happens when the
 * query has gwStatus=ERROR or the path equals the deposit error path.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;

import java.net.MalformedURLException;
import java.net.URL;

public class SafeChargeErrorInterceptor extends SafeChargeUrlInterceptor {

    public SafeChargeErrorInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) throws MalformedURLException {
        // Both failure signals require the base host filter to pass first. For example, a URL on
        // host crmbo with path /deposit/error matches even without any query.
        if (super.intercept(url) &&
                ((url.getQuery() != null && url.getQuery().contains("gwStatus=ERROR")) || checkCrmboPath(url))) {
            eventListener.onEvent(new DepositErrorEvent(this));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the path of the literal URL ("/deposit/error") is compared, because the host was
     * already checked by the base class. The URL is rebuilt on every call.
     */
    private boolean checkCrmboPath(URL url) throws MalformedURLException {
        return url.getPath().equals((new URL("https://crmbo/deposit/error")).getPath());
    }
}
