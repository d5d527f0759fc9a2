/*
 * Base activity for a side drawer menu. It fills the drawer from an authenticated or a public item
 * map, chosen by the current auth state. Menu clicks go through an event processor to a visitor,
 * which swaps the root of a multi-root fragment stack. It listens to application state: a logout
 * rebuilds the menu and returns to the start screen, deferred until onResume if the activity is
 * paused. The activity also serves its helper as auth listener and auto-login performer,
 * forwarding auth actions to a status helper behind the status header. Subclasses supply the menu
 * maps, the start item and the menu setup.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.application.auth.AutoLoginPerformer;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.auth.DefaultAutoLoginPerformer;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.AuthStatusHelper;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.DefaultFragmentStackManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.base.BaseActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.base.SmartphoneActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationListView;
import com.fenvetro.dxmarket.client.ui.generic.navigation.event.NavigationListClickedEvent;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.search.QuickQuotesFragment;
import com.fenvetro.dxmarket.client.util.WeakAppStateListenerWrapper;
import com.fenvetro.dxmarket.library.R;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * This activity provides implementation for side navigation  
 * @param <NA> navigationAdapter
 */
public abstract class SideNavigationActivity<NA extends NavigationAdapter> extends BaseActionBarActivity
	implements AuthListener, ApplicationStateListener, AutoLoginPerformer
{

	//-------------------------
	//  members
	//-------------------------
	
	private DefaultFragmentStackManager mStackManager;
	/**
	 * Set when a logout arrives while the activity is paused; onResume consumes it by switching to
	 * the start screen and clearing it.
	 */
	private boolean isNeedSwitchToStart = false;
	/**
	 * True between onResume and onPause; stateChanged reads it to decide whether the switch to the
	 * start screen can happen at once.
	 */
	private boolean isActive = false;
	/**
	 * Drawer item whose fragment forms the stack's root; switchTo keeps exactly this item
	 * selected, and MultiRootFragmentStackManager builds the default fragment from it.
	 */
	private FragmentedNavigationItem mCurrentRoot;
	private NavigationListView mDrawerList;
	private FragmentedNavigationItem mQuickQuotesMenu;
	private FragmentedNavigationItem mStartScreen;
	private AuthStatusHelper mStatusHelper;
	/**
	 * Returning true from either handler stops onEvent from passing the event on to the
	 * superclass.
	 */
	private UIEventProcessor mProcessor = new DefaultUIEventProcessor() {
		@Override
		public boolean process(final NavigationListClickedEvent event) {
			// The event's index is looked up in the drawer adapter, so it must match the adapter's
			// current item order.
			NavigationItem item = mDrawerList.getAdapter().getItem(event.getIndex());
			onSideMenuItemSelected(item);
			return true;
		};
		@Override
		public boolean process(final LogoutRequestedEvent event) {
			// The logout action gets null as its first argument and the auth manager from the
			// helper's transport manager.
			getApp().getVendorFactory().newLogoutAction(null, getActivityHelper().getTransportManager().getAuthManager()).execute();
			return true;
		};
    };

	
	//----------------------------------
	//  lifecycle of the activity
	//----------------------------------
	
	@Override
	protected int getActivityLayoutId() {
		return R.layout.sidenav_main;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The root item and the stack manager are set up before super.onCreate, since
		// getStackManager() returns mStackManager and MultiRootFragmentStackManager builds its
		// default fragment from mCurrentRoot.
		mQuickQuotesMenu = new FragmentedNavigationItem(R.drawable.ic_dashboard_quick_quotes, R.string.quick_quotes, QuickQuotesFragment.class);
		mStartScreen = newStartScreenNavigationItem();
		mCurrentRoot = mStartScreen;
		mCurrentRoot.setSelected(true);
		mStackManager = newSideNavStackManager();
		super.onCreate(savedInstanceState);
		initSideMenu();
		// Looked up only after super.onCreate and initSideMenu; every drawer method below needs it
		// non-null.
		mDrawerList = (NavigationListView) findViewById(R.id.left_drawer);
		mDrawerList.getPerformer().addListener(this);
		getDrawerListAdapter().setShowHeaders(isShowNavigationHeaders());
		// Fills the drawer for the auth state at creation; stateChanged keeps it in sync
		// afterwards.
		updateNavMap(getApp().getState().getCurrentAuthState());
		//status initialization
		TextView statusView = (TextView) findViewById(R.id.status_header);
		mStatusHelper = new AuthStatusHelper(this, statusView, false);
		mStatusHelper.onNetStateChanged(getApp().getState().getCurrentNetState());
		// The status helper is registered through a weak wrapper, while the activity itself is
		// registered directly and removed again in onDestroy.
		getApp().getState().addStateListener(new WeakAppStateListenerWrapper(getApp(), mStatusHelper));
		getApp().getState().addStateListener(this);
		// Auth and net states are joined with bitwise OR into one value, which updateStatusBar
		// splits again with getAuthState and getNetState.
		updateStatusBar(getApp().getState().getCurrentAuthState() | getApp().getState().getCurrentNetState());

	}
	
	@Override
	protected void onResume(){
		super.onResume();
		isActive = true;
		// Performs the start-screen switch that stateChanged deferred because the activity was
		// paused.
		if (isNeedSwitchToStart){
			switchTo(mStartScreen);
			isNeedSwitchToStart = false;
		}
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		isActive = false;
	}

	@Override
	protected void onDestroy(){
		getApp().getState().removeStateListener(this);
		super.onDestroy();
	}
	
	@Override
	protected DXMarketApplication getApp(){
		return (DXMarketApplication) getApplication();
	}

	@Override
	protected SmartphoneActivityHelper<SideNavigationActivity<NA>> newActivityHelper(){
		return new SideNavigationActivityHelper<NA>(this);
	}
	
	
	//----------------------------------
	//  events processing
	//----------------------------------

	@Override
	public boolean onEvent(UIEvent event){
		// The processor gets the first chance; only events it leaves unconsumed fall through to
		// the superclass.
		return event.processBy(mProcessor) || super.onEvent(event);
	}
	
	
	//-----------------------
	//  navigation events
	//-----------------------
	
	protected void onSideMenuItemSelected(final NavigationItem item){
		// The visitor dispatches by item type: fragmented items go to switchTo, other items run
		// their button callback.
		item.visitBy(newNavigationVisitor());
	}
	
	/**
	 * Three cases. Picking the current root shows the stack's root. An item with its own root
	 * clears the back stack, moves the selection and resets the stack. Any other item pushes its
	 * default fragment on top. The menu is closed in every case.
	 */
	protected void switchTo(FragmentedNavigationItem navigationItem){
		if (mCurrentRoot != navigationItem){
			if (navigationItem.hasRoot()){
				if (getSupportFragmentManager().getBackStackEntryCount() > 0){
					// Popping inclusively up to the name of the first entry empties the whole back
					// stack, so the new root does not sit on top of the previous screens.
					getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getName(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
				mCurrentRoot.setSelected(false);
				mCurrentRoot = navigationItem;
				mCurrentRoot.setSelected(true);
				// Redraws the drawer so the selection highlight moves to the new root.
				mDrawerList.getAdapter().notifyDataSetChanged();
				// mCurrentRoot is changed before this call because
				// MultiRootFragmentStackManager.newDefaultFragment reads it.
				getStackManager().putDefault();
			} else {
				// The new fragment passes through listenTo before it is pushed.
				getStackManager().put(getActivityHelper().listenTo(navigationItem.newDefaultFragment()));
			}
		} else {
			getStackManager().showRoot();
		}
		closeMenu();
	}
	
	
	//---------------------------------------
	//  AuthListener
	//---------------------------------------
	
	@Override
	public void onActionPerformed(final AuthActionWithResult action){
		// Completed auth actions are handed to the status helper as a visitor.
		action.visit(mStatusHelper);
	}

	@Override
	public void showProgress(AuthActionTO action){
		action.visitBy(mStatusHelper);
	}

	@Override
	public void hideProgress(final AuthActionTO action){
	}
	
	@Override
	public boolean performAutoLogin(final AuthManager authManager){
		return new DefaultAutoLoginPerformer(getApp()).performAutoLogin(authManager);
	}
	
	
	//-----------------------------
	//  state manipulations
	//-----------------------------
	
	@Override
	public void stateChanged(int oldState, int newState){
		// Only a change of auth state rebuilds the menu; a change of net state alone just updates
		// the status bar. Example: going from logged in to logged out loads the public menu,
		// clears the order editor model and shows the start screen, or sets isNeedSwitchToStart if
		// paused.
		int newAuthState = ApplicationStateHolder.getAuthState(newState);
		if (ApplicationStateHolder.getAuthState(oldState) != newAuthState){
			updateNavMap(newAuthState);
			if (ApplicationStateHolder.AUTH_LOGGED_OUT ==  newAuthState){
				if (isActive){
					getApp().setOrderEditorModel(null);
					switchTo(mStartScreen);
				} else {
					isNeedSwitchToStart = true;
				}
			}
		}
		updateStatusBar(newState);
	}
	
	
	//-----------------------------------
	//  side navigation menu management
	//-----------------------------------
	
	protected NA getDrawerListAdapter(){
		// Unchecked cast; the adapter on the drawer list must be of type NA.
		return (NA) mDrawerList.getAdapter();
	}	
	
	/**
	 * Called at the end of every switchTo; it does nothing at this level.
	 */
	protected void closeMenu(){
		
	}
	
	
	//----------------------------------------
	//  Extension points
	//----------------------------------------
	
	protected abstract Map<String, List<NavigationItem>> getAuthNavMap();
	
	protected abstract Map<String, List<NavigationItem>> getPublicNavMap();
	
	protected abstract void initSideMenu();
	
	/**
	 * Read once in onCreate and passed to the adapter.
	 */
	protected boolean isShowNavigationHeaders(){
		return false;
	}
	
	protected abstract FragmentedNavigationItem newStartScreenNavigationItem();
	
	/**
	 * Called in onCreate before super.onCreate.
	 */
	protected DefaultFragmentStackManager newSideNavStackManager(){
		return new MultiRootFragmentStackManager(this);
	}
	
	/**
	 * @return false to prevent updateNavMap to update list adapter
	 */
	protected boolean beforeUpdatingNavMapAdapter(NA adapter){
		// The adapter is passed in before it gets the new data container; the default lets every
		// update through.
		return true;
	}
	
	protected Comparator<String> newMenuHeadersComparator(){
		return new Comparator<String>(){
			@Override
			public int compare(String lhs, String rhs) {
				// Reverses natural string order, so headers sort descending: for example, "Trade"
				// comes before "Quotes".
				return rhs.compareTo(lhs);
			}
		};
	}
	
	@Override
	protected DefaultFragmentStackManager getStackManager(){
		return mStackManager;
	}
	
	
	//-----------------------------------
	//  Helper
	//-----------------------------------
	
	protected NavigationItemVisitor newNavigationVisitor() {
		return new NavigationItemVisitor(){
			@Override
			public void visit(FragmentedNavigationItem navigationItem) {
				switchTo(navigationItem);				
			}

			@Override
            public void visitDefault(NavigationItem item) {
	            // A button callback takes precedence. Without one, a logged-out user sees a
	            // page-not-available message and any other auth state gets no response.
	            if (item.getButtonCallback() != null) {
		            item.getButtonCallback().run();
	            } else {
		            if (ApplicationStateHolder.AUTH_LOGGED_OUT == getApp().getState().getCurrentAuthState()) {
			            getApp().getVendorFactory().newDefaultMessageDisplayer(SideNavigationActivity.this).showMessage(R.string.message_page_not_available);
		            }
	            }
            }
		};
	}
	
	protected void updateNavMap(){
		updateNavMap(getApp().getState().getCurrentAuthState());
	}
	
	private void updateNavMap(int authState){
		// Only AUTH_LOGGED_IN selects the authenticated map; every other auth state gets the
		// public map.
		Map<String, List<NavigationItem>> map = ApplicationStateHolder.AUTH_LOGGED_IN == authState
				? getAuthNavMap()
				: getPublicNavMap();
		if (beforeUpdatingNavMapAdapter(getDrawerListAdapter())){
			// Each update wraps the map in a new container with a fresh headers comparator.
			mDrawerList.getAdapter().setListDataContainer(new MappedListDataContainer<String, NavigationItem>(map, newMenuHeadersComparator()));
		}
	}
	
	protected void updateStatusBar(int state){
		// The header shows when the user is logged out or the network is disconnected; in every
		// other state it is hidden.
		if (ApplicationStateHolder.AUTH_LOGGED_OUT == ApplicationStateHolder.getAuthState(state)
			|| ApplicationStateHolder.NET_DISCONNECTED == ApplicationStateHolder.getNetState(state)
		){
			findViewById(R.id.status_header).setVisibility(View.VISIBLE);
		} else {
			hideStatusBar();
		}
	}
	
	protected void hideStatusBar(){
		findViewById(R.id.status_header).setVisibility(View.GONE);
	}
	
	protected void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
		View v = getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from, so nothing
		// happens.
		if (v != null){
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	
	protected void allowFullscreen(final boolean isAllowed){
		// The activity itself is the blocker key, so calls with false and with true must pair up
		// for fullscreen to be allowed again.
		FullscreenChartDataHolder dataHolder =  (FullscreenChartDataHolder) getApp().getSavedDataHolders().get(FullscreenChartDataHolder.class);
		if (! isAllowed){
			dataHolder.addFullScreenBlocker(this);
		} else {
			dataHolder.removeFullScreenBlocker(this);
		}
	}
	
	protected FragmentedNavigationItem getCurrentRoot() {
    	return mCurrentRoot;
    }
	
	protected FragmentedNavigationItem getQuickQuotesMenu() {
		return mQuickQuotesMenu;
	}
	
	protected FragmentedNavigationItem getStartScreen() {
		return mStartScreen;
	}

	
	//-----------------------------------
	//  ActivityHelper
	//-----------------------------------
	
	protected static class SideNavigationActivityHelper<T extends NavigationAdapter> extends SmartphoneActivityHelper<SideNavigationActivity<T>>{

		//-------------------------------
		//   Constructor
		//-------------------------------
		
		public SideNavigationActivityHelper(final SideNavigationActivity<T> activity) {
			super(activity);
		}

		
		//---------------------------
		//  Overrides
		//---------------------------
		
		@Override
		protected boolean isContextHolder(final Class<? extends DataHolder> holderClass){
			// The order editor holder is never a context holder here; other classes follow the
			// superclass rule.
			return holderClass != OrderEditorDataHolder.class && super.isContextHolder(holderClass);
		}

		/**
		 * The app-wide button is hidden, so its name and icon return 0 and pressing it does
		 * nothing.
		 */
		@Override
		protected boolean isHideAppWideButton(){
			return true;
		}
		
		@Override
		protected int getAppWideMenuItemName(){
			return 0;
		}

		@Override
		protected int getWideAppIcon(){
			return 0;
		}

		@Override
		protected void onAppWideButtonPressed(){
			
		}
		
		@Override
		public void onPrepareOptionsMenu(GenericFragment current, Menu menu) {
			// With isMenuOpen returning true, as it does in this class, the options menu is
			// cleared; an override returning false lets the current fragment prepare the menu.
			if (! isMenuOpen()){
				super.onPrepareOptionsMenu(current, menu);
			} else {
				menu.clear();
			}
		}
		

		@Override
		protected AuthListener getAuthListener(){
			// The activity implements AuthListener and AutoLoginPerformer, so it fills both roles
			// for the helper.
			return (AuthListener) mActivity;
		}
		
		@Override
		protected AutoLoginPerformer getAutoLoginPerformer(){
			return (AutoLoginPerformer) mActivity;
		}
		
		protected boolean isMenuOpen(){
			return true;
		}
		
		@Override
		public boolean onSearchRequested(){
			((SideNavigationActivity<?>) mActivity).switchTo(((SideNavigationActivity<?>) mActivity).getQuickQuotesMenu());
			return true;
		}
		
	}
	
	
	//--------------------------------------
	//  MultiRootFragmentStackManager
	//--------------------------------------
	
	private class MultiRootFragmentStackManager extends DefaultFragmentStackManager {

		private MultiRootFragmentStackManager(SideNavigationActivity activity) {
			super(activity);
		}

		@Override
        public void onCreate(Bundle savedInstanceState) {
			// Discards all back-stack entries immediately, before the base setup runs.
			while (getSupportFragmentManager().getBackStackEntryCount() > 0){
				getSupportFragmentManager().popBackStackImmediate();
			}
			super.onCreate(savedInstanceState);
        }
		
		@Override
		protected GenericFragment newDefaultFragment(){
			return getCurrentRoot().newDefaultFragment();
		}
		
	}
	
}
