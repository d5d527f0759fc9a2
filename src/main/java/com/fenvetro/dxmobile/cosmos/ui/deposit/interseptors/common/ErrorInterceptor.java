/*
 * Each URL handed to intercept is checked; on a match the event goes to the listener held by
 * WebUrlInterceptor, and true marks the URL as handled.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositErrorEvent;

import java.net.URL;

/**
 * Catches the return to the deposit error page, "/deposit/error", and reports the failed deposit.
 */
public class ErrorInterceptor extends WebUrlInterceptor {

    private static final String ERROR_PATH = "/deposit/error";

    public ErrorInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) {
        // Only the path is compared, exactly: host and query are ignored, and "/deposit/error/"
        // with a trailing slash does not match.
        if (!ERROR_PATH.equals(url.getPath())) {
            return false;
        }
        eventListener.onEvent(new DepositErrorEvent(this));
        return true;
    }
}
