/*
 * A WebView client that turns page loading into indication events and lets registered hooks watch
 * or take over navigation. Each page start sends a show indication and passes the parsed URL to
 * every observer. Each page finish sends a hide indication, unless blockHideIndication was called
 * first, which suppresses one hide. Before a link loads, the interceptors are asked in order, and
 * the first that returns true stops the WebView from loading it.
 */
package com.fenvetro.dxmarket.client.ui.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DefaultWebClient extends WebViewClient {
    public interface WebUrlObserver {
        void onUpdate(URL newUrl);
    }

    private UIEventListener eventListener;

    /**
     * A one-shot flag: it is set by blockHideIndication and cleared by the next onPageFinished,
     * which then sends no hide event.
     */
    private boolean blockHideIndication;

    private List<WebUrlInterceptor> interceptors;
    private List<WebUrlObserver> urlObservers;

    /**
     * The constructor is package-private, so it is only built inside this package; the listener
     * receives all show and hide indication events.
     */
    DefaultWebClient(UIEventListener eventListener) {
        this.eventListener = eventListener;
        this.interceptors = new ArrayList<>();
        this.urlObservers = new ArrayList<>();
    }

    public void addInterceptor(WebUrlInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }

    public void addUrlObserver(WebUrlObserver observer) {
        this.urlObservers.add(observer);
    }

    public void blockHideIndication() {
        this.blockHideIndication = true;
    }

    public void clearInterceptors() {
        this.interceptors.clear();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (blockHideIndication) {
            blockHideIndication = false;
            return;
        }

        eventListener.onEvent(new HideIndicationEvent(view, DefaultIndicationTypes.DEFAULT));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        eventListener.onEvent(new ShowIndicationEvent(view, DefaultIndicationTypes.DEFAULT));

        for (WebUrlObserver observer : urlObservers) {
            // Each observer parses the URL itself; on a MalformedURLException the stack trace is
            // printed, that observer gets no update, and the loop goes on.
            try {
                observer.onUpdate(new URL(url));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (WebUrlInterceptor interceptor : interceptors) {
            try {
                // True tells the WebView that the URL was handled here and must not be loaded; a
                // parse failure skips this interceptor, and the next one is tried.
                if (interceptor.intercept(new URL(url))) {
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // No interceptor claimed the URL, so the WebView loads it itself.
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This is the API 24+ form of the callback: it turns the request's Uri into a string and
        // reuses the string-based chain, so both paths apply the same interceptors.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
