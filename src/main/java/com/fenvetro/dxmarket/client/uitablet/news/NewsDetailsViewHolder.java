/*
 * Shows one NewsMessage as a title, date and provider name, and loads the message's link into a
 * WebView. A progress view stays visible while each page loads. Updates arrive through
 * getObjectFromUpdate, where the DESTROY_WEB_VIEW marker destroys the WebView instead of binding a
 * message.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.news.NewsMessage;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.TabletUIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

public class NewsDetailsViewHolder extends GenericViewHolder<NewsMessage> {

    /**
     * A plain Object used as a marker, so equals matches only this exact instance.
     */
    public static final Object DESTROY_WEB_VIEW = new Object();

    private final TextView title;
    private final TextView date;
    private final TextView provider;
    private final WebView body;

    public NewsDetailsViewHolder(Context context, View mainView, UIEventListener listener) {
        super(context, mainView, listener);

        final View loading = mainView.findViewById(R.id.news_loading_progress);
        title =  (TextView) mainView.findViewById(R.id.news_details_title);
        date = (TextView) mainView.findViewById(R.id.news_date);
        provider = (TextView) mainView.findViewById(R.id.news_provider);
        body = (WebView) mainView.findViewById(R.id.news_details_body);
        body.setOnTouchListener(new TabletUIUtils.VerticalScrollInterceptor());
        body.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // When loading ends the spinner is hidden and the WebView is invalidated so it
                // redraws the finished page.
                loading.setVisibility(View.INVISIBLE);
                body.invalidate();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
            }

        });

        WebSettings ws = body.getSettings();
        // JavaScript is on, zoom is off, and the wide viewport lets pages lay out at their own
        // width.
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setRenderPriority(WebSettings.RenderPriority.LOW);
        ws.setUseWideViewPort(true);
    }


    @Override
    protected NewsMessage getObjectFromUpdate(Object newsMessage) {
        // The marker tears down the WebView and yields null instead of a message.
        if (newsMessage.equals(DESTROY_WEB_VIEW)) {
            body.removeAllViews();
            body.destroy();
            return null;
        }
        return (NewsMessage) newsMessage;
    }

    @Override
    public void setDataFromObject(NewsMessage data) {
        // The old page is cleared before the empty check. An EMPTY message therefore blanks the
        // body but leaves the previous title, provider and date text in place.
        body.clearView();
        if (!data.isEmpty()) {
            title.setText(Utils.fromHtml(data.getTitle()));
            body.loadUrl(data.getLink());

            // setText with an int resolves the provider name as a string resource.
            provider.setText(data.getProviderTitleResId());
            date.setText(OrderUtils.formatTime(getApp(), data.getDate().getTime()));
        }
    }
}
