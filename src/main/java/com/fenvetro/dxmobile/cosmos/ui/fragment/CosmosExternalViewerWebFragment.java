/*
 * A web fragment for viewing documents. Its arguments put the Google Docs embedded viewer prefix
 * in front of the document URL, and any options item sends the activity back.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.news.WebViewFragment;

public class CosmosExternalViewerWebFragment extends WebViewFragment {
	private static final String GOOGLE_EMBEDDED_VIEWER_URL = "https://docs.google.com/gview?embedded=true&url=";

	public static Bundle prepareGoogleDocsArguments(int titleId, String urlString) {
		Bundle args = new Bundle();
		// The document URL is appended as given, with no encoding.
		args.putString(URL_STRING, GOOGLE_EMBEDDED_VIEWER_URL + urlString);
		args.putInt(TITLE_ID, titleId);
		return args;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Every item, not only home, triggers back navigation and is reported as handled.
		getActivity().onBackPressed();
		return true;
	}
}
