/*
 * Catches web-view navigations to PDF documents and hands them to the outside via an
 * ExternalUriEvent. It returns true to mark such a URL as handled.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.common;

import android.net.Uri;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;
import com.fenvetro.dxmobile.cosmos.events.ExternalUriEvent;

import java.net.URL;

public class PDFUrlInterceptor extends WebUrlInterceptor {

    public PDFUrlInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }

    @Override
    public boolean intercept(URL url) {
        // getPath excludes the query, and endsWith is case-sensitive. So "/docs/terms.pdf?v=1"
        // matches, while "/docs/terms.PDF" falls through.
        if (url.getPath().endsWith(".pdf")) {
            eventListener.onEvent(new ExternalUriEvent(this, Uri.parse(url.toString())));
            return true;
        } else {
            return false;
        }
    }
}
