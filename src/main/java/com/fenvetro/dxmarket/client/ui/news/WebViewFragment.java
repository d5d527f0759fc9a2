/*
 * A fragment that shows a page in a WebView with JavaScript, popup windows and zoom enabled. The
 * URL and title resource id come from the argument bundle built by prepareArguments, are read
 * lazily and are then kept in fields. In onCreate the fragment registers with the application as a
 * keyboard listener and repaints the web view when the keyboard changes. parseUrl returns false
 * here, and subclasses override it to take over specific URLs.
 */
package com.fenvetro.dxmarket.client.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvetro.dxmarket.R;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;

public class WebViewFragment extends GenericFragment implements com.fenvetro.dxmarket.client.DXMarketApplication.KeyboardListener {

	public static final String URL_STRING = "url_string";
	public static final String TITLE_ID = "title_id";
	private String urlString = null;
	private int titleId = 0;
	WebView webView;

	public static Bundle prepareArguments(int titleId, String urlString) {
		Bundle args = new Bundle();
		args.putString(URL_STRING, urlString);
		args.putInt(TITLE_ID, titleId);
		return args;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getApp().addKeyboardListener(this);
	}

	@Override
	protected View onCreateViewImpl(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_web_view, container, false);
		webView = (WebView) view.findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewFragmentClient(this));
		// The URL is read from the arguments only while the field is null, so a recreated view
		// reloads the same URL.
		if (urlString == null) {
			urlString = getArguments().getString(URL_STRING);
		}
		// With no URL argument the view is created but nothing is loaded.
		if (urlString != null) {
			webView.loadUrl(urlString);
		}
		return view;
	}

	public String getUrl() {
		return urlString;
	}

	@Override
	protected int getActionBarTitleId() {
		// Zero means not yet read, and because 0 is also the default, a missing title argument is
		// looked up again on every call.
		if (titleId == 0) {
			titleId = getArguments().getInt(TITLE_ID, 0);
		}
		return titleId;
	}

	@Override
	public void onKeyboardStateChanged(final boolean isKeyboardShow, final int keyboardHeight) {
		// The listener is registered in onCreate, before the view exists, so events can arrive
		// while webView is still null.
		if (webView != null) {
			// Scrolling by one pixel and then invalidating forces the web view to redraw after the
			// keyboard state changes.
			webView.scrollBy(0, 1);
			webView.invalidate();
		}
	}

	protected boolean parseUrl(String oldUrl, String url){
		return false;
	}
}
