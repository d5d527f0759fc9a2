/*
 * Drives the tablet action bar. It installs the account-info custom view, shows the login state
 * and account cash, margin and FPL, and builds the options menu. When a widget is fullscreen, the
 * menu also includes that widget's own items. Account values arrive through the LiveObjectListener
 * callbacks once the constructor registers with the account live object; onDestroy undoes that
 * registration. Auth changes arrive through stateChanged and drive the modal login, menu rebuilds
 * and the login view's enabled state.
 */
package com.fenvetro.dxmarket.client.uitablet.menu;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.uitablet.DXTabletActivity;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.WidgetMenuItem;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfiguration;
import com.fenvetro.dxmarket.client.uitablet.layout.TabletFrameworkManager;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.List;

public class ActionBarManager implements ApplicationStateListener, LiveObjectListener {
	/**
	 * A widget menu item at index i gets the id 123456 + i. onOptionsItemSelected subtracts the
	 * offset to get the index back.
	 */
	private static final int WIDGET_MENU_ITEM_ID_MODIFIER = 123456;
	/**
	 * Keeping all widget items in one group lets prepareMenuItems drop them in one call before
	 * rebuilding.
	 */
	private static final int WIDGET_MENU_GROUP = 100500;
	private static final int NON_ZERO_FPL_COLOR = R.color.quote_item_view_holder_green;
	private static final int ZERO_FPL_COLOR = R.color.quote_item_view_holder_red;
	private final DXTabletActivity mActivity;
	private final TextView mLoginTextView;
	/**
	 * Kept so prepareMenuItems can restore the original left icon after login, once the auth
	 * button icon has replaced it.
	 */
	private final Drawable mLoginTextViewDrawableLeft;
	private final View mMarginLayout;
	private final View mFplLayout;
	private final View mCashLayout;
	private final TextView mAccountCashTextView;
	private final TextView mAccountFplTextView;
	private final TextView mAccountMarginTextView;
	private final ViewGroup mWidgetTitleHolder;
	private final AuthPopupHelper mAuthPopupHelper;
	private final QuickQuotePopupHelper mQuickQuoteHelper;
	private final AddWidgetPopup mAddWidgetPopup;
	/**
	 * Non-null while a widget is fullscreen. It hides most of the standard menu items and adds the
	 * widget's own.
	 */
	private TabletWidget mFullscreenWidget = null;

	public ActionBarManager(final DXTabletActivity activity) {
		// set up account info view
		mActivity = activity;
		ActionBar actionBar = mActivity.getSupportActionBar();
		// The custom view is installed first so the views looked up below are in the hierarchy.
		actionBar.setCustomView(R.layout.account_info);
		actionBar.setDisplayShowCustomEnabled(true);
		mAuthPopupHelper = new AuthPopupHelper(mActivity, mActivity);
		mQuickQuoteHelper = new QuickQuotePopupHelper(mActivity, mActivity);
		mAddWidgetPopup = new AddWidgetPopup(mActivity, new AddWidgetPopup.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WidgetConfiguration item) {
				mActivity.getFrameworkManager().addWidget(item, null);
			}
		});
		mLoginTextView = (TextView) mActivity.findViewById(R.id.ab_name);
		mLoginTextViewDrawableLeft = mLoginTextView.getCompoundDrawables()[0];
		mLoginTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAuthPopupHelper.showAsDropDown(mLoginTextView);
			}
		});
		mMarginLayout = mActivity.findViewById(R.id.ab_margin_layout);
		mFplLayout = mActivity.findViewById(R.id.ab_fpl_layout);
		mCashLayout = mActivity.findViewById(R.id.ab_total_layout);
		mAccountCashTextView = (TextView) mActivity.findViewById(R.id.ab_total);
		mAccountFplTextView = (TextView) mActivity.findViewById(R.id.ab_fpl);
		mAccountMarginTextView = (TextView) mActivity.findViewById(R.id.ab_margin);
		mWidgetTitleHolder = (ViewGroup) mActivity.findViewById(R.id.ab_widget_title_holder);
		// Checked right away, so a logged-out start opens the modal login at once.
		final int authState = getApp().getState().getCurrentAuthState();
		checkLoggedOut(authState);
		final AccountLO accountLO = AccountLO.getInstance(getApp().getRegistry());
		// The listener is registered before the up-to-date check so no update is missed in
		// between.
		accountLO.addLiveObjectListener(this);
		if (accountLO.isUpToDate()) {
			dataChanged(accountLO); // immediately show content if it is up to date
		}
	}

	/**
	 * Only the logged-out value acts. The login view is re-enabled in stateChanged once login
	 * succeeds.
	 */
	private void checkLoggedOut(int newState) {
		// 16: not authorized
		if (newState == ApplicationStateHolder.AUTH_LOGGED_OUT) {
			// prevent the click on login textview while authorizing
			mLoginTextView.setEnabled(false);
			mLoginTextView.setSelected(true);

			// show auth
			showModalAuth();
		}
	}

	/**
	 * Shows formatted zero in all three values. The FPL colour keeps whatever dataChanged last
	 * set.
	 */
	private void clearValues() {
		final String zeroMoneyString = Utils.formatDecimalValue(0L);
		mAccountFplTextView.setText(zeroMoneyString);
		mAccountMarginTextView.setText(zeroMoneyString);
		mAccountCashTextView.setText(zeroMoneyString);
	}

	private DXMarketApplication getApp() {
		return (DXMarketApplication) mActivity.getApplicationContext();
	}

	/**
	 * Uses the first account of an accounts response. Any other payload, or an empty list, gives
	 * null, and dataChanged then leaves the views unchanged.
	 */
	private AccountTO getObjectFromUpdate(Object data) {
        if (data instanceof AccountsResponseTO) {
            final AccountsResponseTO response = (AccountsResponseTO) data;
            if (response.getAccounts().size() > 0) {
                return (AccountTO) response.getAccounts().get(0);
            }
        }
        return null;
	}

	private void showModalAuth() {
		int width = mActivity.getResources().getDimensionPixelSize(R.dimen.login_form_size);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);
		mAuthPopupHelper.showModal(
				(ViewGroup) mActivity.findViewById(R.id.tablet_main_layout),
				params);
	}

	/**
	 * {@link com.fenvetro.mobtr.model.LiveObjectListener} implemented interface
	 */

	@Override
	public void becomeInactive(LiveObject liveObject) {
		clearValues();
	}

	@Override
	public void becomeNotUpToDate(LiveObject liveObject) {
		clearValues();
	}

	@Override
	public void becomeUpToDate(LiveObject liveObject) {
	}

	/**
	 * Refreshes the colour and text of FPL, margin and cash from one account snapshot. Margin text
	 * comes from the vendor factory rather than the account's own formatter.
	 */
	@Override
	public void dataChanged(LiveObject liveObject) {
        final AccountTO accountTO = getObjectFromUpdate(liveObject.getCurrent());
        if (accountTO != null) {
	        final long fpl = accountTO.getFpl();
	        // FPL values at or above 1L under LongDecimal.compare use NON_ZERO_FPL_COLOR; all
	        // lower values use ZERO_FPL_COLOR.
	        if (LongDecimal.compare(fpl, 1L) >= 0) {
                mAccountFplTextView.setTextColor(mActivity.getApplication().getApplicationContext().getResources().getColor(NON_ZERO_FPL_COLOR));
            } else {
                mAccountFplTextView.setTextColor(mActivity.getApplication().getApplicationContext().getResources().getColor(ZERO_FPL_COLOR));
            }
	        mAccountFplTextView.setText(accountTO.formatCurrency(fpl));
	        mAccountMarginTextView.setText(getApp().getVendorFactory().getActionBarMarginValue(accountTO));
	        mAccountCashTextView.setText(accountTO.formatCurrency(accountTO.getCash()));
        }
	}

	/**
	 * Other public methods
	 */

	public TabletWidget getFullscreenWidget() {
		return mFullscreenWidget;
	}

	public void hideQuickQuotes() {
		mQuickQuoteHelper.hide();
	}

	/**
	 * Re-shows the modal login each time the activity becomes visible while still logged out.
	 */
	public void onActivityVisible() {
		// check if need show modal auth
		if (getApp().getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_OUT) {
			showModalAuth();
		}
	}

	public void onDestroy() {
		mAuthPopupHelper.onDestroy();
		// Without this, account updates would keep reaching this manager's views after the
		// activity is gone.
		AccountLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(this);
	}

	/**
	 * The fixed ids are handled first. The widget-menu step below runs for every selected item,
	 * whatever its id.
	 */
	public void onOptionsItemSelected(final MenuItem item) {
		// handle button activities
		final TabletFrameworkManager frameworkManager = mActivity.getFrameworkManager();
		if (item.getItemId() == R.id.menu_setup) {
			// handle edit mode
			frameworkManager.closeOrderEditor();
			frameworkManager.edit();
			// Invalidating the menu makes the framework call prepareMenuItems again, so visibility
			// follows the new mode.
			mActivity.invalidateOptionsMenu();
		} else if (item.getItemId() == R.id.menu_done) {
			// commit the layout
			frameworkManager.commit();
			mActivity.invalidateOptionsMenu();
		} else if (item.getItemId() == R.id.menu_order) {
			if (frameworkManager.isOrderEditorOpened()) {
				frameworkManager.closeOrderEditor();
			} else {
				frameworkManager.openOrderEditor();
			}
			mActivity.invalidateOptionsMenu();
		} else if (item.getItemId() == R.id.menu_add) {
			// Anchors the popup to the action bar view that carries the tapped item's id.
			mAddWidgetPopup.setAnchorView(mActivity.findViewById(item.getItemId()));
			mAddWidgetPopup.updatePopupWidth();
			mAddWidgetPopup.show();
		} else if (item.getItemId() == android.R.id.home) {
			if (mFullscreenWidget != null) {
				mFullscreenWidget.onUpButtonPressed();
			}
		} else if (item.getItemId() == R.id.menu_search) {
			mQuickQuoteHelper.show(mActivity.getWindow().getDecorView(), false);
		}

		// handle widget menu
		if (mFullscreenWidget != null) {
			final List<WidgetMenuItem> items = mFullscreenWidget.getWidgetMenu();
			// Reverses the id offset. For example, id 123458 maps to widget item 2.
			final int i = item.getItemId() - WIDGET_MENU_ITEM_ID_MODIFIER;
			if (i < items.size()) {
				items.get(i).onClick();
			}
		}
	}

	/**
	 * Visibility depends on login, fullscreen and the isOrderMode flag. Logged in without
	 * fullscreen, isOrderMode true shows add and done; false shows setup and search, plus the
	 * order item when the activity reports the editor available. When logged out, all of them are
	 * hidden.
	 */
	public void prepareMenuItems(Menu menu, final boolean isOrderMode) {
		// hide/show login menu item
		final boolean isLoggedIn = getApp().getState().getCurrentAuthState() == ApplicationStateHolder.AUTH_LOGGED_IN;
		if (isLoggedIn) {
			mLoginTextView.setCompoundDrawables(mLoginTextViewDrawableLeft, null, null, null);
		} else {
			mLoginTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.auth_button, 0, 0, 0);
		}
		// hide/show labels and values
		final int visibility = isLoggedIn ? View.VISIBLE : View.GONE;
		mCashLayout.setVisibility(visibility);
		mMarginLayout.setVisibility(visibility);
		// FPL is shown only if the boolean resource also allows it.
		mFplLayout.setVisibility(mActivity.getResources().getBoolean(R.bool.ab_fpl_visibility) ? visibility : View.GONE);

		// if fullscreen - find and show widget menu items
		menu.removeGroup(WIDGET_MENU_GROUP);
		final boolean noFullscreen = mFullscreenWidget == null;
		if (!noFullscreen) {
			final List<WidgetMenuItem> items = mFullscreenWidget.getWidgetMenu();
			for (int i = 0; i < items.size(); i++) {
				final WidgetMenuItem widgetMenuItem = items.get(i);
				menu.add(WIDGET_MENU_GROUP, WIDGET_MENU_ITEM_ID_MODIFIER + i, 0, widgetMenuItem.getTitle())
						.setIcon(widgetMenuItem.getIcon())
						.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem clickedItem) {
								widgetMenuItem.onClick();
								return true;
							}
						})
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		}

		menu.findItem(R.id.menu_add).setVisible(noFullscreen && isLoggedIn && isOrderMode);
		menu.findItem(R.id.menu_done).setVisible(noFullscreen && isLoggedIn && isOrderMode);
		// The order item appears only when logged in, isOrderMode is false, and the activity
		// reports the editor available. Its icon then reflects whether the editor is open.
		final boolean menuUnset = !isLoggedIn ||
				isOrderMode ||
				!mActivity.isOrderEditorAvailable();
		final MenuItem orderEditorMenuItem = menu.findItem(R.id.menu_order);
		orderEditorMenuItem.setVisible(!menuUnset).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		if (!menuUnset) {
			orderEditorMenuItem.setIcon(mActivity.isOrderEditorOpened() ?
					R.drawable.ic_order_entry_pressed :
					R.drawable.ic_order_entry);
		}
		menu.findItem(R.id.menu_setup).setVisible(noFullscreen && isLoggedIn && !isOrderMode);
		menu.findItem(R.id.menu_search).setVisible(noFullscreen && isLoggedIn && !isOrderMode);
	}

	/**
	 * Only the title is refreshed here. The menu changes the next time prepareMenuItems runs.
	 */
	public void setFullscreenWidget(TabletWidget widget) {
		mFullscreenWidget = widget;
		updateFullscreenTitle();
	}

	/**
	 * {@link com.fenvetro.dxmarket.client.application.ApplicationStateListener} implemented interface
	 */

	@Override
	public void stateChanged(int oldState, int newState) {
		// hide quick quote search if auth changed
		final int oldAuth = ApplicationStateHolder.getAuthState(oldState);
		final int newAuth = ApplicationStateHolder.getAuthState(newState);
		// Only the auth part of the two states is compared. On a change, quick quotes close and
		// the menu is rebuilt; on login, the login view is re-enabled and the auth popup hidden.
		if (oldAuth != newAuth) {
			mQuickQuoteHelper.hide();
			mActivity.invalidateOptionsMenu();
			// allow the click on login textview after authorizing (32: authorized)
			if (newAuth == ApplicationStateHolder.AUTH_LOGGED_IN) {
				mLoginTextView.setEnabled(true);
				mLoginTextView.setSelected(false);
				mAuthPopupHelper.hide();
			}
		}
		// Runs on every call, not only on an auth change, so a repeated logged-out state shows the
		// modal login again.
		checkLoggedOut(newAuth);
	}

	public void updateFullscreenTitle() {
		// Always cleared first, so a null widget leaves the holder empty and a new one replaces
		// the old title.
		mWidgetTitleHolder.removeAllViews();
		if (mFullscreenWidget != null) {
			mWidgetTitleHolder.addView(mFullscreenWidget.getFullscreenTitleView());
		}
	}
}
