/*
 * Manages view controllers keyed by int id. Each controller is built lazily by the subclass
 * factory, attached to a ViewGroup when started, and dropped from the map when stopped. The map is
 * a TreeMap ordered by the comparator from newComparator, and that order decides which controller
 * the menu calls, isStarted and stopLastController reach first. Starting adds the shared UI event
 * listener to the controller's performer, applies optional layout params and reports started=true
 * to the helper listener; stopping reports false. By default, traversals visit only started
 * controllers and stop after the first one.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.controller;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractWidgetControllerHelper implements WidgetControllerHelper {
	
	private final Context mContext;
	private final WidgetControllerHelperListener mHelperListener;
	private final UIEventListener mEventListener;
	
	private final TreeMap<Integer, ViewController> mControllersMap;
	
	public AbstractWidgetControllerHelper(Context context, WidgetControllerHelperListener helperListener,
			UIEventListener eventListener) {
		this.mContext = context;
		this.mHelperListener = helperListener;
		this.mEventListener = eventListener;
		
		// newComparator runs from the constructor, so a subclass override runs before the
		// subclass's own fields are assigned; a null result makes the TreeMap use natural
		// ascending Integer order.
		mControllersMap = new TreeMap<Integer, ViewController>(newComparator());
	}
	
	/**
	 * Returns the cached controller, or asks initControllerById for a new one and caches it; a
	 * null from the factory is not cached, so the factory is asked again on the next call.
	 */
	private ViewController resolveController(int id) {
		ViewController result = mControllersMap.get(id);
		if (result == null) {
			result = initControllerById(id, getContext());
			if (result != null) {
				mControllersMap.put(id, result);
			}
		}
		return result;
	}
	
	/**
	 * Registers mEventListener on the performer, then starts the controller in viewGroup and
	 * notifies the helper listener; with null params the view keeps whatever layout params it
	 * already had.
	 */
	protected void doStartController(int id, ViewController controller, ViewGroup viewGroup, ViewGroup.LayoutParams params) {
		controller.getPerformer().addListener(mEventListener);
		if (params != null) {
			controller.getView().setLayoutParams(params);
		}
		controller.start(viewGroup);
		mHelperListener.onControllerStateChanged(id, true);
	}
	
	/**
	 * Removing the entry after stopping means the next startController for this id builds a fresh
	 * controller through initControllerById.
	 */
	protected void doStopController(int id, ViewController controller, ViewGroup viewGroup) {
		controller.stop(viewGroup);
		mHelperListener.onControllerStateChanged(id, false);
		mControllersMap.remove(id);
	}
	
	protected Context getContext() {
		return mContext;
	}
	
	protected abstract ViewController initControllerById(int id, Context context);
	
	/**
	 * Null gives natural ascending order, so lower ids are visited first by every traversal.
	 */
	protected Comparator<Integer> newComparator() {
		return null;
	}
	
	/**
	 * Null leaves the controller view's layout params untouched in doStartController.
	 */
	protected ViewGroup.LayoutParams newLayoutParamsForController(int id) {
		return null;
	}
	
	@Override
	public boolean isStarted() {
		// TrueAction returns true for the first started controller found, so this is true exactly
		// when at least one mapped controller is started.
		return traverseStartedWithAction(new TrueAction());
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// With the one-level traversal, only the first started controller in map order sees the
		// item.
		return traverseStartedWithAction(new OptionsSelectedAction(item));
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		traverseStartedWithAction(new PrepareOptionsAction(menu));
	}
	
	@Override
	public void startController(int id, ViewGroup viewGroup) {
		ViewController controller = resolveController(id);
		if (controller != null) {
			doStartController(id, controller, viewGroup, newLayoutParamsForController(id));
		}
	}
	
	@Override
	public void stopControllerById(int id, ViewGroup viewGroup) {
		// Uses get rather than resolveController, so stopping an unknown id never creates a
		// controller; a mapped controller that is not started is left in the map.
		ViewController viewController = mControllersMap.get(id);
		if (viewController != null && viewController.isStarted()) {
			doStopController(id, viewController, viewGroup);
		}
	}
	
	@Override
	public boolean stopLastController(ViewGroup viewGroup) {

		// "Last" here means the first started entry in map order, e.g. with natural order and ids
		// 2 and 4 both started, id 2 is stopped.
		Iterator<Map.Entry<Integer, ViewController>> iterator = mControllersMap.entrySet().iterator();
		
		while (iterator.hasNext()) {
			Map.Entry<Integer, ViewController> entry = iterator.next();
			ViewController controller = entry.getValue();
			if (controller.isStarted()) {
				doStopController(entry.getKey(), controller, viewGroup);
				// Returning right away matters because doStopController removed the entry, and
				// advancing this fail-fast TreeMap iterator would then throw
				// ConcurrentModificationException.
				return true;
			}
		}
		
		return false;
	}
	
	protected boolean traverseStartedWithAction(ControllerAction action) {
		return traverseStartedWithAction(action, true);
	}
	
	@Override
	public boolean isStarted(int id) {
		// Resolving here creates and caches the controller when absent, even though only its state
		// is read.
		ViewController viewController = resolveController(id);
		return viewController != null && viewController.isStarted();
	}
	
	/**
	 * With oneLevel false every started controller gets the action and the results are OR-ed; with
	 * true only the first started one does.
	 */
	protected boolean traverseStartedWithAction(ControllerAction action, boolean oneLevel) {
		
		boolean result = false;
		Iterator<Map.Entry<Integer, ViewController>> iterator = mControllersMap.entrySet().iterator();
		
		while (iterator.hasNext()) {
			Map.Entry<Integer, ViewController> entry = iterator.next();
			ViewController controller = entry.getValue();
			if (controller.isStarted()) {
				result |= action.doAction(entry.getKey(), controller);
				
				if (oneLevel) { // stop after first started controller
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Applied to each started controller visited by the traversal; the returned flag is OR-ed into
	 * the traversal's result.
	 */
	public interface ControllerAction {
		
		boolean doAction(int id, ViewController controller);
	}
	
	private static final class PrepareOptionsAction implements ControllerAction {
		
		private final Menu menu;
		
		private PrepareOptionsAction(Menu menu) {
			this.menu = menu;
		}
		
		@Override
		public boolean doAction(int id, ViewController controller) {
			controller.onPrepareOptionsMenu(menu);
			// Always false, so preparing the menu never counts as handled.
			return false;
		}
	}
	
	private static final class OptionsSelectedAction implements ControllerAction {
		
		private final MenuItem item;
		
		private OptionsSelectedAction(MenuItem item) {
			this.item = item;
		}
		
		@Override
		public boolean doAction(int id, ViewController controller) {
			return controller.onOptionsItemSelected(item);
		}
	}
	
	private static final class TrueAction implements ControllerAction {
		
		@Override
		public boolean doAction(int id, ViewController controller) {
			return true;
		}
	}
	
	
}
