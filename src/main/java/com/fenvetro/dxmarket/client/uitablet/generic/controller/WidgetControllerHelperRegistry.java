/*
 * Combines several helpers into one, in registration order. Start and stop by id go to every
 * helper, while menu calls go only to helpers that report a started controller. stopLastController
 * walks the helpers from the most recently registered backward and stops after the first success.
 * getHelpersMenuItems gathers the items that started helpers add to a SimpleMenu and wraps each
 * one so that a click goes back through this registry's onOptionsItemSelected.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.misc.actionbar.SimpleMenu;
import com.fenvetro.dxmarket.client.uitablet.generic.WidgetMenuItem;

import java.util.ArrayList;
import java.util.List;

public final class WidgetControllerHelperRegistry implements WidgetControllerHelper {
	
	/**
	 * 5 is only the initial capacity; any number of helpers can be registered.
	 */
	private final List<WidgetControllerHelper> mHelpers = new ArrayList<WidgetControllerHelper>(
			5);
	private final Context mContext;
	
	public WidgetControllerHelperRegistry(final Context context) {
		mContext = context;
	}
	
	public List<WidgetMenuItem> getHelpersMenuItems() {
		SimpleMenu menu = new SimpleMenu(mContext);
		// Only started helpers contribute items, so the list is empty when nothing is started.
		onPrepareOptionsMenu(menu);
		List<WidgetMenuItem> itemList = new ArrayList<WidgetMenuItem>(menu.size());
		for (int i = 0; i < menu.size(); i++) {
			itemList.add(new WidgetMenuItemImpl(menu.getItem(i)));
		}
		return itemList;
	}
	
	@Override
	public boolean isStarted() {
		for (WidgetControllerHelper helper : mHelpers) {
			if (helper.isStarted()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void onFullscreen(boolean isFs) {
		for (WidgetControllerHelper helper : mHelpers) {
			helper.onFullscreen(isFs);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = false;
		for (WidgetControllerHelper helper : mHelpers) {
			if (helper.isStarted()) {
				// Every started helper sees the item, and the result is true if any of them
				// handled it.
				res |= helper.onOptionsItemSelected(item);
			}
		}
		return res;
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		for (WidgetControllerHelper helper : mHelpers) {
			if (helper.isStarted()) {
				helper.onPrepareOptionsMenu(menu);
			}
		}
	}
	
	public void register(WidgetControllerHelper helper) {
		// No duplicate check: a helper registered twice receives each call twice.
		mHelpers.add(helper);
	}

	@Override
	public void startController(int id, ViewGroup viewGroup) {
		for (WidgetControllerHelper helper : mHelpers) {
			// Every helper is asked; in AbstractWidgetControllerHelper a helper whose factory
			// returns null for this id does nothing.
			helper.startController(id, viewGroup);
		}
	}
	
	@Override
	public void stopControllerById(int id, ViewGroup viewGroup) {
		for (WidgetControllerHelper helper : mHelpers) {
			helper.stopControllerById(id, viewGroup);
		}
	}
	
	@Override
	public boolean stopLastController(ViewGroup viewGroup) {
		
		// reverse order from last to first
		for(int i = mHelpers.size() - 1;i >= 0; i--){
			WidgetControllerHelper helper = mHelpers.get(i);
			// At most one controller is stopped across all helpers: the first helper, counting
			// back from the end, that stops one wins.
			if (helper.stopLastController(viewGroup)) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean isStarted(int id) {
		for (WidgetControllerHelper helper : mHelpers) {
			// On AbstractWidgetControllerHelper this resolves the id, so it may create and cache a
			// controller in each helper whose factory knows the id.
			if (helper.isStarted(id)) {
				return true;
			}
		}
		return false;
	}

	private class WidgetMenuItemImpl implements WidgetMenuItem {
		
		private final MenuItem item;
		
		private WidgetMenuItemImpl(MenuItem item) {
			this.item = item;
		}
		
		@Override
		public Drawable getIcon() {
			return item.getIcon();
		}
		
		@Override
		public String getTitle() {
			// Expects the item to have a title; a null title would throw here.
			return item.getTitle().toString();
		}
		
		@Override
		public void onClick() {
			// Routes through the registry, so every started helper sees the click, not only the
			// helper that added the item.
			WidgetControllerHelperRegistry.this.onOptionsItemSelected(item);
		}
		
	}
	

	
}
