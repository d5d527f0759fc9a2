/*
 * Tablet watchlist widget: it shows a list of mini-chart quotes next to a chart details pane, and
 * stacks more panels (watchlist editor, symbol search, chart and indicator settings) as
 * controllers in its registry. The constructor sets the shared chart params to compact mode and
 * registers two helpers; the inner WatchlistManagementHelper builds the editor and search
 * controllers. Every panel open or close comes back through onControllerStateChanged, which stores
 * a flag in TabletQuotesDataHolder. onStart reads those flags to reopen panels, and getTitle and
 * initMenuItems read them to build the action bar. Child UI events go through mProcessor, which
 * opens details, starts or pops controllers, or points QuotesDataHolder requests at the tablet
 * holder.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.ui.action.OpenQuoteDetails;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListView;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartPage;
import com.fenvetro.dxmarket.client.ui.quote.orderable.OrderableListViewController;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchViewController;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.WidgetMenuItem;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.AbstractWidgetControllerHelper;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.ControllerIds;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.WidgetControllerHelper;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericListWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;
import com.fenvetro.dxmarket.client.uitablet.quotes.chart.ChartSettingsHelper;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.client.util.WidgetTitle;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.List;

public class QuotesListWidget extends GenericListWidget<MiniChartTO> implements WidgetControllerHelper.WidgetControllerHelperListener {
    public QuotesListWidget(Context context, String name, int id, int state) {
        super(context, name, id, state);
        // The details pane reads this same ChartDataHolder through getDetailsDataHolder, so the
        // compact mode set here applies to the chart shown in details too.
        ChartParams params = getDataHolders().getHolder(ChartDataHolder.class).getParams();
        params.setViewMode(3);
        params.setCompactMode(true);
        // mProcessor is already set at this point, because Java runs instance field initializers
        // after super() returns and before the rest of the constructor body.
        setHelperEventProcessor(mProcessor);
        // The widget is passed twice: once as the listener for controller state changes
        // (onControllerStateChanged) and once as the target for UI events from the helper's
        // controllers.
        getRegistry().register(new WatchlistManagementHelper(context, this, this));
        getRegistry().register(new ChartSettingsHelper(context, this, this));
    }

    @Override
    protected boolean closeDetails() {
        // Indicator and chart settings panels are only stopped while details are open, and before
        // the base class closes the details pane, so no settings panel stays up without its chart.
        if (getListDataHolder().isDetailsOpened()) {
            // indicator settings and chart settings
            getRegistry().stopControllerById(ControllerIds.INDICATOR_SETTINGS_CONTROLLER, getContainer());
            getRegistry().stopControllerById(ControllerIds.CHART_SETTINGS_CONTROLLER, getContainer());
        }
        return super.closeDetails();
    }

    @Override
    public void onControllerStateChanged(int controllerId, boolean show) {
        // Each case stores a panel's visibility in the tablet holder; onStart and getTitle later
        // read these flags. Unknown ids change no flag but still refresh the action bar below.
        switch (controllerId) {
            case ControllerIds.INDICATOR_SETTINGS_CONTROLLER:
                getListDataHolder().setIndicatorSettingsOpened(show);
                break;
            case ControllerIds.CHART_SETTINGS_CONTROLLER:
                getListDataHolder().setChartSettingsOpened(show);
                break;
            case ControllerIds.ADD_SYMBOLS_CONTROLLER:
                getListDataHolder().setInstrumentSearchOpened(show);
                // When symbol search closes, the pending added instruments are cleared on the
                // app-wide quotes holder's favorites manager, not on the widget's own list holder.
                if (!show) {
                    QuotesDataHolder holder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
                    holder.getCurrentFavoritesManager().clearAddedInstruments();
                }
                break;
            case ControllerIds.EDIT_WATCHLIST_CONTROLLER:
                getListDataHolder().setWatchlistEditorOpened(show);
                // Subscription changes from the editor are applied only when it closes while the
                // widget is still running, not when it closes because the widget is stopping.
                if (!show && !isStopping()) {
                    getListDataHolder().getCurrentFavoritesManager().applySubscriptionChange(getContext());
                }
                break;
        }
        // Refreshing the action bar after every state change keeps the title and menu items in
        // step with the flags and the registry.
        getPerformer().fireEvent(new InvalidateWidgetActionBar(this, true));
    }


    @Override
    public void onStart() {
        super.onStart();

        TabletQuotesDataHolder holder = getDataHolders().getHolder(TabletQuotesDataHolder.class);
        // Panels are restored from the saved flags. Symbol search is started only inside the
        // editor branch and after the editor, so it ends up stacked on top, where
        // stopLastController removes it first.
        if (holder.isDetailsOpened()) {
            ChartSettingsHelper.openIfNecessary(getRegistry(), getDataHolders(), getContainer());
        }
        if (holder.isWatchlistEditorOpened()) {
            getRegistry().startController(ControllerIds.EDIT_WATCHLIST_CONTROLLER, getContainer());
            if (holder.isInstrumentSearchOpened()) {
                getRegistry().startController(ControllerIds.ADD_SYMBOLS_CONTROLLER, getContainer());
            }
        }
    }

    protected ViewController newDetailsController() {
        return new QuoteDetailsViewController(getContext());
    }

    @Override
    protected GenericTabletListController<MiniChartTO> newListController() {
        return new QuotesListController(getContext());
    }

    @Override
    protected DataHolder getDetailsDataHolder() {
        return getDataHolders().getHolder(ChartDataHolder.class);
    }

    private SiblingUIEventProcessor mProcessor = new SiblingUIEventProcessor() {
        @Override
        public boolean process(MiniChartPage.MiniChartQuotesListClickedEvent event) {
            final ChartDataHolder cdh = getDataHolders().getHolder(ChartDataHolder.class);
            String currentSymbol = cdh.getParams().getInstrument().getSymbol();
            InstrumentTO instrument = event.getItemClicked().getQuote().getInstrument();

            // Clicking the symbol that is already charted while details are open closes the
            // details. Example: the chart shows X and details are open, so clicking X closes them,
            // while clicking Y loads Y into the chart holder and runs openDetails as the callback.
            if (currentSymbol.equals(instrument.getSymbol()) && getListDataHolder().isDetailsOpened()) {
                closeDetails();
                return true;
            } else {
                return new OpenQuoteDetails(cdh, instrument, true).execute(new Runnable() {
                    @Override
                    public void run() {
                        openDetails();
                    }
                });
            }
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            // Before any controller is popped, pending added instruments are cleared and a
            // subscription change is fired.
            FavoritesManager favoritesManager = getListDataHolder().getCurrentFavoritesManager();
            favoritesManager.clearAddedInstruments();
            favoritesManager.fireSubscriptionChanged();
            boolean closed = false;
            // With clear-stack, controllers are stopped one by one until stopLastController
            // returns false; otherwise only the top controller is stopped. If nothing was stopped,
            // the event goes to default processing.
            if (event.isClearStack()) {
                while (getRegistry().stopLastController(getContainer())) {
                    closed = true;
                }
            } else {
                closed = getRegistry().stopLastController(getContainer());
            }
            return closed || processDefault(event);
        }

        @Override
        public boolean process(OpenQuotesEvent event) {
            // This event is always treated as handled; it is answered by firing a
            // CloseFragmentEvent from the same source.
            getPerformer().fireEvent(new CloseFragmentEvent(event.getSource(), true, false));
            return true;
        }

        @Override
        public boolean process(OpenSetupDialogEvent event) {
            getRegistry().startController(ControllerIds.CHART_SETTINGS_CONTROLLER, getContainer());
            return true;
        }

        @Override
        public boolean process(StartManageInstrumentsEvent event) {
            getRegistry().startController(ControllerIds.ADD_SYMBOLS_CONTROLLER, getContainer());
            return true;
        }

        @Override
        public boolean process(IndicatorsListView.IndicatorListItemClickedEvent event) {
            getRegistry().startController(ControllerIds.INDICATOR_SETTINGS_CONTROLLER, getContainer());
            return true;
        }

        @Override
        public boolean process(DataHolderRequest request) {
            // A request for QuotesDataHolder is answered with the widget's TabletQuotesDataHolder.
            // A new request is sent through the widget's own onEvent and its result is copied
            // back. Requests for any other holder class go to default processing.
            if (request.getHolderClass().equals(QuotesDataHolder.class)) {
                DataHolderRequest derivedRequest = new DataHolderRequest(request.getSource(), TabletQuotesDataHolder.class);
                QuotesListWidget.this.onEvent(derivedRequest);
                request.setHolder(derivedRequest.getHolder());
                return true;
            } else {
                return processDefault(request);
            }
        }
    };

    @Override
    public Drawable getIcon() {
        return getContext().getResources().getDrawable(R.drawable.ic_quotes);
    }

    @Override
    public View getTitle() {
        // Search takes priority over the editor, because search is only restored on top of an open
        // editor; with neither open the title is the plain watchlist.
        int title = R.string.watchlist;
        if (getListDataHolder().isInstrumentSearchOpened()) {
            title = R.string.add_new_symbols;
        } else if (getListDataHolder().isWatchlistEditorOpened()) {
            title = R.string.edit_watchlist;
        }
        return WidgetTitle.create(getContext(), title);
    }

    @Override
    public List<WidgetMenuItem> initMenuItems() {
        // Helper items come first. The edit-watchlist and setup items appear only when the
        // registry reports no started controller, and fullscreen is always added last.
        List<WidgetMenuItem> items = new ArrayList<WidgetMenuItem>(getRegistry().getHelpersMenuItems());
        if (!getRegistry().isStarted()) {
            items.add(new WatchlistSettingsMenuItem());
            items.add(new SetupWidgetMenuItem());
        }
        items.add(new TabletWidget.FullscreenWidgetMenuItem());
        return items;
    }

    @Override
    protected TabletQuotesDataHolder getListDataHolder() {
        return getDataHolders().getHolder(TabletQuotesDataHolder.class);
    }

    /**
     * Menu entry that opens the watchlist editor through the registry; onControllerStateChanged
     * then records the open state.
     */
    private class WatchlistSettingsMenuItem implements WidgetMenuItem {

        public Drawable getIcon() {
            return getDrawable(R.drawable.edit_watchlist);
        }

        public String getTitle() {
            return getContext().getString(R.string.edit_watchlist);
        }

        public void onClick() {
            getRegistry().startController(ControllerIds.EDIT_WATCHLIST_CONTROLLER, getContainer());
        }
    }

    private class WatchlistManagementHelper extends AbstractWidgetControllerHelper {

        public WatchlistManagementHelper(Context context, WidgetControllerHelperListener listener, UIEventListener eventListener) {
            super(context, listener, eventListener);
        }

        /**
         * Builds only the editor and search controllers; for any other id it returns null.
         */
        protected ViewController initControllerById(int id, Context context) {
            switch (id) {
                case ControllerIds.EDIT_WATCHLIST_CONTROLLER:
                    return new OrderableListViewController(context);
                case ControllerIds.ADD_SYMBOLS_CONTROLLER:
                    return new InstrumentSearchViewController(context);
            }
            return null;
        }

        @Override
        protected void doStartController(int id, ViewController controller, ViewGroup container, ViewGroup.LayoutParams params) {
            super.doStartController(id, controller, container, params);
            // Runs after the base start, so the started panel's view gets the details background
            // colour.
            controller.getView().setBackgroundResource(R.color.details_background);
        }

        @Override
        protected void doStopController(int id, ViewController controller, ViewGroup container) {
            super.doStopController(id, controller, container);
            // The controller is destroyed after the base stop; when the editor closes, the app's
            // mini-chart live object is also asked isUpToDate.
            controller.onDestroy();
            if (id == ControllerIds.EDIT_WATCHLIST_CONTROLLER) {
                MiniChartLO.getInstance(QuotesListWidget.this.getApp().getRegistry()).isUpToDate();
            }
        }

        @Override
        public void onFullscreen(final boolean isFullscreen) {
            // do nothing.
        }
    }
}
