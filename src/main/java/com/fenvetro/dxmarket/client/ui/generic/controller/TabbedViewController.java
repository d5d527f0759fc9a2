/*
 * Hosts several child controllers as tabs of a TabHost inside the indication wrapper. Building the
 * view creates one child per tab index and subscribes this controller to each child's event
 * performer. It then adds one tab per child, tagged with the index as text. Start and stop pass to
 * every child, each with the container found by its matching view id, while options menu handling
 * goes only to the current tab's child. A tab switch records the opened tab, asks for the options
 * menu to be rebuilt and calls onTabChangedEvent.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;

public abstract class TabbedViewController extends IndicationViewController {

    /**
     * Both values come from abstract methods that run during this class's field initialization,
     * before subclass field initializers. Implementations must not depend on subclass fields, and
     * viewIds needs at least tabsCount entries.
     */
    private final int tabsCount = getTabsCount();
    private final int[] viewIds = getViewIds();

    private TabHost tabs;
    private ViewController[] controllers;

    public TabbedViewController(Context context) {
        super(context);
    }

    private void initTabSpec(Context context, TabHost.TabSpec[] tabSpecs, int contentId, int titleId, int i) {
        // The tag is the index as text, for example "2" for the third tab, which onTabChanged
        // parses back into an index.
        tabSpecs[i] = tabs.newTabSpec(String.valueOf(i)).setContent(contentId);
        setIndicatorForTabSpec(context, tabSpecs[i], titleId, i);
    }

    private void initTabs(View view) {
        Context context = getContext();
        tabs = (TabHost) view.findViewById(android.R.id.tabhost);
        // A TabHost found by id must have setup called before tabs are added to it.
        tabs.setup();

        controllers = new ViewController[tabsCount];
        for (int i = 0; i < tabsCount; i++) {
            controllers[i] = newController(context, i);
        }

        // Registers this controller as a listener on each child's performer, so events a child
        // fires are passed to this controller.
        for (ViewController nextController : controllers) {
            nextController.getPerformer().addListener(this);
        }

        TabHost.TabSpec[] tabSpecs = new TabHost.TabSpec[tabsCount];

        for (int i = 0; i < tabsCount; i++) {
            int contentId = getContentId(i);
            int stringId = getStringId(i);
            initTabSpec(context, tabSpecs, contentId, stringId, i);
        }

        for (TabHost.TabSpec nextSpec : tabSpecs) {
            tabs.addTab(nextSpec);
        }

        // Tab indicator views exist only after addTab, so backgrounds are set once every tab has
        // been added.
        TabWidget tabWidget = tabs.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View tab = tabWidget.getChildAt(i);
            tab.setBackgroundResource(R.drawable.tab_indicator);
        }

        getApp().getVendorFactory().customizeTabWidget(tabWidget);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // For tag "2" this records tab 2 as opened, fires the menu invalidation and then
                // calls onTabChangedEvent(2).
                BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(Integer.parseInt(s));
                getPerformer().fireEvent(new InvalidateOptionsMenuEvent(TabbedViewController.this, true));
                onTabChangedEvent(Integer.parseInt(s));
            }
        });
    }

    @Override
    protected View createViewImpl(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(getLayoutId(), null);
        initTabs(view);
        return view;
    }

    protected abstract int getContentId(int i);

    protected abstract int getLayoutId();

    protected abstract int getStringId(int i);

    protected abstract int getTabsCount();

    protected abstract int[] getViewIds();

    @Override
    public void onDestroy() {
        for (int i = 0; i < tabsCount; i++) {
            controllers[i].onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // tabs stays null until the view is built. Until then the base handling applies and no
        // child sees the item.
        if (tabs != null) {
            return controllers[tabs.getCurrentTab()].onOptionsItemSelected(menuItem);
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (tabs != null) {
            controllers[tabs.getCurrentTab()].onPrepareOptionsMenu(menu);
        }
    }

    protected void onTabChangedEvent(int newTabId) {

    }

    @Override
    protected void onStart() {
        // start builds the view before calling onStart, so initTabs has already filled
        // controllers. Child i is placed into the container whose id is viewIds[i].
        for (int i = 0; i < tabsCount; i++) {
            controllers[i].start((ViewGroup) getView().findViewById(viewIds[i]));
        }
    }

    @Override
    protected void onStop() {
        for (int i = 0; i < tabsCount; i++) {
            controllers[i].stop((ViewGroup) getView().findViewById(viewIds[i]));
        }
    }

    protected void setCurrentTab(int index) {
        tabs.setCurrentTab(index);
    }

    protected void setIndicatorForTabSpec(Context context, TabHost.TabSpec tabSpec, int titleId, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_indicator, null);
        TextView title = (TextView) view.findViewById(R.id.tab_title);
        title.setText(titleId);

        tabSpec.setIndicator(view);
    }

    protected abstract ViewController newController(Context context, int i);
}
