/*
 * Hosts four tabs (quotes, positions, orders, accounts), and each tab has its own FragmentStack.
 * The open* methods register a new fragment with the shared SmartphoneActivityHelper through
 * listenTo and push it onto the stack of whichever tab is current. Back and tab re-clicks act on
 * that same active stack. The tab constants index both the TabHost widgets and mTabInfos, so
 * onCreate must add tabs in constant order and build the stacks after the layout and tabs exist.
 */
package com.fenvetro.dxmarket.client;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.account.AccountListFragment;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.FragmentStack;
import com.fenvetro.dxmarket.client.ui.generic.activity.base.SmartphoneActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.OrderListFragment;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsFragment;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.ui.position.PositionListFragment;
import com.fenvetro.dxmarket.client.ui.position.details.PositionDetailsFragment;
import com.fenvetro.dxmarket.client.ui.quote.QuoteListFragment;
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsFragment;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.ChartSettingsFragment;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorSettingsFragment;
import com.fenvetro.dxmarket.client.ui.quote.orderable.OrderableQuotesFragment;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchFragment;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmarket.client.util.BitmapHolder;
import com.fenvetro.dxmarket.library.R;

@SuppressWarnings("deprecation")
public class TabbedActivity extends FragmentActivity implements
        UIEventListener, SmartphoneActivityHelper.BaseFragmentsContainer {

    /**
     * These values are the TabHost positions the tabs get from the order of addTab calls in
     * onCreate, and they are also the indices into mTabInfos, so both orders must stay the same.
     */
    private static final int QUOTES_TAB = 0;
    private static final int POSITIONS_TAB = 1;
    private static final int ORDERS_TAB = 2;
    private static final int ACCOUNTS_TAB = 3;

    /**
     * Four entries, indexed by the tab constants, and filled only by initFragments.
     */
    private FragmentStack[] mTabInfos;
    
    private TabHost mTabHost;
    private final SmartphoneActivityHelper<TabbedActivity> mActivityHelper = new SmartphoneActivityHelper<TabbedActivity>(this);
    
    /**
     * The click listener is attached to getChildAt(index), so index must equal the position this
     * tab takes in the widget. For example, quotes is added first, so its indicator is child 0 and
     * QUOTES_TAB is 0.
     */
    private void addTab(int index, String tag, int labelId, int iconId, int tabContentId) {
        TabHost.TabSpec tab = mTabHost.newTabSpec(tag).
            setIndicator(getResources().getString(labelId), getResources().getDrawable(iconId)).
            setContent(tabContentId);
        mTabHost.addTab(tab);
        // clicking the already selected tab returns its stack to the default screen
        mTabHost.getTabWidget().getChildAt(index).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The check compares tags, so each tab's tag must be unique.
                if (!mTabHost.getCurrentTabTag().equals(tag)) {
                    mTabHost.setCurrentTab(index);
                } else {
                    getActiveStack().returnToDefault();
                }
            }
        }); 
    }
    
    /**
     * This is valid only after initFragments has run, because it reads mTabInfos by the current
     * tab position.
     */
    private FragmentStack getActiveStack() {
        return mTabInfos[mTabHost.getCurrentTab()];
    }
    
    /**
     * Each stack is bound to its tab's content container id and a list fragment class, and all
     * four stacks share one support FragmentManager.
     */
    private void initFragments() {
        mTabInfos = new FragmentStack[4];
        final FragmentManager fragmentManager = getSupportFragmentManager();
        mTabInfos[QUOTES_TAB] = new FragmentStack(mActivityHelper, R.id.quotesTab, QuoteListFragment.class, fragmentManager);
        mTabInfos[POSITIONS_TAB] = new FragmentStack(mActivityHelper, R.id.positionsTab, PositionListFragment.class, fragmentManager);
        mTabInfos[ORDERS_TAB] = new FragmentStack(mActivityHelper, R.id.ordersTab, OrderListFragment.class, fragmentManager);
        mTabInfos[ACCOUNTS_TAB] = new FragmentStack(mActivityHelper, R.id.accountsTab, AccountListFragment.class, fragmentManager);
    }
    
    @Override
    public boolean checkEqualsCurrentFragment(Object comparedWithClass) {
        // Class.equals matches only the exact class, so a subclass of the compared class gives
        // false.
        return getActiveStack().fragment().getClass().equals(comparedWithClass);
    }
    
    @Override
    public void closeSingleScreen() {
        // Closing a single screen goes through onBackPressed, so data holders are removed exactly
        // as they are for the back key.
        onBackPressed();
    }
    
    @Override
    public void clearCurrentStack() {
        getActiveStack().returnToDefault();
    }

    public DXMarketApplication getApp() {
        return (DXMarketApplication)getApplicationContext();
    }
    
    @Override
    public void onBackPressed() {
        
        // Holders are removed while the closing fragment is still on top; after pop, fragment()
        // would return a different one.
        mActivityHelper.removeDataHoldersByOpener(getActiveStack().fragment());        
        
        // When pop returns false, the helper asks the user to confirm exiting instead of leaving
        // the stack unchanged silently.
        if(!getActiveStack().pop()) {
            mActivityHelper.confirmExit();
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait is requested again on every configuration change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper's pre-layout hook runs before super.onCreate, and its main onCreate runs only
        // after the content view is set.
        mActivityHelper.onCreateBeforeLayout(getApp());
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        mActivityHelper.onCreate(getApp());
        mTabHost = (TabHost)findViewById(R.id.tabhost);
        // A TabHost inflated from a layout needs setup() before any addTab call.
        mTabHost.setup();
        addTab(QUOTES_TAB, "quotes", R.string.quotes_tab, R.drawable.ic_tab_quotes, R.id.quotesTab);
        addTab(POSITIONS_TAB, "positions", R.string.positions_tab, R.drawable.ic_tab_positions, R.id.positionsTab);
        addTab(ORDERS_TAB, "orders", R.string.orders_tab, R.drawable.ic_tab_orders, R.id.ordersTab);
        addTab(ACCOUNTS_TAB, "accounts", R.string.accounts_tab, R.drawable.ic_tab_market, R.id.accountsTab);
        TabWidget tabWidget = mTabHost.getTabWidget();
        // Every tab indicator gets the shared background, and its title TextView
        // (android.R.id.title) gets the selectable text colors.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View child = tabWidget.getChildAt(i);
            child.setBackgroundResource(R.drawable.tab_indicator);
            ((TextView)child.findViewById(android.R.id.title)).setTextColor(
                getResources().getColorStateList(R.color.selectable_button_text_color));
        }
        // The stacks are created last, once the tab containers they refer to exist in the layout.
        initFragments();
    }
    
    protected void onDestroy() {
        // The shared bitmaps are released before the helper and the superclass are torn down.
        BitmapHolder.dispose();
        mActivityHelper.onDestroy();
        super.onDestroy();
    }
    
    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(mActivityHelper.getProcessor());
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {        
        // The helper sees the item together with the active tab's top fragment, but the superclass
        // result is what gets returned.
        mActivityHelper.onOptionsItemSelected(getActiveStack().fragment(), item);
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mActivityHelper.onPrepareOptionsMenu(getActiveStack().fragment(), menu);
        return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public boolean onSearchRequested() {
        // Starts a search with no initial query, no text selection, no app data and no global
        // search, and reports the request as handled.
        startSearch(null, false, null, false);
        return true;
    }
    
    @Override
    public void openAccountDetails() {
        // Detail screens are pushed onto whichever tab is current, so the same screen can open
        // inside any tab.
        getActiveStack().push(mActivityHelper.listenTo(new AccountDetailsFragment()));
    }
    
    @Override
    public void openAccountList() {
        getActiveStack().push(mActivityHelper.listenTo(new AccountListFragment()));
    }
    
    @Override
    public void openChartSettings(ChartSettingsFragment fragment) {
        getActiveStack().push(mActivityHelper.listenTo(fragment));
    }
    
    @Override
    public void openIndicatorSettings(IndicatorSettingsFragment fragment) {
        getActiveStack().push(mActivityHelper.listenTo(fragment));
    }
    
    @Override
    public void openInstrumentEditor() {
        getActiveStack().push(mActivityHelper.listenTo(new OrderableQuotesFragment()));
    }

    @Override
    public void openInstrumentSearch() {
        getActiveStack().push(mActivityHelper.listenTo(new InstrumentSearchFragment()));
    }

    @Override
    public void openOrderDetails() {
        getActiveStack().push(mActivityHelper.listenTo(new OrderDetailsFragment()));
    }

    @Override
    public void openOrderEditor(OrderEditor fragment) {
        getActiveStack().push(mActivityHelper.listenTo(fragment));
    }

    @Override
    public void openOrders() {
        // The tab is switched first, because getActiveStack reads the current tab; this resets the
        // orders stack, not the stack of the tab being left.
        mTabHost.setCurrentTab(TabbedActivity.ORDERS_TAB);
        getActiveStack().returnToDefault();
    }

    @Override
    public void openPositionDetails() {
        getActiveStack().push(mActivityHelper.listenTo(new PositionDetailsFragment()));
    }

    @Override
    public void openQuoteDetails(QuoteDetailsFragment fragment) {
        getActiveStack().push(mActivityHelper.listenTo(fragment));
    }

    @Override
    public void openQuotes() {
        mTabHost.setCurrentTab(TabbedActivity.QUOTES_TAB);
        getActiveStack().returnToDefault();
    }

    @Override
    public void openWebView(String url) {
        DefaultWebFragment fragment = new DefaultWebFragment();
        // The web fragment gets its arguments before the push, with news_details passed as its
        // string resource.
        fragment.setArguments(DefaultWebFragment.prepareArguments(R.string.news_details, url));
        getActiveStack().push(mActivityHelper.listenTo(fragment));
    }
    
    /**
     * This activity's implementations of these two container hooks do nothing.
     */
    @Override
    public void forceInvalidateMenu() {
    }

    @Override
    public void processAppWideMenu(MenuItem item) {
    }
}
