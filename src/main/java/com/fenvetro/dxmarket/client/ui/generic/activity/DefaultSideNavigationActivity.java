/*
 * Hosts the app's screens behind a left-hand drawer menu and supplies that menu in two forms, a
 * logged-in one whose entries open fragments and end with a logout entry, and a public one ending
 * with a login form. The DrawerLayout must be found in initSideMenu before onPostCreate builds the
 * drawer toggle, because onConfigurationChanged, onOptionsItemSelected and closeMenu all use those
 * fields. The nested helper adds an app-wide order button that is shown only while the application
 * holds an order editor model. Pressing it passes that model through a data holder to
 * openOrderEditor, which starts OrderEditorActivity for a result.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.ui.account.AccountNavigationItem;
import com.fenvetro.dxmarket.client.ui.auth.LoginFormFragment;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.LogoutRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.base.SmartphoneActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.news.NewsListFragment;
import com.fenvetro.dxmarket.client.ui.order.OrderListFragment;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorActivity;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.position.PositionListFragment;
import com.fenvetro.dxmarket.client.ui.quote.QuoteListFragment;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultSideNavigationActivity extends SideNavigationActivity<NavigationAdapter> {

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mToggle;

    @Override
    protected void closeMenu() {
        // Closes the drawers only while the left drawer is unlocked; a drawer locked open or
        // closed keeps its state.
        if (mDrawerLayout.getDrawerLockMode(Gravity.LEFT) ==
                DrawerLayout.LOCK_MODE_UNLOCKED) {

            mDrawerLayout.closeDrawers();
        }
    }

    @Override
    protected Map<String, List<NavigationItem>> getAuthNavMap() {
        // The capacity of 10 only sizes the backing array; the list still grows if the vendor
        // factory adds more items.
        List<NavigationItem> items = new ArrayList<>(10);
        items.add(getQuickQuotesMenu());
        items.add(getStartScreen());
        items.add(new FragmentedNavigationItem(R.drawable.ic_dashboard_positions, R.string.dashboard_positions, PositionListFragment.class) );
        items.add(new FragmentedNavigationItem(R.drawable.ic_dashboard_orders, R.string.dashboard_orders, OrderListFragment.class) );
        // Vendor items land after positions and orders and before accounts; true selects the
        // logged-in variant.
        getApp().getVendorFactory().addCustomNavItems(items, true);
        items.add(new AccountNavigationItem(R.drawable.ic_dashboard_accounts, R.string.dashboard_accounts, getApp()));
        items.add(new FragmentedNavigationItem(R.drawable.ic_dashboard_news, R.string.dashboard_news, NewsListFragment.class) );
        // The label is the current login, read once when the menu is built. Tapping runs the
        // Runnable, and inside the anonymous class `this` is the Runnable, so that object becomes
        // the event's argument.
        items.add(new NavigationItem(null, 0, getApp().getLoginInfo().getCurrentCredentials().getLogin(), R.drawable.logout_button,
                new Runnable() {
                    public void run() {
                        onEvent(new LogoutRequestedEvent(this));
                    }
                }));

        // Every item goes into a single section whose key is an empty string.
        Map<String, List<NavigationItem>> menuSections = new HashMap<String, List<NavigationItem>>();
        menuSections.put("", items);
        return menuSections;
    }
    
    @Override
    protected Map<String, List<NavigationItem>> getPublicNavMap() {
        List<NavigationItem> items = new ArrayList<>(10);
        items.add(getQuickQuotesMenu());
        items.add(getStartScreen());
        // Unlike the logged-in menu, positions, orders, accounts and news are plain
        // NavigationItems here, carrying no fragment class.
        items.add(new NavigationItem(R.drawable.ic_dashboard_positions, R.string.dashboard_positions) );
        items.add(new NavigationItem(R.drawable.ic_dashboard_orders, R.string.dashboard_orders) );
        // False selects the public variant of the vendor items.
        getApp().getVendorFactory().addCustomNavItems(items, false);
        items.add(new NavigationItem(R.drawable.ic_dashboard_accounts, R.string.dashboard_accounts));
        items.add(new NavigationItem(R.drawable.ic_dashboard_news, R.string.dashboard_news));
        items.add(new FragmentedNavigationItem(R.drawable.ic_dashboard_login, R.string.login, LoginFormFragment.class));

        Map<String, List<NavigationItem>> menuSections = new HashMap<String, List<NavigationItem>>();
        menuSections.put("", items);
        return menuSections;
    }


    @Override
    protected void initSideMenu() {
        // Must run before onPostCreate, which passes this field to the drawer toggle.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    }

    @Override
    protected FragmentedNavigationItem newStartScreenNavigationItem() {
        // The quote list is the start screen in both menus.
        return new FragmentedNavigationItem(R.drawable.ic_dashboard_quotes, R.string.dashboard_quotes, QuoteListFragment.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarding keeps the toggle's drawer indicator consistent after rotation or other
        // configuration changes.
        mToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer; only then is the
        // soft keyboard hidden and the press reported as handled.
        if (mToggle.onOptionsItemSelected(item)) {
            hideKeyboard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Besides the drawer icon, this constructor takes two string resources as the content
        // descriptions for the open and closed states.
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.account, R.string.order_ask) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // On close, the action bar goes back to the current fragment's custom-view setting
                // and title.
                getActionBarHelper().setDisplayUseLogoEnabled(false);
                getActionBarHelper().setCustomViewEnabled(getStackManager().currentFragment().isShowCustomView());
                setTitle(getStackManager().currentFragment().getTitle());
                forceInvalidateMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // On open, the logo is shown and the fragment's title and custom view are cleared.
                getActionBarHelper().setDisplayUseLogoEnabled(true);
                getActionBarHelper().setCustomViewEnabled(false);
                setTitle("");
                forceInvalidateMenu();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Fullscreen is allowed only when the drawer is idle and closed, so it stays off
                // while dragging, settling or open.
                allowFullscreen(newState == DrawerLayout.STATE_IDLE && !mDrawerLayout.isDrawerOpen(Gravity.LEFT));
            }
        };
        mDrawerLayout.setDrawerListener(mToggle);
        getActionBarHelper().setDisplayHomeAsUpEnabled(true);
        // Aligns the indicator with the drawer's current state, including a drawer restored open.
        mToggle.syncState();
    }

    @Override
    protected SmartphoneActivityHelper<SideNavigationActivity<NavigationAdapter>> newActivityHelper() {
        return new DefaultSideActivityHelper<NavigationAdapter>(this);
    }

    /**
     * Supplies the app-wide order button that the base side-navigation helper displays.
     */
    protected static class DefaultSideActivityHelper<T extends NavigationAdapter> extends SideNavigationActivityHelper<T> {

        public DefaultSideActivityHelper(SideNavigationActivity<T> activity) {
            super(activity);
        }

        @Override
        protected int getAppWideMenuItemName() {
            // The button label comes from the order-entry title for the shared
            // OrderEditorDataHolder.
            return OrderEditorActivity.getOrderEntryTitle(getDataHolder(OrderEditorDataHolder.class, null));
        }

        @Override
        protected int getWideAppIcon() {
            return R.drawable.ic_menu_order;
        }

        @Override
        protected boolean isHideAppWideButton() {
            // Hidden whenever the application has no order editor model, so onAppWideButtonPressed
            // normally finds one.
            return getApp().getOrderEditorModel() == null;
        }

        @Override
        protected boolean isMenuOpen() {
            // The cast requires that the helper was created for a DefaultSideNavigationActivity,
            // as newActivityHelper does.
            return ((DefaultSideNavigationActivity)mActivity).mDrawerLayout.isDrawerOpen(Gravity.LEFT);
        }

        @Override
        protected void onAppWideButtonPressed() {
            OrderEditorModel model = getApp().getOrderEditorModel();
            if (model == null) return;

            // The model has to be in the data holder first, because openOrderEditor reads it back
            // from there.
            getDataHolder(OrderEditorDataHolder.class, null).setModel(model);
            ((SideNavigationActivity)mActivity).openOrderEditor(null);
        }
    }

    @Override
    public void openOrderEditor(OrderEditor editor) {
        OrderEditorDataHolder dataHolder = (OrderEditorDataHolder) getActivityHelper()
                .getDataHolder(OrderEditorDataHolder.class, null);
        getApp().setOrderEditorModel(dataHolder.getModel());
        startActivityForResult(new Intent(this, OrderEditorActivity.class)
                .putExtra("action", dataHolder.getAction().name()), 1);
    }
}
