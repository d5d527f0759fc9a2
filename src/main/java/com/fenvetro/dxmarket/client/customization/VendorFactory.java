/*
 * Declares the points where a vendor build supplies its own behaviour: feature flags, resource ids
 * and sizes, activity classes, and factories for view holders, actions, chart components,
 * order-editing objects and message handlers. Callers obtain the implementation from the
 * application, as TabletParentHolderCache does through getVendorFactory. The get and is methods
 * answer configuration questions. The new methods return objects built from the Context, View,
 * listeners or other collaborators passed in.
 */
package com.fenvetro.dxmarket.client.customization;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TabWidget;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.VendorEnum;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.atomic.LoginAction;
import com.fenvetro.dxmarket.client.model.atomic.LogoutAction;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioProvider;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesHolder;
import com.fenvetro.dxmarket.client.ui.order.OrderViewHelperExtended;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;
import com.fenvetro.dxmarket.client.ui.order.editor.BuySellViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.ErrorHandler;
import com.fenvetro.dxmarket.client.ui.order.editor.LotSizeFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.editor.WarningHandler;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeNameProvider;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartCanvasWrapper;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfiguration;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface VendorFactory {

    /**
     * Adds items to the caller's list rather than returning a new one; the tablet flag tells the
     * implementation which layout the list is for.
     */
    void addCustomNavItems(List<NavigationItem> dest, boolean tablet);

    double chartFreeSpaceRatio();

    /**
     * Separate from getAnalyticsManager below; the interface does not require the getter to return
     * an instance made here.
     */
    AnalyticsManager createAnalyticsManager();

    void customizeTabWidget(TabWidget tabHost);

    /**
     * Takes the selected account and returns the text to show for it.
     */
    CharSequence getActionBarMarginValue(AccountTO selectedAccount);

    AnalyticsManager getAnalyticsManager();

    /**
     * Part of the API version accessors together with getDefaultApiVersion and setApiVersion;
     * implementations hold the value.
     */
    String getApiVersion();

    AuthManager getAuthManager();

    /**
     * Mapping between environment name and server descriptor
     */
    Map<String, ServerDescriptor> getAvailableServers(boolean selectApplicationDialogFragment);

    /**
     * The orientation flag lets portrait and landscape get different widget lists;
     * getWidgetConfigurationByName looks up a single configuration by name.
     */
    List<WidgetConfiguration> getAvailableWidgets(boolean portrait);

    float getChartTextSize(Context context);

    String getDefaultApiVersion();

    /**
     * Returns chart parameter pairs to use as favorites; the result may be any subtype of
     * ChartParamsPair.
     */
    Collection<? extends ChartParamsPair> getDefaultFavorites(Context context);

    int getDirectionForQuote(QuoteTO quoteTO);

    /**
     * Receives the caller's processor, performer and auth manager and returns the processor to use
     * for drawer events.
     */
    UIEventProcessor getDrawerEventProcessor(UIEventProcessor uiEventProcessor, UIEventPerformer uiEventPerformer, AuthManager authManager);

    int getDrawerThemeId();

    EventManager getEventManager(Context context);

    float getListDividerHeight();

    int getNavigationHeaderViewId();

    int getNavigationListItemDivider();

    NewsCategoriesHolder getNewsCategoriesHolder(Context context);

    int getOrderEditorLayoutId();

    /**
     * Returns the order filters as an array, one entry per orders page.
     */
    OrdersPage.OrderFilterEnum[] getOrderPages();

    OrderTypeNameProvider getOrderTypeNameProvider();

    OrderViewHelperExtended getOrderViewHelper();

    float getPortfolioTextSize(Context context);

    List<InstrumentTO> getPreviewModeSubscription();

    /**
     * Activity classes for the smartphone, tablet and trade screens are returned as classes, so
     * callers can launch them without knowing the vendor's types.
     */
    Class<? extends Activity> getSmartphoneActivity();

    int getSpinnerPopupDrawableId();

    Class<? extends Activity> getTabletActivity();

    Class<? extends Activity> getTradeActivity();

    VendorEnum getVendorEnumTO();

    WidgetConfiguration getWidgetConfigurationByName(String name);

    boolean isAppoxeeActive();

    boolean isAppsFlyerActive();

    /**
     * Modify the ability to add or remove instruments from the watchlist in quick quotes fragment
     */
    boolean isCanModifyWatchlistInQuickQuotes();

    boolean isGoogleAnalyticsActive();

    boolean isHideActionBarInFullscreenChart();

    /**
     * Hide the buttons to go to the portfolio, buy/sell and off orders on details screen
     */
    boolean isHideAttachedInfoInDetails();

    boolean isOrderEntryWithActionBarSubmit();

    boolean isRegistrationForbidden();

    /**
     * Show the custom view on quick quotes fragment instead of the empty state
     */
    boolean isShowCustomViewInQuickQuotes();

    boolean isShowDepositAfterSignUp();

    boolean isShowHeadersInOrderList();

    /**
     * Called by TabletParentHolderCache.retrieve before reflective creation. The returned class
     * needs a public constructor taking a DXMarketApplication. Returning cls itself keeps the
     * default holder, and a subclass is then cached under both classes.
     */
    Class<? extends DataHolder> mapTabletHolderClass(Class<? extends DataHolder> cls);

    /**
     * Displaying the last line to separate positions/orders from quick quotes on chart screen
     *
     * @return true if need chart divider
     */
    boolean needLastLineOnChart();

    /**
     * Display vertical lines in the middle of the chart canvas
     *
     * @return true to show the vertical lines
     */
    boolean needVerticalsOnChart();

    /**
     * The view-holder factories receive the context, the inflated view and a listener, and return
     * a GenericViewHolder for the item type shown in the generic bound.
     */
    GenericViewHolder<? extends AccountTO> newAccountDetailsViewHolder(Context context, View view, UIEventListener uiEventListener);

    PinnedHeaderViewHolder newAccountHeaderViewHolder(Context context, View view, UIEventListener uiEventListener);

    BaseAdapter newActionbarAdapter(AppCompatActivity appCompatActivity, List<String> actionBarList);

    /**
     * Same parameters as newLoginAction below; the two methods return separate actions for
     * automatic and ordinary login.
     */
    LoginAction newAutoLoginAction(Context context, UIEventPerformer uiEventPerformer, AuthManager authManager, CredentialsTO credentialsTO, PushAppTO pushApp);

    /**
     * The selection callback passed here is separate from the generic UIEventListener.
     */
    BuySellViewHolder newBuySellViewHolder(Context context, final View view, UIEventListener listener, final BuySellViewHolder.BuySellSelectionCallback selectionCallback);

    ChartCanvasWrapper newChartCanvasWrapper(float freeSpaceRatio);

    ChartMetrics newChartMetrics(Context context);

    ChartParams newChartParams(Context context, ChartParamsListener listener);

    ChartParamsStringProvider newChartParamsStringProvider(Context context);

    GenericViewHolder<?> newCommonOrderDataViewHolder(Context context, View view, UIEventListener uiEventListener);

    /**
     * The flag tells the implementation whether credentials are created from within a running app.
     */
    CredentialsTO newCredentialsTO(boolean fromRunningApp);

    MessageDisplayer newDefaultMessageDisplayer(Context context);

    NavigationItem newDepositNavigationItem(Context context);

    /**
     * The array-returning factories supply several holders for one root view at once.
     */
    GenericViewHolder[] newDrawerViewHolders(Context context, View drawer, UIEventListener listener);

    ErrorHandler newErrorHandler(Context context, View root, UIEventListener listener);

    GenericViewHolder[] newFullscreenChartViewHolders(Context context, View view, UIEventListener listener);

    IndicationModel.IndicationViewProvider newIndicationProvider(Context context,IndicationManager.IndicationDataProvider provider,IndicationManager.HideVisibilityProvider visibilityProvider);

    GenericViewHolder<? extends InstrumentTO> newInstrumentSearchItemViewHolder(Context context, View view, UIEventListener listener);

    LoginAction newLoginAction(Context context, UIEventPerformer performer, AuthManager authManager, CredentialsTO credentialsTO, PushAppTO appTO);

    LoginInfo newLoginInfo();

    LogoutAction newLogoutAction(UIEventPerformer performer, AuthManager authManager);

    PriceTextHelper newMiniChartPageTextHelper(Context context);

    /**
     * Two overloads; the second adds a fromPin flag.
     */
    ModalProgressViewHolder newModalProgressViewHolder(Context context, ModalProgressViewHolder.OnModalProgressCanceledListener progressCanceledListener);

    ModalProgressViewHolder newModalProgressViewHolder(Context context, ModalProgressViewHolder.OnModalProgressCanceledListener progressCanceledListener, boolean fromPin);

    /**
     * Takes a list item layout id along with the listener and returns an adapter over
     * NavigationItem.
     */
    GenericListAdapter<NavigationItem> newNavigationAdapter(Context context, int listItemLayout, UIEventListener listener);

    GenericViewHolder<? extends NavigationItem> newNavigationItemViewHolder(Context context, View view, UIEventListener listener);

    GenericViewHolder newOrderDetailsViewHolder(Context context, View view, UIEventListener listener);

    OrderEditor newOrderEditor();

    LotSizeFormatter newOrderEditorLotSizeFormatter();

    OrderEditorParametersTO newOrderEditorParametersTO();

    GenericViewHolder<?> newOrderEntryContextViewHolder(Context context, View view, UIEventListener listener);

    OrderErrorStringProvider newOrderErrorStringProvider(Context context);

    OrderDataFactory newOrderFactory();

    GenericViewHolder<?> newOrderPreferencesViewHolder(Context context, View view, UIEventListener listener);

    OrderStringBuilderHelper newOrderStringHelper(Context context);

    PortfolioChartDrawer newPortfolioChartCore();

    PortfolioItemDescriptionBuilder newPortfolioDescriptionBuilder();

    /**
     * Wraps the given data source in a vendor-specific portfolio provider.
     */
    PortfolioProvider newPortfolioProvider(PortfolioDataSource portfolioDataSource);

    GenericViewHolder newPositionDetailsTabletViewHolder(Context context, View view, UIEventListener listener);

    GenericViewHolder newPositionDetailsViewHolder(Context context, View view, UIEventListener listener);

    GenericViewHolder<? extends PositionTO> newPositionListItemViewHolder(Context context, View view, UIEventListener listener);

    PriceChartDrawer newPriceChartDrawer();

    PriceTextHelper newPriceTextHelper(Context context);

    GenericViewHolder<?> newQuickQuotesViewHolder(Context context, View view, UIEventListener listener);

    MessageDisplayer newQuoteDetailsMessageDisplayer(Context context);

    /**
     * Like newDrawerViewHolders, returns all holders for the quote details root together.
     */
    GenericViewHolder[] newQuoteDetailsViewHolders(Context context, View root, UIEventListener listener);

    GenericViewHolder[] newTabletAuthViewHolders(Context context, View rootView, UIEventListener listener);

    /**
     * Used for showing lot size in the top of the order editor fragment
     *
     * @return not null formatter
     */
    LotSizeFormatter newTradingInstrumentLotSizeFormatter();

    WarningHandler newWarningHandler(Context context, View view, UIEventListener listener);

    NavigationItem newWithdrawalNavigationItem(Context context);

    int resolvePortfolioItemSize(int i, ChartMetrics metrics);

    void setApiVersion(String apiVersion);
}
