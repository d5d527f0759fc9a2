/*
 * Keeps the favorite period/range pairs for each user in default SharedPreferences, under the
 * login plus "_TIMESCALES", or under a preview key when no login is filled. Favorites load at
 * construction and reload whenever the auth part of the application state changes. Each add or
 * remove saves at once and notifies listeners, which are held weakly, so callers must keep their
 * own strong references.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.WeakAppStateListenerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TimescalesManager implements ApplicationStateListener {
	public static interface TimescalesListener {
		void onTimescalesChanged(TimescalesManager sender);
	}

	private static final String FAVORITES_BUNDLE_KEY = "FAVORITES";

	/**
	 * Used as the storage key instead of a login when login info is not filled.
	 */
	private static final String PREVIEW_KEY = "$$preview$$";

	private static final String TIMESCALES_SUFFIX = "_TIMESCALES";

	private final DXMarketApplication app;

	/**
	 * Weak references leave listener lifetime to their owners; cleared entries are pruned while
	 * firing and removing.
	 */
	private Set<WeakReference<TimescalesListener>> listeners = new HashSet<WeakReference<TimescalesListener>>();

	/**
	 * Ordered newest first, because addFavorite inserts at the head.
	 */
	private LinkedList<ChartParamsPair> favorites;

	public TimescalesManager(DXMarketApplication app) {
		this.app = app;
		app.getState().addStateListener(new WeakAppStateListenerWrapper(app, this));
		// Loading in the constructor ensures favorites is non-null before any other method reads
		// it.
		loadFavorites();
	}

	public void addFavorite(ChartParamsPair pair) {
		// Duplicates are detected by equals and ignored. The size check returns only when more
		// than 20 entries exist, so adding is still allowed at size 20 and the list can reach 21;
		// beyond that the call does nothing and no listener fires.
		if (!favorites.contains(pair)) {
			if (favorites.size() > 20) {
				return;
			}
			favorites.addFirst(pair);
			saveFavorites();
		}
	}

	public void addListener(TimescalesListener listener) {
		listeners.add(new WeakReference<TimescalesListener>(listener));
	}

	public void removeListener(TimescalesListener listener) {
		Iterator<WeakReference<TimescalesListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			TimescalesListener registered = iterator.next().get();
			// Cleared references are removed in the same pass as the matching listener.
			if (registered == null || registered == listener) {
				iterator.remove();
			}
		}
	}

	private void fireTimescalesChanged() {
		Iterator<WeakReference<TimescalesListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			TimescalesListener listener = iterator.next().get();
			if (listener == null) {
				iterator.remove();
			} else {
				// Listeners run synchronously on the calling thread, during this iteration over
				// the set.
				listener.onTimescalesChanged(this);
			}
		}
	}

	/**
	 * Returns the live list, so changes made through it skip saving and notification.
	 */
	public List<ChartParamsPair> getFavorites() {
		return favorites;
	}

	/**
	 * If the pair is absent, a new list is returned with that pair first, followed by the
	 * favorites; for example, favorites [A, B] with pair C give [C, A, B]. Otherwise the live list
	 * itself is returned.
	 */
	public List<ChartParamsPair> getFavoritesWithCurrent(ChartParamsPair pair) {
		if (favorites.contains(pair)) {
			return favorites;
		}
		List<ChartParamsPair> favoritesWithCurrent = new LinkedList<ChartParamsPair>();
		favoritesWithCurrent.add(pair);
		favoritesWithCurrent.addAll(favorites);
		return favoritesWithCurrent;
	}

	public boolean isFavorite(ChartParamsPair favorite) {
		return favorites.contains(favorite);
	}

	private void loadFavorites() {
		LoginInfo loginInfo = app.getState().getLoginInfo();
		String key = loginInfo.isFilled() ? loginInfo.getCurrentCredentials().getLogin() : PREVIEW_KEY;
		String string = app.getDefaultSharedPreferences().getString(key + TIMESCALES_SUFFIX, null);
		// With nothing stored, the vendor defaults are used; they are not written until the next
		// add or remove.
		if (string == null) {
			favorites = new LinkedList<ChartParamsPair>(app.getVendorFactory().getDefaultFavorites(app));
			fireTimescalesChanged();
			return;
		}
		Bundle bundle = Utils.stringToBundle(string);
		ArrayList<String> timeScales = bundle.getStringArrayList(FAVORITES_BUNDLE_KEY);
		favorites = new LinkedList<ChartParamsPair>(Utils.transform(timeScales, new Utils.Transformator<String, ChartParamsPair>() {

			@Override
			public ChartParamsPair transform(String obj) {
				// Each entry is "PERIOD / RANGE" built from enum names by saveFavorites, so
				// splitting on " / " yields the period at index 0 and the range at index 1.
				// valueOf throws for a name that no longer exists.
				String[] splitted = obj.split(" / ");
				ChartParamsPair pair = new ChartParamsPair(ChartAggregationPeriodEnum.valueOf(splitted[0]), ChartRangeEnum.valueOf(splitted[1]),
					app.getVendorFactory().newChartParamsStringProvider(app));

				return pair;
			}
		}));

		fireTimescalesChanged();
	}

	@Override
	public void stateChanged(int oldState, int newState) {
		// Favorites reload only when the auth state differs, which swaps in the stored list for
		// the new login or for the preview key.
		if (ApplicationStateHolder.getAuthState(oldState) != ApplicationStateHolder.getAuthState(newState)) {
			loadFavorites();
		}
	}

	public void removeFavorite(ChartParamsPair favorite) {
		favorites.remove(favorite);
		saveFavorites();
	}

	public void removeFavorite(int position) {
		// Removes by index; an index outside the list throws.
		favorites.remove(position);
		saveFavorites();
	}

	private void saveFavorites() {
		// Listeners are notified before the list is written to preferences.
		fireTimescalesChanged();
		LoginInfo loginInfo = app.getState().getLoginInfo();
		SharedPreferences sp = app.getDefaultSharedPreferences();
		String key = loginInfo.isFilled() ? loginInfo.getCurrentCredentials().getLogin() : PREVIEW_KEY;
		ArrayList<String> timeScales = Utils.transform(favorites, new Utils.Transformator<ChartParamsPair, String>() {
			@Override
			public String transform(ChartParamsPair obj) {
				return obj.getCandlePeriod().name() + " / " + obj.getChartRange().name();
			}
		});
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(FAVORITES_BUNDLE_KEY, timeScales);
		String string = Utils.bundleToString(bundle);
		// commit writes synchronously before returning.
		sp.edit().putString(key + TIMESCALES_SUFFIX, string).commit();
	}

}
