/*
 * Configures a branded trading app on top of the MarketsApplication base by plugging in
 * Cosmos-specific parts. CosmosVendorFactory builds the server list, view holders, chart settings,
 * order helpers and credentials that the base framework asks for. CosmosLoginInfo keeps the "keep
 * logged in" and demo-account flags in default shared preferences, and it fills handshake requests
 * and saved credentials from them. On startup the application creates the time handler and starts
 * the events hub without a session. It then re-initialises the hub with the session id and country
 * code on each handshake change, and starts the Koin container.
 */
package com.fenvetro.dxmobile.cosmos;

import android.accounts.Account;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.application.auth.AuthManager;
import com.fenvetro.dxmarket.client.customization.VendorFactory;
import com.fenvetro.dxmarket.client.customization.VendorFactoryBase;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderViewHelper;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.DrawerFooterViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.order.OrderViewHelperExtended;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;
import com.fenvetro.dxmarket.client.ui.order.editor.BuySellViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.ErrorHandler;
import com.fenvetro.dxmarket.client.ui.order.editor.LotSizeFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.editor.WarningHandler;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.DefaultChartMetrics;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsVendorFactory;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalChooseMethodFragment;
import com.fenvetro.dxmobile.cosmos.helpers.BrandResourceProvider;
import com.fenvetro.dxmobile.cosmos.helpers.BrandSignUpDataProvider;
import com.fenvetro.dxmobile.cosmos.helpers.impl.BrandAnalyticsConfiguration;
import com.fenvetro.dxmobile.cosmos.helpers.impl.MenuConfiguration;
import com.fenvetro.dxmobile.cosmos.model.chart.CosmosPriceChartDrawer;
import com.fenvetro.dxmobile.cosmos.model.chart.data.CosmosChartParams;
import com.fenvetro.dxmobile.cosmos.model.order.CosmosOrderFactory;
import com.fenvetro.dxmobile.cosmos.model.order.CosmosOrderViewHelper;
import com.fenvetro.dxmobile.cosmos.order.CosmosOrderErrorProvider;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosBuySellViewHolder;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosCommonOrderDataViewHolder;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosErrorHandler;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosOrderEditor;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosOrderEntryContextViewHolder;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosOrderPreferencesViewHolder;
import com.fenvetro.dxmobile.cosmos.order.editor.CosmosWarningHandler;
import com.fenvetro.dxmobile.cosmos.order.editor.OrderEditorLotSizeFormatter;
import com.fenvetro.dxmobile.cosmos.order.editor.TradingInstrumentLotSizeFormatter;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosAuthViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.auth.CosmosLoginViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.categories.CategoriesFragment;
import com.fenvetro.dxmobile.cosmos.ui.chart.ChartParamsViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosModalProgressViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosMessageDisplayer;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosProgressProviderImpl;
import com.fenvetro.dxmobile.cosmos.ui.generic.DefaultMessageDisplayer;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CosmosNavigationAdapter;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CosmosNavigationItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.TradingInstrumentViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.quote.CosmosDetailsDetailsViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.quote.CosmosDetailsTabsViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.quote.details.CosmosChartViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.quote.search.CosmosInstrumentSearchItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.quote.search.CosmosQuickQuoteSearchViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer;
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub;
import com.fenvetro.dxmobile.cosmos.util.CosmosFavoritesManager;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.cosmos.util.TimeHandler;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.Attr;
import app.resources.BoolResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.koin.android.java.KoinAndroidApplication;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.ContextFunctionsKt;

import ua.gartevan.cosmos.di.ApplicationModule;
import ua.gartevan.cosmos.di.CosmosModule;
import ua.gartevan.cosmos.di.FeatureModule;
import ua.gartevan.cosmos.di.ServiceModule;

/**
 * Subclasses must supply the brand resource and sign-up providers. The factory reads the main
 * activity from the brand resource provider.
 */
public abstract class CosmosApplication extends MarketsApplication {

	/**
	 * Implementation of {@link VendorFactory} for the Cosmos application
	 */
	public static class CosmosVendorFactory extends MarketsVendorFactory {

		/**
		 * Built once in the static block and returned as the same shared instance by
		 * getPreviewModeSubscription, so no caller can add instruments to it.
		 */
		private static final List<InstrumentTO> defaultQuotesSubscription;

		/*
		 * The preview subscription is an empty unmodifiable list
		 */
		static {
			List<InstrumentTO> quotesSubscription = new ArrayList<InstrumentTO>(7);
			// The unmodifiable wrapper is what callers see, so they cannot change the shared
			// default subscription.
			defaultQuotesSubscription = Collections.unmodifiableList(quotesSubscription);
		}

		public CosmosVendorFactory(DXMarketApplication application) {
			super(application);
		}

		@Override
		public void addCustomNavItems(List<NavigationItem> divisionMenuItems, boolean landscape) {
			// Adds one Categories entry to the caller's menu list on each call. The landscape flag
			// makes no difference here.
			final FragmentedNavigationItem categoriesMenuItem = new FragmentedNavigationItem(
					DrawableIds.ic_dashboard_positions,
					StringResourceIds.dashboard_categories,
					CategoriesFragment.class);

			divisionMenuItems.add(categoriesMenuItem);
		}

		@Override
		public AnalyticsManager createAnalyticsManager() {
			return new CosmosAnalyticsManager(application);
		}

		@Override
		public AuthManager getAuthManager() {
			// Builds a new AuthManager on every call from the application's registry, state and
			// login info, rather than caching one.
			return new AuthManager(application.getRegistry(),
					application.getState(),
					application.getLoginInfo());
		}

		@Override
		public Map<String, ServerDescriptor> getAvailableServers(boolean debug) {
			Context context = application.getApplicationContext();
			// A LinkedHashMap keeps the servers in insertion order, so the first entry added comes
			// first wherever the list is shown in order.
			Map<String, ServerDescriptor> servers = new LinkedHashMap<String, ServerDescriptor>();
			// A standalone build returns only its single placeholder entry. The debug extras and
			// the superclass servers below are skipped in that case.
			if (((CosmosApplication) application).isStandaloneApp()) {
				putDemoLive(servers, "Not existing server", "1.1.1.1:1111", "1.1.1.1:1111");
				return servers;
			} else {
				// Outside standalone mode, the first entry depends on the build type. A debuggable
				// package gets the QA environment and any other build gets production, both read
				// from string resources.
				if (application.isDebugBuild()) {
					putBalancedServer(servers,
							context.getString(StringResourceIds.configuration_qa_env_name),
							context.getString(StringResourceIds.configuration_qa_env_demo_link),
							context.getString(StringResourceIds.configuration_qa_env_demo_platform),
							context.getString(StringResourceIds.configuration_qa_env_live_link),
							context.getString(StringResourceIds.configuration_qa_env_live_platform));
				} else {
					putBalancedServer(servers,
							context.getString(StringResourceIds.configuration_prod_env_name),
							context.getString(StringResourceIds.configuration_prod_env_demo_link),
							context.getString(StringResourceIds.configuration_prod_env_demo_platform),
							context.getString(StringResourceIds.configuration_prod_env_live_link),
							context.getString(StringResourceIds.configuration_prod_env_live_platform));
				}
			}
			// The debug flag passed in adds a further set of test and development environments
			// after the default one. Whenever the debug flag is set, both the production and QA
			// pairs are added here, whatever the build type.
			if (debug) {
				putBalancedServer(servers,
						context.getString(StringResourceIds.configuration_prod_env_name),
						context.getString(StringResourceIds.configuration_prod_env_demo_link),
						context.getString(StringResourceIds.configuration_prod_env_demo_platform),
						context.getString(StringResourceIds.configuration_prod_env_live_link),
						context.getString(StringResourceIds.configuration_prod_env_live_platform));
				putBalancedServer(servers,
						context.getString(StringResourceIds.configuration_qa_env_name),
						context.getString(StringResourceIds.configuration_qa_env_demo_link),
						context.getString(StringResourceIds.configuration_qa_env_demo_platform),
						context.getString(StringResourceIds.configuration_qa_env_live_link),
						context.getString(StringResourceIds.configuration_qa_env_live_platform));
				putBalancedServer(servers,
						"MarketsProd",
						context.getString(StringResourceIds.configuration_prod_env_demo_link),
						context.getString(StringResourceIds.configuration_prod_env_demo_platform),
						context.getString(StringResourceIds.configuration_prod_env_live_link),
						context.getString(StringResourceIds.configuration_prod_env_live_platform));

				putBalancedServer(servers,
						"CFD-Core",
						"http://192.168.2.231:8100/dxmobile-balancer/balancer",
						"cfdcorecosmos-demo",
						"http://192.168.2.231:8099/dxmobile-balancer/balancer",
						"cfdcorecosmos-live");

				putDemoLive(servers, "CFD Emul", "10.0.2.2:64000", "10.0.2.2:64000");
				putDemoLive(servers, "CFD Genymotion", "10.0.3.2:64000", "10.0.3.2:64000");
				putDemoLive(servers, "CFD Acme WiFi SV", "10.7.5.77:64000", "10.7.5.77:64000");
				putDemoLive(servers, "CFD Acme WiFi SV Mac", "10.7.5.83:64000", "10.7.5.83:64000");

				// This three-argument overload takes one link and one platform name rather than
				// separate demo and live pairs.
				putBalancedServer(servers,
						"AMAZON_NEW_ENV",
						"http://203.0.113.10:81/dxmobile-balancer/balancer",
						"csprodlive");
				putDemoLive(servers, "Cosmos_Dealing_Squad", "192.168.2.193:64000", "192.168.2.193:64000");

				putDemoLive(servers, "CFD AlexP Local Env", "10.7.10.65:64000", "10.7.10.65:64000");
				putDemoLive(servers, "CFD AlexP WiFi", "10.7.5.50:64000",       "10.7.5.50:64000");

				putDemoLive(servers, "Trade Prod 3rd Node Env", "203.0.113.11:443", "203.0.113.12:443");

				putDemoLive(servers, "Markets Live fe03", "203.0.113.13:64001", "203.0.113.13:64000");
				putBalancedServer(servers,
						"Markets Live fe04",
						"https://balancer-a.example/dxmobile-balancer/balancer",
						"qamarketslive",
						"https://balancer-a.example/dxmobile-balancer/balancer",
						"qamarketslive");
				putDemoLive(servers, "Markets Live fe05", "203.0.113.14:64001", "203.0.113.14:64000");
				putBalancedServer(servers,
						"Standalone",
						"https://balancer-b.example/dxmobile-balancer/balancer",
						"standalone");

				putDemoLive(servers, "Northwind IP Env", "203.0.113.15:443", "203.0.113.16:443");
			}
			// Superclass servers are merged last. With Map.putAll, any key that already exists
			// keeps its place in the order but takes the superclass value.
			servers.putAll(super.getAvailableServers(debug));
			return servers;
		}

		@Override
		public float getChartTextSize(Context context) {
			// Chart labels use a fixed 9 dp size, converted to pixels for the given context's
			// display.
			return UIUtils.dipToPixels(context, 9.0F);
		}

		@Override
		public Collection<? extends ChartParamsPair> getDefaultFavorites(Context context) {
			// Only one favourite is offered by default: 15-minute candles over a 5-day range.
			return Collections.singletonList(new ChartParamsPair(ChartAggregationPeriodEnum.MIN15,
					ChartRangeEnum.DAY5, newChartParamsStringProvider(context)));
		}

		@Override
		public int getNavigationHeaderViewId() {
			return ViewIds.header_layout;
		}

		@Override
		public int getOrderEditorLayoutId() {
			return LayoutIds.cosmos_order_editor;
		}

		@Override
		public OrdersPage.OrderFilterEnum[] getOrderPages() {
			// The order list tabs come in this array order: cancelled first, then working.
			return new OrdersPage.OrderFilterEnum[]{
					OrdersPage.OrderFilterEnum.CANCELLED,
					OrdersPage.OrderFilterEnum.WORKING};
		}

		@Override
		public OrderViewHelperExtended getOrderViewHelper() {
			return new CosmosOrderViewHelperImpl();
		}

		@Override
		public List<InstrumentTO> getPreviewModeSubscription() {
			return defaultQuotesSubscription;
		}

		@Override
		public CosmosAnalyticsManager getAnalyticsManager() {
			return (CosmosAnalyticsManager) super.getAnalyticsManager();
		}

		@Override
		protected int getLocalServerPort() {
			return 64001;
		}

		@Override
		public Class<? extends AppCompatActivity> getSmartphoneActivity() {
			// The main activity comes from the brand resource provider, so each brand subclass
			// picks the screen that is launched.
			return ((CosmosApplication) application).getBrandResourceProvider().getMainActivity();
		}

		@Override
		public Class<? extends AppCompatActivity> getTabletActivity() {
			// Tablets use the same activity as phones, so there is no separate tablet layout path.
			return getSmartphoneActivity();
		}

		@Override
		public Class<? extends AppCompatActivity> getTradeActivity() {
			// No separate trade activity is supplied.
			return null;
		}

		@Override
		public BuySellViewHolder newBuySellViewHolder(Context context,
		                                              View view,
		                                              UIEventListener listener,
		                                              BuySellViewHolder.BuySellSelectionCallback callback) {
			return new CosmosBuySellViewHolder(context, view, listener, callback);
		}

		@Override
		public ChartMetrics newChartMetrics(final Context context) {
			// The axis, font and background colours are resolved from theme attributes for each
			// call, so they follow the theme of the context passed in. The labels background
			// reuses the chart background attribute.
			return new DefaultChartMetrics(context) {
				@Override
				public int getColorAxis() {
					return CosmosUtils.resolveIntResourceFromAttr(context, Attr.chart_axis_color);
				}

				@Override
				public int getColorAxisFont() {
					return CosmosUtils.resolveIntResourceFromAttr(context, Attr.chart_axis_font_color);
				}

				@Override
				public int getColorBackground() {
					return CosmosUtils.resolveIntResourceFromAttr(context, Attr.chart_background_color);
				}

				@Override
				public int getColorLabelsBackground() {
					return CosmosUtils.resolveIntResourceFromAttr(context, Attr.chart_background_color);
				}

				@Override
				public int getDefaultCandleWidth() {
					// Candle widths run from a 4 dp minimum, through an 8 dp default, to a 50 dp
					// maximum. Each value is converted to whole pixels for the context.
					return UIUtils.dipToIntPixels(context, 8.0F);
				}

				@Override
				public int getMaximumCandleWidth() {
					return UIUtils.dipToIntPixels(context, 50.0F);
				}

				@Override
				public int getMinimumCandleWidth() {
					return UIUtils.dipToIntPixels(context, 4.0F);
				}
			};
		}

		@Override
		public ChartParams newChartParams(Context context, ChartParamsListener listener) {
			// Chart parameters get both the listener and a string provider built from the same
			// context, so labels are localised for that context.
			return new CosmosChartParams(listener, newChartParamsStringProvider(context));
		}

		@Override
		public GenericViewHolder<?> newCommonOrderDataViewHolder(Context context,
		                                                         View view,
		                                                         UIEventListener listener) {
			return new CosmosCommonOrderDataViewHolder(context, view, listener);
		}

		@Override
		public boolean isCanModifyWatchlistInQuickQuotes() {
			return true;
		}

		@Override
		public boolean isHideActionBarInFullscreenChart() {
			return false;
		}

		@Override
		public boolean isOrderEntryWithActionBarSubmit() {
			return false;
		}

		@Override
		public boolean isShowCustomViewInQuickQuotes() {
			return true;
		}

		@Override
		public boolean needLastLineOnChart() {
			return false;
		}

		@Override
		public boolean needVerticalsOnChart() {
			return true;
		}

		@Override
		public CredentialsTO newCredentialsTO(boolean social) {
			// Both branches mark the new credentials as a real account. Only the credentials class
			// differs between social and ordinary login.
			if (social) {
				SocialCredentialsTO credentials = new SocialCredentialsTO();
				credentials.setAccountType(AccountTypeEnum.REAL_ACCOUNT);
				return credentials;
			} else {
				CosmosCredentialsTO credentials = new CosmosCredentialsTO();
				credentials.setAccountType(AccountTypeEnum.REAL_ACCOUNT);
				return credentials;
			}
		}

		@Override
		public MessageDisplayer newDefaultMessageDisplayer(Context context) {
			// The AbstractActionBarActivity test comes first, so such activities get the Cosmos
			// displayer even if they would also pass the AppCompatActivity test. Any other
			// context, such as the application context, is rejected because a dialog needs an
			// activity.
			if (context instanceof AbstractActionBarActivity) {
				return new CosmosMessageDisplayer(application, (AbstractActionBarActivity) context);
			} else if (context instanceof AppCompatActivity) {
				return new DefaultMessageDisplayer(application, (AppCompatActivity) context);
			} else {
				throw new IllegalArgumentException("context should be an Activity for showing AlertDialog");
			}
		}

		@Override
		public GenericViewHolder[] newDrawerViewHolders(Context context,
		                                                View view,
		                                                UIEventListener eventListener) {
			// All three drawer holders are bound to the same view. They are returned in this
			// order: auth, login, footer.
			CosmosAuthViewHolder cosmosAuthViewHolder =
					new CosmosAuthViewHolder(context, view, eventListener);
			CosmosLoginViewHolder cosmosLoginViewHolder =
					new CosmosLoginViewHolder(context, view, eventListener);
			DrawerFooterViewHolder drawerFooterViewHolder =
					new DrawerFooterViewHolder(context, view, eventListener);
			return new GenericViewHolder[] {
					cosmosAuthViewHolder,
					cosmosLoginViewHolder,
					drawerFooterViewHolder};
		}

		@Override
		public ErrorHandler newErrorHandler(Context context, View view, UIEventListener uiEventListener) {
			return new CosmosErrorHandler(context, view, uiEventListener);
		}

		@Override
		public GenericViewHolder[] newFullscreenChartViewHolders(Context context,
		                                                         View view,
		                                                         UIEventListener listener) {
			CosmosChartViewHolder chartViewHolder =
					new CosmosChartViewHolder(context, view, listener);
			TradingInstrumentViewHolder tradingInstrumentViewHolder =
					new TradingInstrumentViewHolder(context, view, listener);
			ChartParamsViewHolder chartParamsViewHolder =
					new ChartParamsViewHolder(context, view, listener);
			// The fullscreen chart is made of the chart itself, the instrument header and the
			// chart parameter controls, all on one view.
			return new GenericViewHolder[] {chartViewHolder, tradingInstrumentViewHolder, chartParamsViewHolder};
		}

		@Override
		public IndicationModel.IndicationViewProvider newIndicationProvider(Context context,
		                                                                    IndicationManager
				                                                                    .IndicationDataProvider dataProvider,
		                                                                    IndicationManager
				                                                                    .HideVisibilityProvider
				                                                                    hideVisibilityProvider) {
			return new CosmosProgressProviderImpl(context, dataProvider, hideVisibilityProvider);
		}

		@Override
		public GenericViewHolder<? extends InstrumentTO> newInstrumentSearchItemViewHolder(Context context,
		                                                                                   View view,
		                                                                                   UIEventListener listener) {
			return new CosmosInstrumentSearchItemViewHolder(context, view, listener);
		}

		@Override
		public LoginInfo newLoginInfo() {
			// Passing the application lets the login info read and write the default shared
			// preferences when it is constructed.
			return new CosmosLoginInfo(application);
		}

		@Override
		public ModalProgressViewHolder newModalProgressViewHolder(Context context,
		                                                          ModalProgressViewHolder.OnModalProgressCanceledListener listener,
		                                                          boolean cancelable) {
			return new CosmosModalProgressViewHolder(context, listener, cancelable);
		}

		@Override
		public GenericListAdapter<NavigationItem> newNavigationAdapter(Context context,
		                                                               int mainMenuId,
		                                                               UIEventListener listener) {
			return new CosmosNavigationAdapter(context, mainMenuId, listener);
		}

		@Override
		public GenericViewHolder<? extends NavigationItem> newNavigationItemViewHolder(Context context,
		                                                                               View view,
		                                                                               UIEventListener listener) {
			return new CosmosNavigationItemViewHolder(context, view, listener);
		}

		@Override
		public OrderEditor newOrderEditor() {
			return new CosmosOrderEditor();
		}

		@Override
		public LotSizeFormatter newOrderEditorLotSizeFormatter() {
			return new OrderEditorLotSizeFormatter(application);
		}

		@Override
		public GenericViewHolder<?> newOrderEntryContextViewHolder(Context context,
		                                                           View view,
		                                                           UIEventListener listener) {
			return new CosmosOrderEntryContextViewHolder(context, view, listener);
		}

		@Override
		public OrderErrorStringProvider newOrderErrorStringProvider(Context context) {
			return new CosmosOrderErrorProvider(context);
		}

		@Override
		public OrderDataFactory newOrderFactory() {
			return new CosmosOrderFactory();
		}

		@Override
		public GenericViewHolder newOrderPreferencesViewHolder(Context context,
		                                                       View view,
		                                                       UIEventListener listener) {
			return new CosmosOrderPreferencesViewHolder(context, view, listener);
		}

		@Override
		public PriceChartDrawer newPriceChartDrawer() {
			return new CosmosPriceChartDrawer();
		}

		@Override
		public GenericViewHolder<?> newQuickQuotesViewHolder(Context context,
		                                                     View view,
		                                                     UIEventListener listener) {
			return new CosmosQuickQuoteSearchViewHolder(context, view, listener);
		}

		@Override
		public MessageDisplayer newQuoteDetailsMessageDisplayer(Context displayContext) {
			// Every message on the quote details screen is shown as a long toast rather than a
			// dialog, whichever showMessage overload is called.
			return new MessageDisplayer(application, displayContext) {
				@Override
				public void showErrorMessage(CharSequence message) {
					// Error messages go through the two-argument showMessage. That overload drops
					// the header title, so only the message text appears in the toast.
					showMessage(context.getString(StringResourceIds.error_dialog_header), message);
				}

				@Override
				public void showMessage(CharSequence message) {
					Toast.makeText(context,
							message,
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void showMessage(CharSequence title,
				                        CharSequence message,
				                        boolean cancelable,
				                        DialogInterface.OnClickListener onClickListener) {
					// Title, cancelable flag and click listener are ignored here, so no callback
					// ever fires from this displayer.
					showMessage(message);
				}

				@Override
				public void showMessage(CharSequence title, CharSequence message) {
					showMessage(message);
				}

				@Override
				public AlertDialog showMessage(CharSequence title,
				                               CharSequence message,
				                               CharSequence okButtonText,
				                               CharSequence cancelButtonText,
				                               DialogInterface.OnClickListener onOkClickListener,
				                               DialogInterface.OnClickListener onCancelClickListener,
				                               android.view.View anchor,
				                               boolean focusable) {
					// Buttons, listeners and anchor are ignored, and no dialog is created, so
					// callers of this overload get null back.
					showMessage(message);
					return null;
				}
			};
		}

		@Override
		public GenericViewHolder[] newQuoteDetailsViewHolders(Context context,
		                                                      View actionBarView,
		                                                      UIEventListener listener) {
			TradingInstrumentViewHolder tradingInstrumentViewHolder =
					new TradingInstrumentViewHolder(context, actionBarView, listener);
			CosmosDetailsDetailsViewHolder detailsDetailsViewHolder =
					new CosmosDetailsDetailsViewHolder(context, actionBarView, listener);
			CosmosDetailsTabsViewHolder detailsTabsViewHolder =
					new CosmosDetailsTabsViewHolder(context, actionBarView, listener);
			ChartViewHolder chartViewHolder =
					new ChartViewHolder(context, actionBarView, listener);
			ChartParamsViewHolder chartParamsViewHolder =
					new ChartParamsViewHolder(context, actionBarView, listener);

			// The quote details holders are all bound to the action bar view passed in and are
			// returned in this order.
			return new GenericViewHolder[] { tradingInstrumentViewHolder,
					detailsDetailsViewHolder,
					detailsTabsViewHolder,
					chartViewHolder,
					chartParamsViewHolder};
		}

		@Override
		public LotSizeFormatter newTradingInstrumentLotSizeFormatter() {
			return new TradingInstrumentLotSizeFormatter(application);
		}

		@Override
		public WarningHandler newWarningHandler(Context context, View view, UIEventListener uiEventListener) {
			return new CosmosWarningHandler(context, view, uiEventListener);
		}

		@Override
		public NavigationItem newWithdrawalNavigationItem(Context context) {
			// Creates the withdrawal menu entry from a string id with icon value 0, and opens the
			// withdrawal method chooser fragment.
			return new FragmentedNavigationItem(".withdrawal_withdraw", 0,
					StringResourceIds.withdrawal_menu_item, WithdrawalChooseMethodFragment.class);
		}

		@Override
		public float getListDividerHeight() {
			return 2.0F;
		}

		@Override
		public String getDefaultApiVersion() {
			// The API version is returned as a string literal.
			return "170";
		}
	}

	/**
	 * Holds login state that must outlive the process. The keep-logged-in choice and the last
	 * account type are stored in default shared preferences, while the trading account id is kept
	 * only in memory and starts as an empty string.
	 */
	public static class CosmosLoginInfo extends MarketsApplication.MarketsLoginInfo {

		/**
		 * This preference key stores whether the user chose to stay logged in. It defaults to
		 * false when missing.
		 */
		public static final String KEEP_LOGGED_IN = "login_save_password";
		/**
		 * This preference key stores whether the last successful login used a demo account.
		 */
		public static final String LAST_ACCOUNT_TYPE = "last_account_type_demo";

		private boolean keepLoggedIn;
		private boolean lastLoginDemo;
		private String tradingAccountId = "";

		public CosmosLoginInfo(DXMarketApplication application) {
			super(application);
			// Both flags are loaded from preferences on construction, so a new instance reflects
			// the choices made in earlier sessions.
			SharedPreferences preferences = getApp().getDefaultSharedPreferences();
			keepLoggedIn = preferences.getBoolean(KEEP_LOGGED_IN, false);
			// Without the keep-logged-in choice, the stored account is removed at startup, so
			// getCurrentCredentials will find no account and return EMPTY.
			if (!keepLoggedIn) {
				removeAccount();
			}
			lastLoginDemo = preferences.getBoolean(LAST_ACCOUNT_TYPE, false);
		}

		/**
		 * Joins language and country with an underscore only when both are present. For example,
		 * en plus US gives "en_US", language en alone gives "en", and country US with no language
		 * gives "US".
		 */
		private String getLocaleString(Locale locale) {
			StringBuilder sb = new StringBuilder();
			sb.append(locale.getLanguage());
			if (!locale.getCountry().isEmpty()) {
				if (!locale.getLanguage().isEmpty()) {
					sb.append("_");
				}
				sb.append(locale.getCountry());
			}
			return sb.toString();
		}

		@Override
		public void fillHandshakeRequest(HandshakeRequestTO handshakeRequest) {
			// The base request is filled first, and the Cosmos fields below are then set on top of
			// it.
			super.fillHandshakeRequest(handshakeRequest);
			Locale locale = Locale.getDefault();
			String localeString = getLocaleString(locale);
			String countryString = locale.getCountry().toLowerCase();
			// Two environment entries are concatenated into one string: the locale, such as
			// "en_US", and the lower-cased country, such as "us". The country entry is empty when
			// the default locale has no country.
			String env = HandshakeRequestTO.prepareEnvEntry("clientLocale", localeString) +
					HandshakeRequestTO.prepareEnvEntry("clientCountryCode", countryString);

			handshakeRequest.setEnv(env);
			// Reads the version name of this app's own package. If the package lookup fails, the
			// version is sent as "UNKNOWN" so the request still goes out.
			try {
				String version = getApp()
						.getPackageManager()
						.getPackageInfo(getApp().getPackageName(), 0)
						.versionName;
				handshakeRequest.setAppVersion(version);
			} catch (PackageManager.NameNotFoundException e) {
				handshakeRequest.setAppVersion("UNKNOWN");
			}

			// Both AppsFlyer identifiers fall back to "-1" when the SDK has none yet, so the
			// request never carries null for them.
			String userId = AppsFlyerProperties.getInstance().getString("AppUserId");
			String uid = AppsFlyerLib.getInstance().getAppsFlyerUID(getApp());
			handshakeRequest.setAppsFlyerUserId(userId == null ? "-1" : userId);
			handshakeRequest.setAppsFlyerUID(uid == null ? "-1" : uid);

			handshakeRequest.setDeviceId(getApp().getDeviceUUID());
			handshakeRequest.setMarketsLanguage(CosmosUtils.getDisplayLanguage(getApp()));
		}

		@Override
		public CosmosCredentialsTO getCurrentCredentials() {
			// With no stored account, the shared EMPTY credentials are returned instead of null.
			Account account = getAccount();
			if (account != null) {
				CosmosCredentialsTO credentialsTO = new CosmosCredentialsTO();
				credentialsTO.setLogin(account.name);
				String password = getAccountManager().getPassword(account);
				String tokenPermission =
						getAccountManager().getUserData(account, "TokenPermissionKey");
				// A secret is attached only when a password is stored. With keep-logged-in, the
				// saved password is sent; otherwise the token from the account's
				// "TokenPermissionKey" user data is sent. If no password is stored, neither is
				// set.
				if (password != null) {
					if (keepLoggedIn) {
						credentialsTO.setPassword(password);
					} else {
						credentialsTO.setToken(tokenPermission);
					}
				}
				// The account type follows the last login's demo flag, so a saved session
				// reconnects to the same kind of account.
				credentialsTO.setAccountType(isLastLoginDemo()
						? AccountTypeEnum.DEMO_ACCOUNT
						: AccountTypeEnum.REAL_ACCOUNT);
				credentialsTO.setTradingAccountId(getTradingAccountId());
				// The credentials are marked read-only only after every field has been filled.
				credentialsTO.setReadOnly();
				return credentialsTO;
			}
			return CosmosCredentialsTO.EMPTY;
		}

		public String getTradingAccountId() {
			return tradingAccountId;
		}

		public boolean isKeepLoggedIn() {
			return keepLoggedIn;
		}

		public boolean isLastLoginDemo() {
			return lastLoginDemo;
		}

		@Override
		protected String resolveTokenPermissionIfNeeded(CredentialsTO credentialsTO,
		                                                AuthResultTO authResultTO) {
			// The cast assumes the credentials are CosmosCredentialsTO. The demo flag is saved
			// before the token is resolved, so it is recorded on every successful authentication.
			boolean isDemo = ((CosmosCredentialsTO) credentialsTO)
					.getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT);
			setLastLoginDemo(isDemo);
			// Returns no token when the user stays logged in, since the password is kept instead.
			// Otherwise it returns the "auth_token" permission from the auth result.
			return keepLoggedIn
					? null
					: authResultTO.getData().getPermissions().lookup("auth_token");
		}

		/**
		 * Updates the field and writes it with commit, which saves the preference synchronously
		 * before returning.
		 */
		public void setKeepLoggedIn(boolean keepLoggedIn) {
			this.keepLoggedIn = keepLoggedIn;
			getApp().getDefaultSharedPreferences()
					.edit()
					.putBoolean(KEEP_LOGGED_IN, keepLoggedIn)
					.commit();
		}

		public void setLastLoginDemo(boolean lastLoginDemo) {
			getApp().getDefaultSharedPreferences()
					.edit()
					.putBoolean(LAST_ACCOUNT_TYPE, this.lastLoginDemo = lastLoginDemo)
					.commit();
		}

		public void setTradingAccountId(String accountId) {
			// The id is held only in memory and is not persisted, so it resets to an empty string
			// with each new instance.
			this.tradingAccountId = accountId;
		}

	}

	/**
	 * OrderViewHelperExtended implementation that uses the Cosmos order view helper.
	 */
	public static class CosmosOrderViewHelperImpl extends VendorFactoryBase.BaseOrderViewHelperImpl {

		@Override
		protected OrderViewHelper newOrderViewHelper() {
			return new CosmosOrderViewHelper();
		}
	}

	/**
	 * Receives the tick time from the TimeHandler for listeners registered through
	 * subscribeTimeTick.
	 */
	public interface TimeTickListener {
		void onTimeTick(long tickTime);
	}

	public static final String PREF_KEY_MANDATORY_UPDATE_LINK = "PREF_KEY_MANDATORY_UPDATE_LINK";
	public static final String PREF_KEY_SHOULD_BE_MANDATORY_UPDATED = "PREF_KEY_SHOULD_BE_MANDATORY_UPDATED";
	public static final String PREF_KEY_SHOW_MT4_POPUP_PREFIX = "PREF_KEY_SHOW_MT4_POPUP_";
	public static final String PREF_KEY_LATEST_SELECTED_TAB = "PREF_KEY_LATEST_SELECTED_TAB";

	protected TimeHandler timeHandler;
	private String countryCode;
	private String sharedDataHolderId;
	private StateMachineActionPerformer stateMachineActionPerformer;

	public abstract BrandResourceProvider getBrandResourceProvider();
	public abstract BrandSignUpDataProvider getBrandSignUpDataProvider();

	public BrandAnalyticsConfiguration getAnalyticsConfig() {
		return new BrandAnalyticsConfiguration();
	}

	/**
	 * Only the first non-empty country code is kept. Later handshakes leave an existing value
	 * unchanged.
	 */
	private void setCountryCode(String country) {
		if (TextUtils.isEmpty(this.countryCode)) {
			this.countryCode = country;
		}
	}

	@Override
	public void clearEventListeners() {
		super.clearEventListeners();
	}

	@Override
	protected VendorFactory createVendorFactory() {
		return new CosmosVendorFactory(this);
	}

	@Override
	public synchronized void destroy() {
		super.destroy();

		// Without the keep-logged-in choice, the stored account is removed after base teardown,
		// matching what the login info constructor does on the next start.
		if (!getLoginInfo().isKeepLoggedIn()) {
			getLoginInfo().removeAccount();
		}
	}

	@Override
	public CosmosLoginInfo getLoginInfo() {
		return (CosmosLoginInfo) super.getLoginInfo();
	}

	public String getCountryCode() {
		return countryCode;
	}

	@Override
	protected String getFirebaseToken() {
		// Returns an empty string when no token has been stored under this preference key.
		return
			getDefaultSharedPreferences().getString("firebase_instance_token_key", "");
	}

	public MenuConfiguration getMenuConfiguration() {
		return new MenuConfiguration();
	}

	@Override
	protected String getSharedHoldersId() {
		// Falls back to the literal "defaul" whenever the id is null or empty.
		return TextUtils.isEmpty(sharedDataHolderId) ? "defaul" : sharedDataHolderId;
	}

	public StateMachineActionPerformer getStateMachineActionPerformer() {
		return stateMachineActionPerformer;
	}

	public TimeHandler getTimeHandler() {
		return timeHandler;
	}

	@Override
	public CosmosVendorFactory getVendorFactory() {
		return (CosmosVendorFactory) super.getVendorFactory();
	}

	public void initEventsHub() {
		initEventsHub(null);
	}

	@Override
	public boolean isDebugBuild() {
		// Tests the debuggable bit in the package flags. That bit decides the QA or production
		// server and the events hub path.
		return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public boolean isStandaloneApp() {
		// Read from a boolean resource, so each build flavour can switch standalone mode on or off
		// without code changes.
		return getResources().getBoolean(BoolResources.isStandaloneApp);
	}

	@Override
	protected FavoritesManager newFavoritesManager() {
		return new CosmosFavoritesManager(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The time handler must exist before any subscribeTimeTick or unsubscribeTimeTick call,
		// since both use it without a null check.
		timeHandler = new TimeHandler();
		// The events hub starts without a session id. The handshake listener below initialises it
		// again once a session exists.
		initEventsHub();

		// Runs on each handshake change. It re-initialises the events hub with the new session id
		// and offers the response's country code, which is stored only if none is set yet.
		SimpleLiveObjectListener handshakeListener = new SimpleLiveObjectListener() {
			@Override
			public void dataChanged(LiveObject source) {
				HandshakeResponseTO current = (HandshakeResponseTO) source.getCurrent();
				initEventsHub(current);
				setCountryCode(current.getData().lookup("country_code"));
			}
		};

		// Registers the listener with the handshake live object taken from this application's
		// registry.
		HandshakeLO.getInstance(getRegistry()).addLiveObjectListener(handshakeListener);

		// Start the dependency container with the application modules
		KoinApplication builder = KoinAndroidApplication.create(this, Level.NONE);
		// The four dependency modules are registered before Koin starts, so their definitions can
		// be resolved once the container is running. Koin logging is turned off with Level.NONE.
		builder.modules(
				ApplicationModule.getModule(),
				FeatureModule.getModule(),
				CosmosModule.getModule(),
				ServiceModule.getModule()
		);

		ContextFunctionsKt.startKoin(new GlobalContext(), builder);
	}

	public void setStateMachineActionPerformer(StateMachineActionPerformer actionPerformer) {
		this.stateMachineActionPerformer = actionPerformer;
	}

	public void subscribeTimeTick(TimeTickListener listener) {
		timeHandler.addListener(listener);
	}

	public void unsubscribeTimeTick(TimeTickListener listener) {
		timeHandler.removeListener(listener);
	}

	public void initEventsHub(HandshakeResponseTO current) {
		// The events hub path comes from a dev/QA resource on debuggable builds and from a
		// production resource otherwise.
		String customerPath = getString(isDebugBuild()
				? StringResourceIds.events_hub_dev_qa
				: StringResourceIds.events_hub_prod);

		// A null response initialises the hub without a session. A handshake response passes its
		// session id.
		if (current == null) {
			CosmosEventsHub.getInstance().init(this, customerPath);
		} else {
			CosmosEventsHub.getInstance().init(this, customerPath, current.getSessionId());
		}
	}
}
