package com.fenvetro.dxmarket.client.ui.news;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;

/**
 * Web client of a {@link WebViewFragment}: the fragment's indication shows while a page loads, and
 * the fragment may take over the links that are followed.
 */
public class WebViewFragmentClient extends WebViewClient {

    private final WebViewFragment fragment;

    public WebViewFragmentClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.onEvent(new HideIndicationEvent(view, DefaultIndicationTypes.DEFAULT));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.onEvent(new ShowIndicationEvent(view, DefaultIndicationTypes.DEFAULT));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return fragment.parseUrl(fragment.getUrl(), url);
    }
}
