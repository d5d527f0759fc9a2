/*
 * A fragment that shows one web page; its URL and action-bar title come from the arguments that
 * prepareArguments builds. onCreate creates the DefaultWebClient with this fragment as its event
 * listener. onCreateViewImpl then inflates the layout, enables JavaScript, zoom and cookies,
 * attaches that client and loads the URL. Back presses walk the WebView history first, and
 * keyboard changes force a redraw.
 */
package com.fenvetro.dxmarket.client.ui.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.library.R;

/*
    Fragment for displaying webpages inside app.
 */

public class DefaultWebFragment extends GenericFragment implements DXMarketApplication.KeyboardListener {
    protected static final String TITLE_ID = "title_id";
    protected static final String URL_STRING = "url_string";

    public DefaultWebClient webClient;
    public WebView webView;

    /**
     * setAcceptThirdPartyCookies exists from Lollipop on and acts on webView, so this must run
     * after webView is assigned; earlier versions get the global setAcceptCookie instead.
     */
    private void enableAcceptCookie() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    public static Bundle prepareArguments(int titleResId, String url) {
        Bundle args = new Bundle();
        args.putString(URL_STRING, url);
        args.putInt(TITLE_ID, titleResId);
        return args;
    }

    @Override
    protected int getActionBarTitleId() {
        // Gives 0 when no title id was stored in the arguments.
        return getArguments().getInt(TITLE_ID, 0);
    }

    @Override
    public boolean handleBackBtnPressed() {
        // While the page history has an earlier entry, the back press is consumed here; only when
        // the history is exhausted is FLAG_SECURE cleared and false returned, so the host handles
        // the back press.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.getApp().addKeyboardListener(this);
        // The client is made once per fragment, before any view exists, so interceptors or
        // observers can be added to the public webClient before onCreateViewImpl attaches it.
        webClient = new DefaultWebClient(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.web_view_fragment, container, false);
        webView = v.findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webClient);
        enableAcceptCookie();
        // The URL is read from the arguments again each time the view is created.
        webView.loadUrl(getArguments().getString(URL_STRING));

        return v;
    }

    @Override
    public void onKeyboardStateChanged(boolean opened, int keyboardHeightInPx) {
        // Keyboard callbacks can come before onCreateViewImpl has set webView, so the null check
        // guards that case.
        if (webView != null) {
            webView.scrollBy(0, 1); // Forcibly update web view render
            webView.invalidate();
        }
    }
}
