/*
 * Models a deep link that reaches the app through an Intent or a Uri, and the subclass-specific
 * extras it passes to a target Activity. When built from an intent, the link is taken from the
 * "url" string extra or from the intent data, but only when the scheme matches the string resource
 * deep_link_scheme; the source shortcut id is read from the extras too. Subclasses choose the
 * Activity, say whether a logout is needed, and build the bundle that prepareIntent nests under
 * DEEP_LINK_BUNDLE_KEY. getDeepLinkParams reads that nested bundle back on the receiving side.
 */
package com.fenvetro.dxmobile.cosmos.common.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.resources.StringResourceIds;

public abstract class DeepLinkingModel {

	/**
	 * Extra holding the link as a string; getLink parses it and prefers it over the intent data.
	 */
	public static final String DEEP_LINK_KEY = "url";
	public static final String DEEP_LINK_BUNDLE_KEY = "deep_link_bundle";
	public static final String ORIGINAL_DEEP_LINK_KEY = "deep_link_data_original_copy";
	/**
	 * Extra read as an int to fill sourceShortcutActionId.
	 */
	public static final String SHORTCUT_SOURCE_KEY = "shortcut_source";
	public static final String HOST_ID_KEY = "host_id";

	protected boolean loggedIn;
	protected Context context;
	protected Uri deepLink;
	/**
	 * -1 means no shortcut source; it stays -1 for the Uri constructor and when the extra is
	 * absent.
	 */
	protected int sourceShortcutActionId = -1;

	/**
	 * The Uri is stored without any scheme check, and the model is treated as logged in.
	 */
	public DeepLinkingModel(Context context, Uri uri) {
		this.context = context;
		this.deepLink = uri;
		loggedIn = true;
	}

	/**
	 * context must be assigned before getLink runs, because getLink calls isValidScheme, which
	 * reads a string resource through context.
	 */
	public DeepLinkingModel(Context context, Intent intent, boolean isLogged) {
		this.context = context;
		this.deepLink = getLink(intent);
		this.loggedIn = isLogged;
		this.sourceShortcutActionId = getDeepLinkSource(intent);
	}

	/**
	 * Gives "" instead of null for a missing parameter, so callers can use the result without null
	 * checks; uri itself must not be null.
	 */
	protected static String getValue(Uri uri, String paramName) {
		String result = uri.getQueryParameter(paramName);
		return result == null ? "" : result;
	}

	/**
	 * Bundle.getBundle returns null when prepareIntent never stored the nested bundle.
	 */
	public static Bundle getDeepLinkParams(Bundle bundle) {
		return bundle.getBundle(DEEP_LINK_BUNDLE_KEY);
	}

	private int getDeepLinkSource(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null) {
			return -1;
		}
		return extras.getInt(SHORTCUT_SOURCE_KEY, -1);
	}

	public abstract Class<? extends Activity> getActivityClass();

	public abstract boolean needLogout();

	public Context getContext() {
		return context;
	}

	/**
	 * An intent without extras still yields its data Uri when that Uri has the expected scheme.
	 */
	public Uri getLink(Intent intent) {
		Bundle extras = intent.getExtras();
		String result = null;
		if (extras != null) {
			result = extras.getString(DEEP_LINK_KEY);
		}
		Uri linkFromPushParams = null;
		if (result != null) {
			linkFromPushParams = Uri.parse(result);
		}
		Uri linkFromDataFeed = intent.getData();

		boolean isPushLinkFromValidSource = linkFromDataFeed != null && isValidScheme(linkFromDataFeed.getScheme());
		boolean isFeedLinkFromValidSource = linkFromPushParams != null && isValidScheme(linkFromPushParams.getScheme());

		if (isPushLinkFromValidSource || isFeedLinkFromValidSource) {
			return isFeedLinkFromValidSource ? linkFromPushParams : linkFromDataFeed;
		} else {
			return null;
		}

	}

	/**
	 * A Uri without a scheme gives a null scheme; equals then returns false, so the link is
	 * rejected.
	 */
	protected boolean isValidScheme(String scheme) {
		return context.getString(StringResourceIds.deep_link_scheme).equals(scheme);
	}

	/**
	 * The receiving Activity gets the subclass bundle back through getDeepLinkParams.
	 */
	public void prepareIntent(Intent intent) {
		Bundle extras = createIntentExtras();
		intent.putExtra(DEEP_LINK_BUNDLE_KEY, extras);
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/**
	 * Only the link is recomputed; loggedIn and sourceShortcutActionId keep their values, and the
	 * link becomes null if the new intent carries no valid one.
	 */
	public void updateIntent(Intent intent) {
		this.deepLink = getLink(intent);
	}

	protected abstract Bundle createIntentExtras();
}
