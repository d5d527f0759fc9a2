/*
 * Shows one chart instrument on a tablet: a quote details view placed in the widget container, a
 * header bar with bid/ask data and a symbol search popup, and chart and indicator settings
 * controllers opened through the registry. onStart attaches listeners to the chart data holder and
 * the details controller, then starts the view and the header, and onStop undoes these steps.
 * Events from child views pass through mHelperProcessor, which redirects quotes holder requests
 * and sends the rest to the header helpers. Fullscreen mode builds a second header sized to the
 * theme action bar and drops it on exit.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.ui.action.OpenQuoteDetails;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListView;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.WidgetMenuItem;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.ControllerIds;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.WidgetControllerHelper;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.table.ListDetailsLayout;
import com.fenvetro.dxmarket.client.uitablet.menu.QuickQuotePopupHelper;
import com.fenvetro.dxmarket.client.uitablet.quotes.QuoteDetailsViewController;
import com.fenvetro.dxmarket.client.uitablet.quotes.TabletQuotesDataHolder;
import com.fenvetro.dxmarket.client.uitablet.quotes.chart.ChartSettingsHelper;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.library.R;

import java.util.List;

public class SymbolDetailsWidget extends TabletWidget implements WidgetControllerHelper.WidgetControllerHelperListener {

    /**
     * Pairs a bid/ask header controller, hosted in its own FrameLayout, with a symbol search
     * popup. The widget keeps one of these for its normal title and makes a second one while in
     * fullscreen.
     */
    private static class HeaderTitleViewHelper {
        private final DataHoldersCache mCache;

        private final SymbolDetailsBidAskViewController mHeaderController;
        private final QuickQuotePopupHelper mSymbolSearchHelper;
        private final ViewGroup mLayout;
        private final UIEventListener mListener;

        /**
         * Picking an instrument in the search popup opens its details in the chart data holder,
         * and the Runnable given to execute hides the popup. The manage-instruments event shows
         * the popup instead.
         */
        private final UIEventProcessor mSymbolSearchProcessor = new DefaultUIEventProcessor() {
            @Override
            public boolean process(OpenQuotesDetailsEvent event) {
                // Whatever execute returns is reported as whether the event was handled.
                return new OpenQuoteDetails(mCache.getHolder(ChartDataHolder.class), event.getInstrument(), true).execute(new Runnable() {
                    @Override
                    public void run() {
                        mSymbolSearchHelper.hide();
                    }
                });
            }

            @Override
            public boolean process(StartManageInstrumentsEvent event) {
                // The event source is cast to View to anchor the popup, so any other kind of
                // source throws ClassCastException.
                mSymbolSearchHelper.show((View) event.getSource(), true);
                return true;
            }
        };

        /**
         * Height and background are passed in so the same helper can serve both the widget bar and
         * the taller fullscreen action bar.
         */
        private HeaderTitleViewHelper(Context context, UIEventListener listener, DataHoldersCache cache, int headerHeight, int backgroudResId) {
            mCache = cache;
            mListener = listener;
            mHeaderController = new SymbolDetailsBidAskViewController(context);
            mSymbolSearchHelper = prepareHelper(context, listener, cache, headerHeight, backgroudResId);
            mLayout = new FrameLayout(context);
        }

        private static QuickQuotePopupHelper prepareHelper(final Context context, UIEventListener listener, final DataHoldersCache cache, final int headerHeight, final int backgroudResId) {
            final QuickQuotePopupHelper symbolSearchHelper = new QuickQuotePopupHelper(context, listener);
            symbolSearchHelper.setCustomizer(new QuickQuotePopupHelper.QuickQuotePopupCustomizer() {
                @Override
                public int getWidth() {
                    // Two thirds of the current tablet cell width, in integer arithmetic: a 900 px
                    // cell gives 600, and 901 also gives 600.
                    return ((DXMarketApplication) context.getApplicationContext()).getState().getCurrentTabletCellWidth() * 2 / 3;
                }

                @Override
                public void customizeHeader(View parent) {
                    parent.getLayoutParams().height = headerHeight;
                    parent.setBackgroundResource(backgroudResId);
                    EditText edit = (EditText) parent.findViewById(R.id.quotes_manage_edit_text);
                    // The hint is read each time the header is customized, so it shows whichever
                    // instrument the chart data holder holds at that moment.
                    edit.setHint(cache.getHolder(ChartDataHolder.class).getParams().getInstrument().getSymbol());
                }
            });
            return symbolSearchHelper;
        }

        public UIEventProcessor getProcessor() {
            return mSymbolSearchProcessor;
        }

        public View getView() {
            return mLayout;
        }

        public void start() {
            mHeaderController.getPerformer().addListener(mListener);
            // The header controller's view fills the FrameLayout, so the bar's size is decided by
            // whoever hosts mLayout.
            mHeaderController.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mHeaderController.start(mLayout);
        }

        public void stop() {
            mSymbolSearchHelper.hide();
            mHeaderController.getPerformer().removeListener(mListener);
            mHeaderController.stop(mLayout);
            // Detaching mLayout from its current parent lets the same view be added again after a
            // later start, because Android throws IllegalStateException when adding a view that
            // already has a parent.
            ViewParent parent = mLayout.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentLayout = (ViewGroup) parent;
                parentLayout.removeView(mLayout);
            }
        }

    }

    /**
     * Opens chart settings on its first tab. The icon shows the pressed image while the registry
     * reports a started controller.
     */
    private class SetupWidgetMenuItem implements WidgetMenuItem {
        @Override
        public String getTitle() {
            return getContext().getString(R.string.widget_setup);
        }

        @Override
        public Drawable getIcon() {
            return getDrawable(getRegistry().isStarted() ? R.drawable.ic_widget_setup_mode_pressed : R.drawable.ic_sel_widget_setup);
        }

        @Override
        public void onClick() {
            getDataHolders().getHolder(ChartDataHolder.class).setOpenedTab(0);
            getRegistry().startController(ControllerIds.CHART_SETTINGS_CONTROLLER, getContainer());
        }
    }

    /**
     * Callers compare this against InstrumentTO.EMPTY to tell when no instrument is chosen.
     */
    protected InstrumentTO getCurrentInstrument() {
        return getDataHolders().getHolder(ChartDataHolder.class).getParams().getInstrument();
    }

    /**
     * The shared quote details controller, set to inflate the tablet layout.
     */
    private final QuoteDetailsViewController mController = new QuoteDetailsViewController(getContext()) {
        @Override
        protected int getLayoutId() {
            return R.layout.tablet_symbol_details;
        }
    };

    private final HeaderTitleViewHelper mTitleHelper;
    /**
     * Set only between entering and leaving fullscreen, and null at other times.
     */
    private HeaderTitleViewHelper mFullscreenTitleHelper;
    private final SiblingUIEventProcessor mHelperProcessor = new SiblingUIEventProcessor() {
        @Override
        public boolean process(DataHolderRequest request) {
            // A request for QuotesDataHolder is answered with the widget's TabletQuotesDataHolder.
            // A fresh request is fired through the widget's own onEvent, and the holder it gets
            // back is copied into the original request.
            if (request.getHolderClass().equals(QuotesDataHolder.class)) {
                DataHolderRequest holderRequest = new DataHolderRequest(request.getSource(), TabletQuotesDataHolder.class);
                SymbolDetailsWidget.this.onEvent(holderRequest);
                request.setHolder(holderRequest.getHolder());
                return true;
            } else {
                return processDefault(request);
            }
        }

        @Override
        protected boolean processDefault(UIEvent event) {
            // Order matters: the fullscreen header sees events first, then the normal header, and
            // only then the sibling default handling.
            return (mFullscreenTitleHelper != null && event.processBy(mFullscreenTitleHelper.getProcessor())) ||
                    event.processBy(mTitleHelper.getProcessor()) || super.processDefault(event);
        }

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // A change to the chart profile redraws the widget action bar, and the event still
            // goes on to default handling.
            if (event.getDataName().equals("chart_profile")) {
                SymbolDetailsWidget.this.getPerformer().fireEvent(new InvalidateWidgetActionBar(this, true));
            }
            return processDefault(event);
        }

        @Override
        public boolean process(OpenSetupDialogEvent event) {
            getRegistry().startController(ControllerIds.CHART_SETTINGS_CONTROLLER, getContainer());
            return true;
        }

        @Override
        public boolean process(IndicatorsListView.IndicatorListItemClickedEvent event) {
            getRegistry().startController(ControllerIds.INDICATOR_SETTINGS_CONTROLLER, getContainer());
            return true;
        }
    };

    /**
     * Watchlist editing is turned off and the chart view mode is set before any header exists.
     * ChartSettingsHelper is registered with this widget as its listener, which is how
     * onControllerStateChanged gets called.
     */
    public SymbolDetailsWidget(Context context, String name, int id, int color) {
        super(context, name, id, color);
        getDataHolders().getHolder(TabletQuotesDataHolder.class).setCanModifyWatchlist(false);
        getDataHolders().getHolder(ChartDataHolder.class).getParams().setViewMode(2);
        int headerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.widget_ab_height);
        mTitleHelper = new HeaderTitleViewHelper(context, this, getDataHolders(), headerHeight, R.drawable.widget_ab_background);
        setHelperEventProcessor(mHelperProcessor);
        getRegistry().register(new ChartSettingsHelper(context, this, this));
    }

    @Override
    public View getFullscreenTitleView() {
        // Depends on fullscreen being active. mFullscreenTitleHelper is null outside it.
        return mFullscreenTitleHelper.getView();
    }

    @Override
    public Drawable getIcon() {
        return getDrawable(R.drawable.ic_chart);
    }

    @Override
    public String getSideBarBadge() {
        InstrumentTO instrument = getCurrentInstrument();
        // A null badge means no symbol is shown while the chart has no instrument.
        return instrument.equals(InstrumentTO.EMPTY) ? null : instrument.getSymbol();
    }

    @Override
    public Drawable getSideBarIcon() {
        return getDrawable(R.drawable.ic_chart);
    }

    @Override
    public View getTitle() {
        return mTitleHelper.getView();
    }

    @Override
    public List<WidgetMenuItem> initMenuItems() {
        List<WidgetMenuItem> menuItems = super.initMenuItems();
        // Setup is offered only when no controller is open and an instrument is chosen. The
        // fullscreen item is always added.
        if (!getRegistry().isStarted() && !getCurrentInstrument().equals(InstrumentTO.EMPTY)) {
            menuItems.add(new SetupWidgetMenuItem());
        }
        menuItems.add(new FullscreenWidgetMenuItem());
        return menuItems;
    }

    @Override
    public boolean isShowHomeAsUp() {
        // While a settings controller is open, the action bar shows home-as-up.
        return getRegistry().isStarted();
    }

    @Override
    public void onControllerStateChanged(int contorllerId, boolean isOpen) {
        // The action bar is redrawn on every controller change, since its menu items and icons
        // depend on registry state. The open flags are stored in the tablet quotes holder.
        getPerformer().fireEvent(new InvalidateWidgetActionBar(this, true));
        if (contorllerId == ControllerIds.CHART_SETTINGS_CONTROLLER) {
            getDataHolders().getHolder(TabletQuotesDataHolder.class).setChartSettingsOpened(isOpen);
        }
        if (contorllerId == ControllerIds.INDICATOR_SETTINGS_CONTROLLER) {
            getDataHolders().getHolder(TabletQuotesDataHolder.class).setIndicatorSettingsOpened(isOpen);
        }
    }

    @Override
    protected void onFullscreen(boolean isFullscreen) {
        getDataHolders().getHolder(ChartDataHolder.class).setFullscreen(isFullscreen);
        if (isFullscreen) {
            // Takes the theme's actionBarSize, falling back to the widget_ab_height dimension when
            // the attribute is missing. The TypedArray must be recycled once it has been read.
            TypedArray attrs = getContext().getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
            int headerHeight = attrs.getDimensionPixelSize(0, getContext().getResources().getDimensionPixelSize(R.dimen.widget_ab_height));
            attrs.recycle();
            // A new helper is built and started on each entry into fullscreen. The background is
            // the action bar's own, not the widget bar's.
            mFullscreenTitleHelper = new HeaderTitleViewHelper(getContext(), this, getDataHolders(), headerHeight, R.drawable.ab_background);
            mFullscreenTitleHelper.start();
        } else if (mFullscreenTitleHelper != null) {
            // stop hides the popup and detaches the header view before the reference is dropped.
            mFullscreenTitleHelper.stop();
            mFullscreenTitleHelper = null;
        }
        // The helper is ready before the base class handles the mode change.
        super.onFullscreen(isFullscreen);
    }

    @Override
    protected void onStart() {
        getDataHolders().getHolder(ChartDataHolder.class).addListener(this);
        mController.getPerformer().addListener(this);
        // A weight of 0.0f is passed for the details view inside ListDetailsLayout.
        mController.getView().setLayoutParams(new ListDetailsLayout.ListDetailsLayoutParams(0.0f, false, false));
        mController.start(getContainer());
        mTitleHelper.start();
        // Runs last, after the details view and the header are in place in the container.
        ChartSettingsHelper.openIfNecessary(getRegistry(), getDataHolders(), getContainer());
    }

    @Override
    protected void onStop() {
        // Mirrors onStart in the same order. The fullscreen header is left to onFullscreen.
        getDataHolders().getHolder(ChartDataHolder.class).removeListener(this);
        mController.getPerformer().removeListener(this);
        mController.stop(getContainer());
        mTitleHelper.stop();
    }

}
