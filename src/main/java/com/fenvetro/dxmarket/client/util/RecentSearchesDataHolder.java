/*
 * Keeps up to ten recently searched symbols, newest first. They are stored in the default shared
 * preferences as one colon-joined string, and weakly held listeners are told after each change.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecentSearchesDataHolder extends DataHolder {

    /**
     * Accepts any text that contains at least one ASCII letter.
     */
    private static final Pattern pattern = Pattern.compile(".*[a-zA-Z].*");

	private static final String RECENTLY_USED = "RECENTLY_USED";
    private static final int MAX_RECENTLY_USED = 10;
	/**
	 * Sized for one more than the maximum, because a new symbol is inserted before the list is
	 * trimmed.
	 */
	private final List<String> recentlyUsed = new ArrayList<String>(MAX_RECENTLY_USED + 1);
	/**
	 * Weak references do not keep listeners alive, and cleared ones are dropped during the next
	 * notification. WeakReference compares by identity, so adding the same listener twice
	 * registers it twice.
	 */
	private final Set<WeakReference<LastSearchListener>> listeners = new HashSet<WeakReference<LastSearchListener>>();

	public RecentSearchesDataHolder(DXMarketApplication app) {
		super(app);
		String storedSymbols = app.getDefaultSharedPreferences().getString(RECENTLY_USED, "");
		if (storedSymbols.length() > 0) {
			recentlyUsed.addAll(Arrays.asList(storedSymbols.split(":")));
		}
	}

	private void fireLastChanged() {
		Iterator<WeakReference<LastSearchListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			LastSearchListener lastSearchListener = iterator.next().get();
			if (lastSearchListener == null) {
				iterator.remove();
				continue;
			}
			lastSearchListener.onLastSearchChanged();
		}
	}

	public void addLastSearchListener(LastSearchListener lastSearchListener) {
		listeners.add(new WeakReference<LastSearchListener>(lastSearchListener));
	}

	public void addRecentlyUsedQuote(String symbol) {
        final Matcher matcher = pattern.matcher(symbol);
        // Symbols shorter than two characters, or with no letter, are ignored. The pattern is
        // checked before trimming.
        if (symbol == null || symbol.length() < 2 || !matcher.matches()) return;

        symbol = symbol.toUpperCase().trim();
		recentlyUsed.add(0, symbol);

		// The first element is skipped, which is the new symbol itself. Every older entry that is
		// a prefix of it is removed: adding "EURUSD" removes an older "EUR" and an older "EURUSD".
		Iterator<String> symbolIterator = recentlyUsed.iterator();
		symbolIterator.next();
		while (symbolIterator.hasNext()) {
			if (symbol.startsWith(symbolIterator.next())) {
				symbolIterator.remove();
			}
		}

        if (recentlyUsed.size() > MAX_RECENTLY_USED) {
			symbolIterator.remove();
		}

		StringBuilder recentlyUsedToString = new StringBuilder();
		for (String el : recentlyUsed) {
			recentlyUsedToString.append(el).append(":");
		}
        // Drops the trailing colon, and an empty list is stored as "". commit writes synchronously
        // before the listeners are called.
        recentlyUsedToString.setLength(Math.max(0, recentlyUsedToString.length() - 1));
		getApp().getDefaultSharedPreferences().edit().putString(RECENTLY_USED, recentlyUsedToString.toString()).commit();
		fireLastChanged();
	}

	/**
	 * Returns the live internal list, so callers see later additions.
	 */
	public List<String> getRecentlyUsed() {
		return recentlyUsed;
	}

	public interface LastSearchListener {

		void onLastSearchChanged();

	}

}
