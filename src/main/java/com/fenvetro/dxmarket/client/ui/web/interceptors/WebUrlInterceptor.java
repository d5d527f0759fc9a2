package com.fenvetro.dxmarket.client.ui.web.interceptors;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Takes over the loading of the web page URLs it recognizes, telling its listener instead.
 */
public abstract class WebUrlInterceptor {

    protected final UIEventListener eventListener;

    protected WebUrlInterceptor(UIEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * @return true if the URL was taken over, so the web view does not load it; the base check
     *         lets subclasses handle only web (http, https) URLs
     */
    public boolean intercept(URL url) throws MalformedURLException {
        return "http".equals(url.getProtocol()) || "https".equals(url.getProtocol());
    }
}
