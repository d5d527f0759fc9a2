/*
 * Registers Koin factories for the app's view models. Each factory pulls shared dependencies from
 * the container with get() when the view model is first created. Per-screen values come from the
 * caller's parametersOf(...) and are destructured in the lambda header. The JvmName annotation
 * lets Java code reach the top-level module property through a class named CosmosModule instead of
 * the default CosmosModuleKt.
 */
@file:JvmName("CosmosModule")

package ua.gartevan.cosmos.di

import android.app.Application
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.InternalCampaignsDataViewModel
import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.gartevan.cosmos.deeeplinks.CosmosDeeplinksViewModel
import ua.gartevan.cosmos.campaign.CampaignHelper
import ua.gartevan.cosmos.campaign.InternalCampaignsViewModel
import ua.gartevan.cosmos.api.result.CategoriesTreeDataManager
import ua.gartevan.cosmos.repository.AccountRepository
import ua.gartevan.cosmos.repository.BaseDataRepository
import ua.gartevan.cosmos.repository.FeedRepository
import ua.gartevan.cosmos.repository.InstrumentSearchSource
import ua.gartevan.cosmos.repository.OrdersSource
import ua.gartevan.cosmos.repository.PositionsSource
import ua.gartevan.cosmos.repository.QuoteDetailsSource
import ua.gartevan.cosmos.repository.TradingInstrumentsRepository
import ua.gartevan.cosmos.repository.UserInfoSource
import ua.gartevan.cosmos.repository.UserRepository
import ua.gartevan.cosmos.events.ActivityEventListener
import ua.gartevan.cosmos.banner.BannerViewModel
import ua.gartevan.cosmos.ui.login.authorized.AuthorizedUserViewModel
import ua.gartevan.cosmos.pendingbonus.PendingBonusViewModel
import ua.gartevan.cosmos.login.DialogsController
import ua.gartevan.cosmos.ui.bet.orders.OrdersListViewModel
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyViewModel
import ua.gartevan.cosmos.ui.bet.tour.PositionsTourViewModel
import ua.gartevan.cosmos.ui.categories.CategoriesViewModel
import ua.gartevan.cosmos.ui.categories.filter.CategoryFilterViewModel
import ua.gartevan.cosmos.ui.categories.tabs.CategoryTabsViewModel
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbarViewModel
import ua.gartevan.cosmos.ui.feeds.FeedsViewModel
import ua.gartevan.cosmos.ui.feeds.commentary.CommentaryViewModel
import ua.gartevan.cosmos.ui.feeds.news.NewsViewModel
import ua.gartevan.cosmos.ui.home.HomeViewModel
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsViewModel
import ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel
import ua.gartevan.cosmos.ui.instrument.details.orders.InstrumentOrdersList
import ua.gartevan.cosmos.ui.instrument.details.positions.InstrumentPositionsList
import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListViewModel
import ua.gartevan.cosmos.ui.instrument.grid.watchlist.WatchlistViewModel
import ua.gartevan.cosmos.ui.menu.MenuViewModel
import ua.gartevan.cosmos.ui.search.SearchViewModel

/**
 * The module must be loaded into Koin before any of these view models is requested. Each get() is
 * resolved only when a factory runs, so a missing binding fails at that view model's creation
 * rather than at startup.
 */
val module: Module = module {
    // A viewModel definition goes through the Android ViewModelProvider, so a screen that asks
    // again for this type gets the same instance until its owner is cleared.
    viewModel<ExpandableToolbarViewModel> {
        val cosmos = get<CosmosApplication>()
        val account = get<AccountRepository>()
        val baseData = get<BaseDataRepository>()

        ExpandableToolbarViewModel(cosmos, account, baseData)
    }
    // The four parameters are positional: callers must pass the instrument type, the category id
    // array, the filter and the retry flag in exactly this order and with these types, or creation
    // fails. They are read only on the first creation for an owner, and later requests with other
    // values get the cached instance.
    viewModel<InstrumentListViewModel> { (instrumentsType: TradingInstrumentsTypeEnum, categoryId: Array<String>, filter: String, retryOnInitialDataFailure: Boolean) ->
        val repository = get<TradingInstrumentsRepository>()
        val application = get<CosmosApplication>()

        InstrumentListViewModel(repository, application, instrumentsType, categoryId, filter, retryOnInitialDataFailure)
    }

    viewModel<WatchlistViewModel> {
        val repository = get<TradingInstrumentsRepository>()
        val application = get<CosmosApplication>()

        WatchlistViewModel(repository, application)
    }


    // The two get() calls run in argument order, but neither depends on the other, so the order
    // does not matter.
    viewModel<HomeViewModel> {
        HomeViewModel(get<CategoriesTreeDataManager>(), get<CosmosApplication>())
    }

    // The date-time helper and the event listener are not resolved from the container, so every
    // caller has to supply both, helper first.
    viewModel<BannerViewModel> { (dateTimeHelper: DateTimeViewHelper, contentListener: ActivityEventListener) ->
        val cosmos = get<CosmosApplication>()
        val userInfo = get<UserInfoSource>()

        BannerViewModel(cosmos, userInfo, dateTimeHelper, contentListener)
    }

    // The listener comes before the dialogs controller in parametersOf. The constructor takes them
    // after the three container-resolved dependencies.
    viewModel<AuthorizedUserViewModel> { (activityEventListener: ActivityEventListener, dialogsController: DialogsController) ->
        val cosmos = get<CosmosApplication>()
        val userRepository = get<UserRepository>()
        val categoriesManager = get<CategoriesTreeDataManager>()

        AuthorizedUserViewModel(cosmos, userRepository, categoriesManager, activityEventListener, dialogsController)
    }

    viewModel<PositionsListViewModel> {
        val source = get<PositionsSource>()
        val cosmos = get<CosmosApplication>()

        PositionsListViewModel(source, cosmos)
    }

    viewModel<OrdersListViewModel> {
        val source = get<OrdersSource>()
        val cosmos = get<CosmosApplication>()

        OrdersListViewModel(source, cosmos)
    }

    // SearchViewModel and CosmosDeeplinksViewModel both resolve InstrumentSearchSource, so they
    // use whatever scope that binding has, shared or fresh.
    viewModel<SearchViewModel> {
        val cosmos = get<CosmosApplication>()
        val instrumentsSource = get<InstrumentSearchSource>()

        SearchViewModel(cosmos, instrumentsSource)
    }

    viewModel<CategoriesViewModel> {
        val categoriesManager = get<CategoriesTreeDataManager>()

        CategoriesViewModel(categoriesManager)
    }

    // The single categoryId parameter selects which branch of the categories tree the tabs show;
    // it must be a String, not the Array used by InstrumentListViewModel.
    viewModel<CategoryTabsViewModel> { (categoryId: String) ->
        val categoriesManager = get<CategoriesTreeDataManager>()

        CategoryTabsViewModel(categoriesManager, categoryId)
    }

    // It takes the same categoryId parameter as the tabs factory above, plus the application.
    viewModel<CategoryFilterViewModel> { (categoryId: String) ->
        val application = get<CosmosApplication>()
        val categoriesManager = get<CategoriesTreeDataManager>()

        CategoryFilterViewModel(application, categoriesManager, categoryId)
    }

    viewModel<CosmosDeeplinksViewModel> {
        val cosmos = get<CosmosApplication>()
        val instrumentsSource = get<InstrumentSearchSource>()
        val accountRepository = get<AccountRepository>()
        val baseData = get<BaseDataRepository>()

        CosmosDeeplinksViewModel(cosmos, instrumentsSource, accountRepository, baseData)
    }

    viewModel<PositionsTourViewModel> {
        val cosmos = get<CosmosApplication>()

        PositionsTourViewModel(cosmos)
    }

    viewModel<BetProxyViewModel> {
        val cosmos = get<CosmosApplication>()

        BetProxyViewModel(cosmos)
    }

    // Callers pass the dialogs controller first and the campaign helper second; both are then
    // forwarded after the application.
    viewModel<InternalCampaignsViewModel> { (dialogsController: DialogsController, campaignHelper: CampaignHelper) ->
        val cosmos = get<CosmosApplication>()

        InternalCampaignsViewModel(cosmos, dialogsController, campaignHelper)
    }

    viewModel<PendingBonusViewModel> {
        val cosmos = get<CosmosApplication>()

        PendingBonusViewModel(cosmos)
    }

    // The parameter order here (symbol, then chart period) matches the constructor's first two
    // arguments, and the container-resolved sources follow them.
    viewModel<InstrumentDetailsViewModel> { (instrumentSymbol: String, chartPeriod: ChartAggregationPeriodEnum) ->
        val instrumentDetailsSource = get<QuoteDetailsSource>()
        val cosmos = get<CosmosApplication>()
        val instrumentsRepository = get<TradingInstrumentsRepository>()

        InstrumentDetailsViewModel(instrumentSymbol, chartPeriod, instrumentDetailsSource, cosmos, instrumentsRepository)
    }


    viewModel<StatisticsViewModel> {
        val cosmos = get<CosmosApplication>()
        StatisticsViewModel(cosmos)
    }

    // The parameters arrive as symbol, params, interval but are passed to the constructor last,
    // after the three resolved dependencies, so the two orderings differ.
    viewModel<InstrumentChartViewModel> { (initialSymbol: String, symbolParams: SymbolDetailsParamsTO, initialInterval: ChartAggregationPeriodEnum) ->
        val cosmos = get<CosmosApplication>()
        val repository = get<BaseDataRepository>()
        val instrumentDetailsSource = get<QuoteDetailsSource>()

        InstrumentChartViewModel(cosmos, repository, instrumentDetailsSource, initialSymbol, symbolParams, initialInterval)
    }


    // This is scoped to one instrument: the symbol parameter narrows the shared PositionsSource to
    // that instrument's positions.
    viewModel<InstrumentPositionsList> { (instrumentSymbol: String) ->
        val source = get<PositionsSource>()
        val cosmos = get<CosmosApplication>()

        InstrumentPositionsList(source, cosmos, instrumentSymbol)
    }

    // This mirrors the positions factory above, with OrdersSource and the same single symbol
    // parameter.
    viewModel<InstrumentOrdersList> { (instrumentSymbol: String) ->
        val source = get<OrdersSource>()
        val cosmos = get<CosmosApplication>()

        InstrumentOrdersList(source, cosmos, instrumentSymbol)
    }

    // CommentaryViewModel and NewsViewModel both build on FeedRepository and take no caller
    // parameters.
    viewModel<CommentaryViewModel> {
        val repository = get<FeedRepository>()

        CommentaryViewModel(repository)
    }

    viewModel<NewsViewModel> {
        val repository = get<FeedRepository>()

        NewsViewModel(repository)
    }

    viewModel<FeedsViewModel> {
        val cosmos = get<CosmosApplication>()

        FeedsViewModel(cosmos)
    }

    viewModel<MenuViewModel> {
        val cosmos = get<CosmosApplication>()
        val baseData = get<BaseDataRepository>()

        MenuViewModel(cosmos, baseData)
    }

    // Unlike every other factory here, this one resolves the plain Application type, so the
    // container must also expose an Application binding, not only CosmosApplication.
    viewModel<InternalCampaignsDataViewModel> {
        val application = get<Application>()

        InternalCampaignsDataViewModel(application)
    }
}
