/*
 * Supplies the default UI components, helpers, server lists and feature flags that the client asks
 * its vendor factory for, so a vendor subclass can override only what it changes. Most methods
 * build a new object on each call. The analytics manager, the order view helper and the API
 * version are held in fields set once in the constructor, and the version can later be replaced
 * through setApiVersion. A few editor-related factories throw IllegalStateException, so a subclass
 * must override them before any screen reaches them. Nested helpers map order statuses to icons
 * and names, turn event types into localized text for the event manager, and pick mini-chart text
 * styles by price direction.
 */
package com.fenvetro.dxmarket.client.customization;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TabWidget;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.VendorEnum;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.NotificationEventEnum;
import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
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
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultPriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPortfolioProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemDescriptionBuilder;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioProvider;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.model.lo.EventLO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.model.order.OrderViewHelper;
import com.fenvetro.dxmarket.client.model.order.base.BaseOrderFactory;
import com.fenvetro.dxmarket.client.model.order.base.BaseOrderViewHelper;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.net.address.BalancerAddress;
import com.fenvetro.dxmarket.client.net.address.ServerAddress;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.ui.account.common.AccountHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.DrawerFooterStatusViewHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.DrawerFooterViewHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.DrawerLoginViewHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.DrawerLogoutViewHolder;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.DrawerViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.ProgressProviderImpl;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.activity.DefaultSideNavigationActivity;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.ExtendedNavigationItemViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.misc.ActionbarListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesHolder;
import com.fenvetro.dxmarket.client.ui.news.base.BaseNewsCategoriesHolder;
import com.fenvetro.dxmarket.client.ui.order.BaseOrderErrorStringProvider;
import com.fenvetro.dxmarket.client.ui.order.OrderStringHelperBase;
import com.fenvetro.dxmarket.client.ui.order.OrderViewHelperExtended;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.BuySellViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.CommonOrderDataViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.ErrorHandler;
import com.fenvetro.dxmarket.client.ui.order.editor.LotSizeFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEntryContextViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderPreferencesViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.WarningHandler;
import com.fenvetro.dxmarket.client.ui.order.editor.base.BaseTypeNameProvider;
import com.fenvetro.dxmarket.client.ui.order.editor.base.OrderTypeNameProvider;
import com.fenvetro.dxmarket.client.ui.position.PositionViewHolder;
import com.fenvetro.dxmarket.client.ui.position.details.PositionDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartCanvasWrapper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.DefaultChartMetrics;
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.search.InstrumentSearchItemViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.search.QuickQuotesViewHolder;
import com.fenvetro.dxmarket.client.uitablet.DXTabletActivity;
import com.fenvetro.dxmarket.client.uitablet.auth.TabletAuthViewHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfiguration;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfigurationEnum;
import com.fenvetro.dxmarket.client.uitablet.positions.PositionDetailsTabletViewHolder;
import com.fenvetro.dxmarket.client.util.DefaultChartParamsStringProvider;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base implementation of VendorFactory.
 */
public abstract class VendorFactoryBase implements VendorFactory {

    /**
     * Six symbol-only instruments built once when the class loads and shared by every instance.
     * They are wrapped unmodifiable, so a caller of getPreviewModeSubscription that tries to add
     * or remove entries gets UnsupportedOperationException instead of changing the list for every
     * other caller.
     */
    private final static List<InstrumentTO> defaultQuotesSubscription;

    static {
        List<InstrumentTO> demo = new ArrayList<InstrumentTO>(7);
        demo.add(createInstrument("AAPL"));
        demo.add(createInstrument("GOOG"));
        demo.add(createInstrument("MSFT"));
        demo.add(createInstrument("EUR/USD"));
        demo.add(createInstrument("USD/JPY"));
        demo.add(createInstrument("EUR/GBP"));
        // Wrapping happens only after all six adds, so the published list is never seen
        // half-filled.
        defaultQuotesSubscription = Collections.unmodifiableList(demo);
    }

    /**
     * Builds an instrument with only its symbol set and every other field left at its default. It
     * is used both by the static initializer and by subclasses for their own lists.
     */
    protected static InstrumentTO createInstrument(String symbol) {
        InstrumentTO result = new InstrumentTO();
        result.setSymbol(symbol);
        return result;
    }

    /**
     * Shared by many factories below, such as the analytics manager, the auth manager and the
     * logout action. It is final, so every object this factory builds refers to the same
     * application.
     */
    protected final DXMarketApplication application;
    /**
     * Created once in the constructor and then handed out by getAnalyticsManager. Calling
     * createAnalyticsManager directly builds a separate, unshared instance.
     */
    private AnalyticsManager mAnalyticsManager;
    /**
     * Seeded from getDefaultApiVersion in the constructor. After that it changes only through
     * setApiVersion, and getApiVersion is final so subclasses cannot bypass this field.
     */
    private String currentApiVersion;
    /**
     * One helper per factory, returned on every getOrderViewHelper call, so all order screens
     * share the same status-to-icon and status-to-name mapping.
     */
    private final OrderViewHelperExtended orderViewHelper;

    /**
     * The order of assignments matters. createAnalyticsManager and getDefaultApiVersion are
     * overridable and run here, before a subclass constructor has assigned its own fields, so
     * overrides must not depend on subclass state.
     */
    public VendorFactoryBase(DXMarketApplication application) {
        this.application = application;
        mAnalyticsManager = createAnalyticsManager();
        currentApiVersion = getDefaultApiVersion();
        orderViewHelper = new BaseOrderViewHelperImpl();
    }

    @Override
    public AnalyticsManager createAnalyticsManager() {
        // Returns a new manager bound to the application on every call. Only the copy stored by
        // the constructor is what getAnalyticsManager returns.
        return new AnalyticsManager(application);
    }

    @Override
    public CharSequence getActionBarMarginValue(AccountTO account) {
        // Formats the account's margin using the account's own currency formatting. The account
        // must not be null, because it is dereferenced twice here.
        return account.formatCurrency(account.getMargin());
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return mAnalyticsManager;
    }

    @Override
    public final String getApiVersion() {
        return currentApiVersion;
    }

    @Override
    public AuthManager getAuthManager() {
	    // Builds a new AuthManager from the application's registry, state and login info on each
	    // call. Two calls therefore give two independent managers over the same shared application
	    // objects.
	    return new AuthManager(application.getRegistry(), application.getState(), application.getLoginInfo());
    }

    /**
     * The live list is always the immutable empty map, so adding to it throws. The demo list is a
     * fresh LinkedHashMap that keeps insertion order, so servers appear in the order the put
     * helpers add them.
     */
    @Override
    public Map<String, ServerDescriptor> getAvailableServers(boolean demo) {
        if (!demo) {
            return Collections.emptyMap();
        }
        Map<String, ServerDescriptor> servers = new LinkedHashMap<String, ServerDescriptor>();
        // Registers a single fixed server under this name, with the same host:port string used for
        // both its demo and live addresses.
        putDemoLive(servers, "Not existing server", "1.1.1.1:1111", "1.1.1.1:1111");
        return servers;
    }

    @Override
    public List<WidgetConfiguration> getAvailableWidgets(boolean demo) {
        // Ignores the demo flag and returns every WidgetConfigurationEnum constant in declaration
        // order. The list from Arrays.asList has a fixed size, so callers cannot add or remove
        // widgets.
        return Arrays.<WidgetConfiguration>asList(WidgetConfigurationEnum.values());
    }

    @Override
    public float getChartTextSize(Context context) {
        // Chart text is 12 dip converted to pixels for this context's display. Portfolio text
        // below uses 14 dip the same way.
        return UIUtils.dipToPixels(context, 12);
    }

    @Override
    public Collection<? extends  ChartParamsPair> getDefaultFavorites(Context context) {
        // Builds the favorites through newChartParamsStringProvider, so a subclass overriding that
        // provider also changes the labels of the default favorites.
        return ChartSettingsUtils.getDefaultFavorites(newChartParamsStringProvider(context));
    }

    @Override
    public int getDirectionForQuote(QuoteTO quote) {
        // Passes through the quote's last direction unchanged. Subclasses can override this to
        // derive direction another way.
        return quote.getLastDirection();
    }

    @Override
    public int getDrawerThemeId() {
        return R.style.DXMarketTheme;
    }

    /**
     * Wires the event processor and the manager to each other. The processor is created first so
     * it can be passed to the manager, and setManager closes the loop afterwards. The manager must
     * not be used before that call.
     */
    @Override
    public EventManager getEventManager(Context context) {
        EventProcessorBase eventUIProcessor = new EventProcessorBase(context);
        // This local variable hides the application field, so the manager, the event list and the
        // string provider all come from the application reached through the given context, not
        // from the field.
        DXMarketApplication application = AndroidActionData.getApp(context);
        EventManager eventManager = new EventManager(
            eventUIProcessor,
            EventLO.getInstance(application.getRegistry()),
            application.getState(),
            new EventStringProviderImpl(application)
        );
        eventUIProcessor.setManager(eventManager);
        return eventManager;
    }

    @Override
    public int getNavigationHeaderViewId() {
        return R.id.header_text;
    }

    @Override
    public int getNavigationListItemDivider() {
        return R.drawable.nav_divider;
    }

    @Override
    public NewsCategoriesHolder getNewsCategoriesHolder(Context context) {
        return new BaseNewsCategoriesHolder();
    }

    @Override
    public int getOrderEditorLayoutId() {
        return R.layout.order_editor;
    }

    @Override
    public OrdersPage.OrderFilterEnum[] getOrderPages() {
        // A new array on each call, so callers may reorder it freely. The order here, cancelled,
        // then working, then filled, is the order the pages are offered in.
        return new OrdersPage.OrderFilterEnum[] {
            OrdersPage.OrderFilterEnum.CANCELLED,
            OrdersPage.OrderFilterEnum.WORKING,
            OrdersPage.OrderFilterEnum.FILLED
        };
    }

    @Override
    public OrderTypeNameProvider getOrderTypeNameProvider() {
        return new BaseTypeNameProvider();
    }

    @Override
    public OrderViewHelperExtended getOrderViewHelper() {
        // Returns the single helper built in the constructor and never a new one.
        return orderViewHelper;
    }

    @Override
    public float getPortfolioTextSize(Context context) {
        return UIUtils.dipToPixels(context, 14);
    }

    @Override
    public List<InstrumentTO> getPreviewModeSubscription() {
        // Always the same shared unmodifiable list of six instruments.
        return defaultQuotesSubscription;
    }

    @Override
    public Class<? extends AppCompatActivity> getSmartphoneActivity() {
        return DefaultSideNavigationActivity.class;
    }

    @Override
    public int getSpinnerPopupDrawableId() {
        return R.drawable.ab_popup_bg;
    }

    @Override
    public Class<? extends AppCompatActivity> getTabletActivity() {
        return DXTabletActivity.class;
    }

    @Override
    public VendorEnum getVendorEnumTO() {
        return VendorEnum.DX;
    }

    @Override
    public WidgetConfiguration getWidgetConfigurationByName(String name) {
        // Enum.valueOf needs an exact constant name: an unknown name throws
        // IllegalArgumentException and a null name throws NullPointerException.
        return WidgetConfigurationEnum.valueOf(name);
    }

    @Override
    public GenericViewHolder<? extends AccountTO> newAccountDetailsViewHolder(final Context context, View parent,
            UIEventListener listener)
    {
        return new AccountDetailsViewHolder(context, parent, listener);
    }

    @Override
    public PinnedHeaderViewHolder newAccountHeaderViewHolder(Context context, View parent, UIEventListener listener) {
        return new AccountHeaderViewHolder(context, parent, listener);
    }

    @Override
    public BaseAdapter newActionbarAdapter(AppCompatActivity activity, List<String> subscriptionList) {
        return new ActionbarListAdapter(activity, subscriptionList);
    }

    @Override
    public LoginAction newAutoLoginAction(Context context, UIEventPerformer performer, AuthManager authManager,
                                          CredentialsTO credentialsTO, PushAppTO pushAppTO)
    {
        // A plain LoginAction without the disconnect override used by newLoginAction, so an
        // auto-login that loses connection shows no message from this factory.
        return new LoginAction(new AndroidActionData(context, performer), authManager, credentialsTO, pushAppTO);
    }

    @Override
    public BuySellViewHolder newBuySellViewHolder(Context context, View parent, UIEventListener listener,
                                                  BuySellViewHolder.BuySellSelectionCallback callback)
    {
        // Has no default: any subclass whose order editor asks for a buy/sell holder must override
        // this, or opening the editor throws.
        throw new IllegalStateException("this field have to be overridden");
    }

    @Override
    public ChartCanvasWrapper newChartCanvasWrapper(float textFontSize) {
        return new ChartCanvasWrapper(textFontSize);
    }

    @Override
    public ChartMetrics newChartMetrics(Context context) {
        return new DefaultChartMetrics(context);
    }

    @Override
    public ChartParams newChartParams(Context context, ChartParamsListener listener) {
        // Chart params get their strings from newChartParamsStringProvider, so overriding that one
        // method changes the labels both here and in getDefaultFavorites.
        return new ChartParams(listener, newChartParamsStringProvider(context));
    }

    @Override
    public ChartParamsStringProvider newChartParamsStringProvider(Context context) {
        return new DefaultChartParamsStringProvider(context);
    }

    @Override
    public GenericViewHolder<?> newCommonOrderDataViewHolder(Context context, View parent, UIEventListener listener) {
        return new CommonOrderDataViewHolder(context, parent, listener);
    }

    @Override
    public CredentialsTO newCredentialsTO(boolean demo) {
        // The demo flag is ignored, so demo and live logins start from the same empty credentials
        // object.
        return new CredentialsTO();
    }

    @Override
    public MessageDisplayer newDefaultMessageDisplayer(final Context context) {
        // Every variant ends in the single-argument showMessage, which shows a long Toast. Titles,
        // confirm flags, button labels, listeners, custom views and the error flag are dropped.
        return new MessageDisplayer(application, context) {
            @Override
            public void showErrorMessage(CharSequence message) {
                // Errors look exactly like ordinary messages, since there is no separate error
                // styling.
                showMessage(message);
            }

            @Override
            public void showMessage(CharSequence message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void showMessage(CharSequence title, CharSequence message, boolean confirm,
                    DialogInterface.OnClickListener listener)
            {
                // The click listener is not stored or called, so a caller waiting for a confirm
                // callback gets none from this displayer.
                showMessage(message);
            }

            @Override
            public void showMessage(CharSequence title, CharSequence message) {
                showMessage(message);
            }

            @Override
            public AlertDialog showMessage(CharSequence title, CharSequence message,
                CharSequence positive, CharSequence negative,
                DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative,
                View view, boolean isError)
            {
                // Returns null instead of a dialog. Callers must null-check the result, and
                // neither button listener is ever called from here.
                showMessage(message);
                return null;
            }
        };
    }

    @Override
    public GenericViewHolder[] newDrawerViewHolders(Context context, View parent, UIEventListener listener) {
        // Five drawer holders built on the same parent and listener. Their order in the array is
        // the order the drawer receives them.
        return new GenericViewHolder[] {
            new DrawerViewHolder(context, parent, listener),
            new DrawerLoginViewHolder(context, parent, listener),
            new DrawerLogoutViewHolder(context, parent, listener),
            new DrawerFooterViewHolder(context, parent, listener),
            new DrawerFooterStatusViewHolder(context, parent, listener)
        };
    }

    @Override
    public ErrorHandler newErrorHandler(Context context, View parent, UIEventListener listener) {
        // Has no default: a subclass whose order editor needs an error handler must override this.
        throw new IllegalStateException("this field have to be overridden");
    }

    @Override
    public GenericViewHolder[] newFullscreenChartViewHolders(Context context, View parent, UIEventListener listener) {
        // Only the chart holder is used for the fullscreen chart, unlike the quote details list,
        // which has its own holder.
        return new GenericViewHolder[] {
            new ChartViewHolder(context, parent, listener),
        };
    }

    @Override
    public IndicationModel.IndicationViewProvider newIndicationProvider(
        Context context,
        IndicationManager.IndicationDataProvider indicationDataProvider,
        IndicationManager.HideVisibilityProvider hideVisibilityProvider)
    {
        return new ProgressProviderImpl(context, indicationDataProvider, hideVisibilityProvider);
    }

    @Override
    public GenericViewHolder<? extends InstrumentTO> newInstrumentSearchItemViewHolder(Context context, View parent,
            UIEventListener listener) {
        return new InstrumentSearchItemViewHolder(context, parent, listener);
    }

    @Override
    public LoginAction newLoginAction(final Context context, UIEventPerformer performer, AuthManager authManager,
            CredentialsTO credentialsTO, PushAppTO pushAppTO)
    {
        // An anonymous LoginAction that, on a detected disconnect, shows the no-connection message
        // whatever the running flag is.
        return new LoginAction(new AndroidActionData(context, performer), authManager, credentialsTO, pushAppTO) {
            @Override
            protected void onDisconnectDetection(boolean running) {
                // Looks up the vendor factory again through the context's application instead of
                // using this instance, so a different factory installed in the application decides
                // how the message appears.
                AndroidActionData.getApp(context).getVendorFactory()
                    .newDefaultMessageDisplayer(context).showMessage(R.string.login_no_connection);
            }
        };
    }

    @Override
    public LogoutAction newLogoutAction(UIEventPerformer performer, AuthManager authManager) {
        // Built from the application field instead of a context, so logout needs no activity.
        return new LogoutAction(new AndroidActionData(application, performer), authManager);
    }

    @Override
    public PriceTextHelper newMiniChartPageTextHelper(Context context) {
        // Each price segment gets its own style provider, which picks an up, down or plain style
        // from the direction it is given.
        return new PriceTextHelper(context,
                MiniChartStyleProvider.PRE_PIPS,
                MiniChartStyleProvider.PIPS,
                MiniChartStyleProvider.FRAC_PIPS);
    }

    @Override
    public ModalProgressViewHolder newModalProgressViewHolder(Context context,
                                                              ModalProgressViewHolder.OnModalProgressCanceledListener listener) {
        // The short form always shows the cancel button. Use the three-argument form to hide it.
        return newModalProgressViewHolder(context, listener, true);
    }

    @Override
    public ModalProgressViewHolder newModalProgressViewHolder(
            Context context,
            ModalProgressViewHolder.OnModalProgressCanceledListener listener,
            boolean showCancelButton) {
        return new ModalProgressViewHolder(context, listener, showCancelButton);
    }

    @Override
    public GenericListAdapter<NavigationItem> newNavigationAdapter(Context context, int checkedPosition,
            UIEventListener listener) {
        return new NavigationAdapter(context, checkedPosition, listener);
    }

    @Override
    public GenericViewHolder<? extends NavigationItem> newNavigationItemViewHolder(Context context, View parent,
            UIEventListener listener) {
        return new ExtendedNavigationItemViewHolder(context, parent, listener);
    }

    @Override
    public GenericViewHolder newOrderDetailsViewHolder(Context context, View parent, UIEventListener listener) {
        return new OrderDetailsViewHolder(context, parent, listener);
    }

    @Override
    public OrderEditor newOrderEditor() {
        return new OrderEditor();
    }

    @Override
    public LotSizeFormatter newOrderEditorLotSizeFormatter() {
        // Has no default: a subclass must override this before the order editor formats lot sizes.
        throw new IllegalStateException("this field have to be overridden");
    }

    @Override
    public OrderEditorParametersTO newOrderEditorParametersTO() {
        return new OrderEditorParametersTO();
    }

    @Override
    public GenericViewHolder<?> newOrderEntryContextViewHolder(Context context, View parent, UIEventListener listener) {
        return new OrderEntryContextViewHolder(context, parent, listener);
    }

    @Override
    public OrderErrorStringProvider newOrderErrorStringProvider(Context context) {
        return new BaseOrderErrorStringProvider(context);
    }

    @Override
    public OrderDataFactory newOrderFactory() {
        return new BaseOrderFactory();
    }

    @Override
    public GenericViewHolder newOrderPreferencesViewHolder(Context context, View parent, UIEventListener listener) {
        return new OrderPreferencesViewHolder(context, parent, listener);
    }

    @Override
    public OrderStringBuilderHelper newOrderStringHelper(Context context) {
        return new OrderStringHelperBase(context);
    }

    @Override
    public PortfolioChartDrawer newPortfolioChartCore() {
        return new DefaultPortfolioChartDrawer();
    }

    @Override
    public PortfolioItemDescriptionBuilder newPortfolioDescriptionBuilder() {
        return new DefaultPortfolioDescriptionBuilder();
    }

    @Override
    public PortfolioProvider newPortfolioProvider(PortfolioDataSource source) {
        return new DefaultPortfolioProvider(source);
    }

    @Override
    public GenericViewHolder newPositionDetailsTabletViewHolder(Context context, View parent, UIEventListener listener) {
        return new PositionDetailsTabletViewHolder(context, parent, listener);
    }

    @Override
    public GenericViewHolder newPositionDetailsViewHolder(Context context, View parent, UIEventListener listener) {
        return new PositionDetailsViewHolder(context, parent, listener);
    }

    @Override
    public GenericViewHolder<? extends PositionTO> newPositionListItemViewHolder(Context context, View parent,
            UIEventListener listener) {
        return new PositionViewHolder(context, parent, listener);
    }

    @Override
    public PriceChartDrawer newPriceChartDrawer() {
        return new DefaultPriceChartDrawer();
    }

    @Override
    public PriceTextHelper newPriceTextHelper(Context context) {
        return new PriceTextHelper(context);
    }

    @Override
    public GenericViewHolder<?> newQuickQuotesViewHolder(Context context, View parent, UIEventListener listener) {
        return new QuickQuotesViewHolder(context, parent, listener);
    }

    @Override
    public MessageDisplayer newQuoteDetailsMessageDisplayer(Context context) {
        // Delegates to newDefaultMessageDisplayer, so overriding that method also changes how
        // quote details show messages.
        return newDefaultMessageDisplayer(context);
    }

    @Override
    public GenericViewHolder[] newQuoteDetailsViewHolders(Context context, View parent, UIEventListener listener) {
        return new GenericViewHolder[] {
            new QuoteDetailsViewHolder(context, parent, listener),
        };
    }

    @Override
    public GenericViewHolder[] newTabletAuthViewHolders(Context context, View parent, UIEventListener listener) {
        // The tablet auth set has four holders: TabletAuthViewHolder takes the place of
        // DrawerViewHolder, and there is no footer status holder, unlike the five-holder drawer
        // set.
        return new GenericViewHolder[] {
                new TabletAuthViewHolder(context, parent, listener),
                new DrawerLoginViewHolder(context, parent, listener),
                new DrawerLogoutViewHolder(context, parent, listener),
                new DrawerFooterViewHolder(context, parent, listener),
        };
    }

    @Override
    public LotSizeFormatter newTradingInstrumentLotSizeFormatter() {
        // Has no default: a subclass must override this before any instrument lot size is
        // formatted.
        throw new IllegalStateException("this field have to be overridden");
    }

    @Override
    public WarningHandler newWarningHandler(Context context, View parent, UIEventListener listener) {
        // Has no default: a subclass whose order editor shows warnings must override this.
        throw new IllegalStateException("this field have to be overridden");
    }

    @Override
    public void setApiVersion(String apiVersion) {
        // Replaces the version that getApiVersion reports. The default from getDefaultApiVersion
        // is not read again after the constructor.
        this.currentApiVersion = apiVersion;
    }

    /**
     * The port appended to developer server hosts. Among the shown code, putDeveloperServer is its
     * only caller.
     */
    protected abstract int getLocalServerPort();

    @Override
    public float getListDividerHeight() {
        return 1f;
    }

    @Override
    public double chartFreeSpaceRatio() {
        return 0.05;
    }

    /**
     * Stores a balanced server under the "demo" and "live" keys. BalancerAddress takes the port
     * first and the IP second, the reverse of this method's parameters. Map.put replaces any
     * earlier entry with the same name.
     */
    public void putBalancedServer(Map<String, ServerDescriptor> servers, String name, String demoIP, String demoPort, String liveIP, String livePort) {
        Map<String, BalancerAddress> addresses = new HashMap<String, BalancerAddress>();
        addresses.put("demo", new BalancerAddress(demoPort, demoIP));
        addresses.put("live", new BalancerAddress(livePort, liveIP));
        servers.put(name, ServerDescriptor.newBalancedServer(addresses));
    }

    /**
     * Single-address form: only the "demo" key is filled, so the descriptor has no "live" entry.
     */
    public void putBalancedServer(Map<String, ServerDescriptor> servers, String name, String IP, String port) {
        Map<String, BalancerAddress> addresses = new HashMap<String, BalancerAddress>();
        addresses.put("demo", new BalancerAddress(port, IP));
        servers.put(name, ServerDescriptor.newBalancedServer(addresses));
    }

    /**
     * Fixed, non-balanced server with one address for each of the "demo" and "live" keys. Each
     * ServerAddress gets null as its second argument.
     */
    protected void putDemoLive(Map<String, ServerDescriptor> servers, String name, String demo, String live) {
        Map<String, ServerAddress> addresses = new HashMap<String, ServerAddress>();
        addresses.put("demo", new ServerAddress(demo, null));
        addresses.put("live", new ServerAddress(live, null));
        servers.put(name, ServerDescriptor.newFixedServer(addresses));
    }

    protected void putDeveloperServer(Map<String, ServerDescriptor> servers, String name, String IP) {
        // The host is the given IP followed by the fixed domain suffix, a colon and
        // getLocalServerPort(). For a port of 8080 the string ends in ":8080". That one string
        // becomes both the demo and the live address.
        String host = IP + ".lo.internal.example:" + getLocalServerPort();
        putDemoLive(servers, name, host, host);
    }

    @Override
    public boolean isShowHeadersInOrderList() {
        // The boolean flags from here to isShowDepositAfterSignUp are fixed defaults with no
        // logic. A vendor changes a behavior by overriding just the one flag.
        return true;
    }

    @Override
    public boolean isAppoxeeActive() {
        return true;
    }

    @Override
    public boolean isAppsFlyerActive() {
        return true;
    }

    @Override
    public boolean isCanModifyWatchlistInQuickQuotes() {
        return false;
    }

    @Override
    public boolean isGoogleAnalyticsActive() {
        return true;
    }

    @Override
    public boolean isHideActionBarInFullscreenChart() {
        return true;
    }

    @Override
    public boolean isHideAttachedInfoInDetails() {
        return true;
    }

    @Override
    public boolean isOrderEntryWithActionBarSubmit() {
        return true;
    }

    @Override
    public boolean isRegistrationForbidden() {
        return false;
    }

    @Override
    public boolean isShowCustomViewInQuickQuotes() {
        return false;
    }

    @Override
    public boolean isShowDepositAfterSignUp() {
        return false;
    }

    @Override
    public String getDefaultApiVersion() {
        // Read once by the constructor to seed the current API version. A subclass override
        // changes the starting value, but it is not read again after that.
        return "43";
    }

    @Override
    public int resolvePortfolioItemSize(int defaultValue, ChartMetrics metrics) {
        // Ignores the metrics and returns the caller's default unchanged.
        return defaultValue;
    }

    /**
     * Adds nothing, so the navigation list keeps only the items the caller already put in it.
     */
    @Override
    public void addCustomNavItems(List<NavigationItem> result, boolean demo) {
    }

    @Override
    public void customizeTabWidget(TabWidget tabWidget) {
    }

    @Override
    public UIEventProcessor getDrawerEventProcessor(UIEventProcessor defaultProcessor, UIEventPerformer performer, AuthManager authManager) {
        // Returns the default processor unchanged. The performer and auth manager are not used
        // here.
        return defaultProcessor;
    }

    @Override
    public Class<? extends DataHolder> mapTabletHolderClass(Class<? extends DataHolder> holderClass) {
        // Identity mapping, so tablet screens use the same holder class as the phone screens
        // unless a subclass remaps it.
        return holderClass;
    }

    @Override
    public boolean needLastLineOnChart() {
        return false;
    }

    @Override
    public boolean needVerticalsOnChart() {
        return false;
    }

    /**
     * Maps order statuses to drawables and localized names, and delegates page lookup to a
     * model-level helper.
     */
    public static class BaseOrderViewHelperImpl implements OrderViewHelperExtended {

        /**
         * Set by a field initializer that calls the overridable newOrderViewHelper, so a subclass
         * override runs before the subclass's own fields are assigned.
         */
        private final OrderViewHelper modelViewHelper = newOrderViewHelper();

        @Override
        public Drawable getDrawableForStatus(Context context, OrderStatusEnum status) {
            // The NSFX checks call equals on the constant, which is null-tolerant. Later branches
            // call status.equals, so a null status that passes the NSFX checks throws
            // NullPointerException there. Callers must pass a non-null status.
            if (OrderStatusEnum.NSFX_CANCELED.equals(status)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_canceled);
            } else if (OrderStatusEnum.NSFX_CANCELING.equals(status)) {
                // Canceling and canceled share one icon, just as sending and pending share the
                // pending icon below.
                return context.getResources().getDrawable(R.drawable.ic_order_status_canceled);
            } else if (OrderStatusEnum.NSFX_EXPIRED.equals(status)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_expired);
            } else if (OrderStatusEnum.NSFX_FILLED.equals(status)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_filled);
            } else if (OrderStatusEnum.NSFX_PENDING.equals(status)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_pending);
            } else if (OrderStatusEnum.NSFX_REJECTED.equals(status)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_rejected);
            } else if (OrderStatusEnum.NSFX_SENDING.equals(status)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_pending);
            } else if (OrderStatusEnum.NSFX_WORKING.equals(status)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_working);
            } else if (status.equals(OrderStatusEnum.WORKING)) {
                // WAITING_LIMIT, WAITING_HANDLER and WAITING_STOP all map to the pending icon.
                // ACCEPTED, NEW, REPLACED, WAITING_TRIGGER and UNDEFINED have names in
                // getNameForStatus but no icon, and fall through to null.
                return context.getResources().getDrawable(R.drawable.ic_order_status_working);
            } else if (status.equals(OrderStatusEnum.WAITING_LIMIT)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_pending);
            } else if (status.equals(OrderStatusEnum.WAITING_HANDLER)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_pending);
            } else if (status.equals(OrderStatusEnum.WAITING_STOP)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_pending);
            } else if (status.equals(OrderStatusEnum.CANCELED)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_canceled);
            } else if (status.equals(OrderStatusEnum.EXPIRED)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_expired);
            } else if (status.equals(OrderStatusEnum.COMPLETED)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_filled);
            } else if (status.equals(OrderStatusEnum.REJECTED)) {
                return context.getResources().getDrawable(R.drawable.ic_order_status_rejected);
            } else {
                // Callers must handle null here, for example by showing no icon.
                return null;
            }
        }

        @Override
        public String getNameForStatus(Context context, OrderStatusEnum status) {
            // The null check comes first, so both null and UNDEFINED resolve to the undefined
            // label before any status.equals call can throw.
            if (status == null || status.equals(OrderStatusEnum.UNDEFINED)) {
                return context.getResources().getString(R.string.order_status_undefined);
            } else if (OrderStatusEnum.NSFX_CANCELED.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_canceled);
            } else if (OrderStatusEnum.NSFX_CANCELING.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_canceling);
            } else if (OrderStatusEnum.NSFX_EXPIRED.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_expired);
            } else if (OrderStatusEnum.NSFX_FILLED.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_filled);
            } else if (OrderStatusEnum.NSFX_PENDING.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_pending);
            } else if (OrderStatusEnum.NSFX_REJECTED.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_rejected);
            } else if (OrderStatusEnum.NSFX_SENDING.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_sending);
            } else if (OrderStatusEnum.NSFX_WORKING.equals(status)) {
                return context.getResources().getString(R.string.order_status_new_working);
            } else if (status.equals(OrderStatusEnum.WORKING)) {
                return context.getResources().getString(R.string.order_status_working);
            } else if (status.equals(OrderStatusEnum.WAITING_TRIGGER)) {
                return context.getResources().getString(R.string.order_status_waiting_trigger);
            } else if (status.equals(OrderStatusEnum.ACCEPTED)) {
                return context.getResources().getString(R.string.order_status_accepted);
            } else if (status.equals(OrderStatusEnum.CANCELED)) {
                return context.getResources().getString(R.string.order_status_canceled);
            } else if (status.equals(OrderStatusEnum.COMPLETED)) {
                return context.getResources().getString(R.string.order_status_completed);
            } else if (status.equals(OrderStatusEnum.EXPIRED)) {
                return context.getResources().getString(R.string.order_status_expired);
            } else if (status.equals(OrderStatusEnum.NEW)) {
                return context.getResources().getString(R.string.order_status_new);
            } else if (status.equals(OrderStatusEnum.REPLACED)) {
                return context.getResources().getString(R.string.order_status_replaced);
            } else if (status.equals(OrderStatusEnum.REJECTED)) {
                return context.getResources().getString(R.string.order_status_rejected);
            } else if (status.equals(OrderStatusEnum.WAITING_STOP)) {
                return context.getResources().getString(R.string.order_status_waiting_stop);
            } else if (status.equals(OrderStatusEnum.WAITING_LIMIT)) {
                return context.getResources().getString(R.string.order_status_waiting_limit);
            } else if (status.equals(OrderStatusEnum.WAITING_HANDLER)) {
                return context.getResources().getString(R.string.order_status_waiting_handler);
            } else {
                // Any status not listed above also gets the undefined label, so this method never
                // returns null for a known resource.
                return context.getResources().getString(R.string.order_status_undefined);
            }
        }

        @Override
        public int getPageForOrderStatus(OrderStatusEnum status) {
            // Page choice is delegated entirely to the model helper from newOrderViewHelper.
            // Overriding that factory changes which orders page a status lands on.
            return modelViewHelper.getPageForOrderStatus(status);
        }

        protected OrderViewHelper newOrderViewHelper() {
            return new BaseOrderViewHelper();
        }
    }

    /**
     * Turns event and order data into localized text for the EventManager that getEventManager
     * builds. All strings come from the application passed to the constructor.
     */
    private class EventStringProviderImpl implements EventStringProvider {

        private DXMarketApplication app;

        @Override
        public CharSequence getEventType(EventTypeEnum type) {
            // Comparing ordinals works like comparing the constants, since both sides come from
            // the same enum. A null type throws on the ordinal() call, and any type not listed
            // gets the unknown-event text.
            if (type.ordinal() == EventTypeEnum.CANCELLED_ORDER_EVENT.ordinal())
                return app.getString(R.string.event_order_canceled);
            else if(type.ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal())
                return app.getString(R.string.event_order_rejected);
            else if(type.ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal())
                return app.getString(R.string.event_order_filled);
            else if(type.ordinal() == EventTypeEnum.PLACED_ORDER_EVENT.ordinal())
                return app.getString(R.string.event_order_placed);
            else
                return app.getString(R.string.event_unknown);
        }

        @Override
        public CharSequence getOrderBuy() {
            return app.getResources().getString(R.string.bought);
        }

        @Override
        public CharSequence getOrderSell() {
            return app.getResources().getString(R.string.sold);
        }

        @Override
        public CharSequence getOrderType(OrderTO order) {
            // Delegates to OrderUtils, so order type names stay the same as elsewhere in the
            // client.
            return OrderUtils.getNameForType(app, order);
        }

        @Override
        public CharSequence getPopupTitle(NotificationEventEnum event) {
            // Only the position-open event has a title. Every other notification gets an empty
            // title instead of null.
            if(event.ordinal() == NotificationEventEnum.POSITION_OPEN_EVENT.ordinal())
                return app.getResources().getString(R.string.position_opened);
            else
                return "";
        }

        @Override
        public CharSequence getTradeGuardCloseExpired() {
            return app.getResources().getString(R.string.closed_position_trade_guard_expire);
        }

        @Override
        public CharSequence getTradeGuardCloseWithLoss() {
            return app.getResources().getString(R.string.closed_position_trade_guard_apply);
        }

        @Override
        public CharSequence getTradeGuardCloseWithProfit() {
            return app.getResources().getString(R.string.closed_position_trade_guard_profit);
        }

        @Override
        public CharSequence getTradeGuardOpen() {
            return app.getResources().getString(R.string.position_filled_trade_guard_applied);
        }

        @Override
        public CharSequence getTradeGuardOpenError() {
            return app.getResources().getString(R.string.position_filled_trade_guard_rejected);
        }

        @Override
        public CharSequence getUnits() {
            return app.getResources().getString(R.string.units);
        }

        /**
         * Private, so only this class can create the provider, which getEventManager does.
         */
        private EventStringProviderImpl(DXMarketApplication app) {
            this.app = app;
        }
    }

    // Direction 1 selects the "Up" style, 2 the "Down" style, anything else the plain one.
    private enum MiniChartStyleProvider implements PriceTextHelper.StyleProvider {

        /**
         * Each constant maps direction 1, 2 or anything else to its own up, down or plain style.
         * Only the style family differs between constants.
         */
        PRE_PIPS {
            @Override
            public int resolveAppearance(int direction) {
                switch (direction) {
                    case 1:
                        return R.style.MiniChart_PrePips_Up;
                    case 2:
                        return R.style.MiniChart_PrePips_Down;
                    default:
                        return R.style.MiniChart_PrePips;
                }
            }
        },
        PIPS {
            @Override
            public int resolveAppearance(int direction) {
                switch (direction) {
                    case 1:
                        return R.style.MiniChart_Pips_Up;
                    case 2:
                        return R.style.MiniChart_Pips_Down;
                    default:
                        return R.style.MiniChart_Pips;
                }
            }
        },
        FRAC_PIPS {
            @Override
            public int resolveAppearance(int direction) {
                switch (direction) {
                    case 1:
                        return R.style.MiniChart_FracPips_Up;
                    case 2:
                        return R.style.MiniChart_FracPips_Down;
                    default:
                        return R.style.MiniChart_FracPips;
                }
            }
        };

        @Override
        public int resolveAppearance(int direction) {
            // All three constants override this method, so this body runs for none of them. It
            // would be reached only by a constant that did not override it.
            throw new UnsupportedOperationException();
        }
    }
}
