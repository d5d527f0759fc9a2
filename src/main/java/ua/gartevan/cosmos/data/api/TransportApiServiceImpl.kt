/*
 * Adapts registry-backed live objects and callback-style actions into coroutine APIs for the rest
 * of the app. Continuous data such as orders, positions, account, quotes, user info, the
 * watchlist, symbol details and trading instruments comes out as callbackFlows. Each one registers
 * a listener on a live object taken from app.registry, usually pushes the current value at once
 * when that object is already up to date, and removes the listener in awaitClose when the
 * collector cancels. One-shot requests execute an action and suspend in suspendCoroutine until a
 * listener resumes the continuation; some wrap that single result in a flow that emits once.
 * Fire-and-forget methods run actions whose callbacks write into DataHolderProvider holders and
 * return nothing.
 */
package ua.gartevan.cosmos.data.api

import android.text.TextUtils
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.order.BasketInstrumentsResponseTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse
import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmarket.client.model.lo.OrdersLO
import com.fenvetro.dxmarket.client.model.lo.PositionsLO
import com.fenvetro.dxmarket.client.model.lo.QuotesLO
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.quote.InstrumentsRequestAction
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.actions.BasketInstrumentsAction
import com.fenvetro.dxmobile.cosmos.actions.DepositAmountsAction
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpInfoAction
import com.fenvetro.dxmobile.cosmos.model.CategoriesTreeAction
import com.fenvetro.dxmobile.cosmos.platform.timezones.actions.GetTimeZonesAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryDetailsAction
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetCommentaryListAction
import com.fenvetro.dxmobile.cosmos.rest.commentary.actions.GetNewsListAction
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesRequestAction
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.AccountClassificationAction
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.dxmobile.cosmos.util.ListUtil
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.dxmobile.markets.model.push.actions.UpdatePushNotificationDataAction
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ua.gartevan.cosmos.api.result.BaseDataManager
import ua.gartevan.cosmos.api.result.RestResult
import ua.gartevan.cosmos.ui.feeds.FeedItemModel
import ua.gartevan.cosmos.utils.DataHolderProvider

/**
 * The UNCHECKED_CAST suppression covers the Continuation casts to RestResult<Any?> in fetchFeed,
 * fetchFeedItem and fetchCommentaryList.
 */
@Suppress("EXPERIMENTAL_API_USAGE", "UNCHECKED_CAST")
class TransportApiServiceImpl(val app: CosmosApplication) : BaseDataManager(), ClientRepository {

    /**
     * Returns null whenever app.account has a blank accountCode, whether empty or whitespace only,
     * and returns that same account object otherwise.
     */
    override fun getAccount(): AccountTO? {
        return if (app.account.accountCode.isNotBlank()) {
            app.account
        } else {
            null
        }
    }

    /**
     * Reads the current snapshot without checking isUpToDate, so it may be stale; fetchUserInfo
     * waits for an up-to-date value instead.
     */
    override fun getUserInfo(): UserInfoResponse {
        return UserInfoLO.getInstance(app.registry).userInfo
    }

    /**
     * The listener is added before the isUpToDate check. flowOn(Dispatchers.IO) moves this
     * producer block onto the IO dispatcher, while collection stays in the caller's context.
     */
    override fun observeOrders() = callbackFlow<List<OrderTO>> {
        val listener = OrdersListener(this)
        val ordersLO = OrdersLO.getInstance(app.registry)
        ordersLO.addLiveObjectListener(listener)
        if (ordersLO.isUpToDate) {
            // Calling dataChanged by hand gives a new collector the current orders without waiting
            // for the next change notification.
            listener.dataChanged(ordersLO)
        }
        // awaitClose keeps the producer running until the collector cancels. Removing the listener
        // here stops the live object from calling into a closed flow.
        awaitClose {
            ordersLO.removeLiveObjectListener(listener)
        }
    }.flowOn(Dispatchers.IO)

    override fun requestStateMachineUpdate() {
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
    }

    override fun sendPushNotificationData() {
        val data = app.pushNotificationData
        // TextUtils.isEmpty treats both null and "" as empty, so nothing is sent until a push app
        // id exists.
        if (!TextUtils.isEmpty(data.pushAppId)) {
            // Nothing here waits for the action to finish; the call returns as soon as execute is
            // issued.
            UpdatePushNotificationDataAction(AndroidActionData(app, FifoUIEventPerformer()), NoOpLiveObjectListener())
                    .setPushNotificationData(data)
                    .execute()
        }
    }

    override fun syncFavorites(instruments: List<String>?) {
        // observeTradingInstruments passes null here to request a sync without supplying an
        // instrument list.
        app.globalFavoritesManager.syncFavorites(instruments, app)
    }

    /**
     * Same register, push-if-current and remove-on-close pattern as observeOrders. There is no
     * flowOn here, so the producer runs in the collector's context.
     */
    override fun observeUserInfo() = callbackFlow<UserInfoResponse> {
        val ui = UserInfoLO.getInstance(app.registry)
        val listener = UserInfoResponseListener(this)
        ui.addLiveObjectListener(listener)
        if (ui.isUpToDate) {
            listener.dataChanged(ui)
        }
        awaitClose {
            ui.removeLiveObjectListener(listener)
        }
    }

    override fun observePositions() = callbackFlow<List<PositionTO>> {
        val positions = PositionsLO.getInstance(app.registry)
        val listener = PositionsListener(this)
        positions.addLiveObjectListener(listener)
        if (positions.isUpToDate) {
            listener.dataChanged(positions)
        }
        awaitClose {
            positions.removeLiveObjectListener(listener)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits exactly one SignUpInfoResponse and then completes. Collection suspends until
     * SignUpInfoListener resumes the continuation.
     */
    override fun observeSignUpInfo() = flow<SignUpInfoResponse> {
        val result = suspendCoroutine<SignUpInfoResponse> { cont ->
            MarketsSignUpInfoAction(app, null, SignUpInfoListener(cont)).execute()
        }
        withContext(Dispatchers.Main) {
            emit(result)
        }
    }

    /**
     * Runs the action from the IO dispatcher, and the caller resumes with the categories tree
     * delivered by the listener.
     */
    override suspend fun fetchCategoriesTree(): ListTO<*> = withContext(Dispatchers.IO) {
        // Suspends until CategoriesTreePathListener resumes the continuation, which must happen
        // exactly once.
        suspendCoroutine<ListTO<*>> { cont ->
            CategoriesTreeAction(AndroidActionData(app, FifoUIEventPerformer()), CategoriesTreePathListener(cont))
                .execute()
        }
    }

    /**
     * Asks for a deposit URL with the DEPOSIT_BONUS request type. Like observeSignUpInfo, the flow
     * emits the single result once and completes.
     */
    override fun observeDepositUrl() = flow<DepositUrlResponseTO> {
        val result = suspendCoroutine<DepositUrlResponseTO> { cont ->
            val listener = DepositUrlListener(cont).addListener(MultiLiveObjectListener())

            CosmosDepositUrlAction(
                app,
                FifoUIEventPerformer(),
                DepositBonusRequestTypeEnum.DEPOSIT_BONUS,
                listener
            ).execute()
        }
        withContext(Dispatchers.Main) {
            emit(result)
        }
    }

    /**
     * Fire-and-forget: the callback stores the response's time zones in the shared time zones
     * holder. The cast throws ClassCastException if the live object's current value is not a
     * TimeZonesResponse.
     */
    override fun fetchTimeZones() {
        GetTimeZonesAction(app, object : MultiLiveObjectListener() {
            override fun dataChangedImpl(liveObject: LiveObject) {
                val r = liveObject.current as TimeZonesResponse
                DataHolderProvider.getTimeZonesDataHolder(app).updateTimeZones(r.timeZones)
            }
        }).execute()
    }

    /**
     * Picks the trading live object for the given type. The collector then receives its instrument
     * lists for as long as it stays subscribed.
     */
    override fun observeInstruments(
        type: TradingInstrumentsTypeEnum,
        instrumentSymbols: Array<String>
    ) = callbackFlow<List<TradingInstrumentItemTO>> {
        val registry = app.registry
        val trading = MyTradingUtils.getTradingLO(registry, type)
        // An empty array leaves the live object's existing instrument set untouched. Passing two
        // symbols replaces the set with two InstrumentTO objects whose only populated field is
        // symbol.
        if (instrumentSymbols.isNotEmpty()) {
            trading.setInstruments(ListTO<InstrumentTO>(instrumentSymbols.map { name ->
                InstrumentTO().apply {
                    symbol = name
                }
            }))
        }
        val listener = TradingInstrumentsListener(this)
        trading.addLiveObjectListener(listener)
        if (trading.isUpToDate) {
            listener.dataChanged(trading)
        }
        awaitClose {
            trading.removeLiveObjectListener(listener)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Suspends until ContinuationFinishListener reports that parsing of the localizations has
     * finished, then returns Unit.
     */
    override suspend fun fetchLocalizations() = withContext(Dispatchers.IO) {
        suspendCoroutine<Unit> { cont ->
            GetLocalizationsAction(app)
                .withParseFinishListener(ContinuationFinishListener(cont))
                .execute()
        }
    }

    /**
     * Hands out the registry's AccountLO itself, for callers that need the live object rather than
     * an AccountTO flow.
     */
    override fun getAccountModel(): AccountLO {
        return AccountLO.getInstance(app.registry)
    }

    /**
     * One-shot flow with the same shape as observeDepositUrl: the action's listener resumes with
     * the deposit amounts, which are emitted once.
     */
    override fun observeDepositAmounts() = flow<DepositAmountsResponse> {
        val result = suspendCoroutine<DepositAmountsResponse> { cont ->
            val listener = DepositAmountsListener(cont).addListener(MultiLiveObjectListener())
            DepositAmountsAction(app, null, listener).execute()
        }
        withContext(Dispatchers.Main) {
            emit(result)
        }
    }

    /**
     * There is no isUpToDate check here, so the collector sees nothing until QuotesLO next
     * notifies.
     */
    override fun observeQuotes(instrumentTO: InstrumentTO) = callbackFlow<ListTO<*>> {
        val quotes = QuotesLO.getInstance(app.registry)
        val listener = QuotesListener(this)
        quotes.addLiveObjectListener(listener)
        // setInstruments runs after the listener is registered. awaitClose does not reset it, so
        // the instrument stays set after cancellation.
        quotes.setInstruments(ListUtil.createListOf(instrumentTO))
        awaitClose {
            quotes.removeLiveObjectListener(listener)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fire-and-forget: the callback stores the response's baskets in the basket instruments
     * holder. It casts the current value to BasketInstrumentsResponseTO, just as fetchTimeZones
     * casts its own.
     */
    override fun fetchBasketInstruments() {
        BasketInstrumentsAction(app, null, object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                val r = liveObject.current as BasketInstrumentsResponseTO
                DataHolderProvider.getBasketInstrumentsDataHolder(app).setBasketInstruments(r.baskets)
            }
        }).execute()
    }

    /**
     * Streams AccountTO updates with the same subscribe, push-if-current and unsubscribe-on-close
     * sequence as observeOrders.
     */
    override fun observeAccount() = callbackFlow<AccountTO> {
        val accountLO = AccountLO.getInstance(app.registry)
        val listener = AccountListener(this)
        accountLO.addLiveObjectListener(listener)
        if (accountLO.isUpToDate) {
            listener.dataChanged(accountLO)
        }
        awaitClose {
            accountLO.removeLiveObjectListener(listener)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Streams the InstrumentsLO content as raw ListTO values, using the same listener lifecycle as
     * the other observe methods.
     */
    override fun observeWatchlist() = callbackFlow<ListTO<*>> {
        val instrumentsLO = InstrumentsLO.getInstance(app.registry)
        val listener = InstrumentsListener(this)
        instrumentsLO.addLiveObjectListener(listener)
        if (instrumentsLO.isUpToDate) {
            listener.dataChanged(instrumentsLO)
        }
        awaitClose {
            instrumentsLO.removeLiveObjectListener(listener)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * The continuation is cast to Continuation<RestResult<Any?>> so the listener can resume it.
     * This data manager is also passed to the listener.
     */
    override suspend fun fetchFeed(): RestResult<List<FeedItemModel>> = suspendCoroutine { cont ->
        GetNewsListAction(DefaultRequestContext(app), FeedItemListRestListenerCopy(cont as Continuation<RestResult<Any?>>, this)).execute()
    }

    /**
     * itemId goes both to the listener and to the action as the commentary id to fetch.
     */
    override suspend fun fetchFeedItem(itemId: String): RestResult<FeedItemModel> = suspendCoroutine { cont ->
        GetCommentaryDetailsAction(DefaultRequestContext(app), FeedItemRestListener(cont as Continuation<RestResult<Any?>>, this, itemId))
            .addCommentaryId(itemId)
            .execute()
    }

    /**
     * Only starts a name-and-description search and returns nothing; results are not delivered
     * through this method.
     */
    override fun searchInstruments(searchText: String) {
        InstrumentsRequestAction(
            InstrumentsSearchTypeEnum.NAME_DESCRIPTION,
            searchText,
            app
        ).execute(null)
    }

    /**
     * Adds symbolParams to the shared MultiQuoteDetailsLO and forwards only the quote details
     * whose id matches symbolParams.id.
     */
    override fun observeSymbolDetails(symbolParams: SymbolDetailsParamsTO) = callbackFlow<SymbolDetailsResultTO> {
        val multiQuoteDetailsLO = MultiQuoteDetailsLO.getInstance(app.registry)
        multiQuoteDetailsLO.addParams(symbolParams)
        val listener = object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                (liveObject as? MultiQuoteDetailsLO)?.getQuoteDetails(symbolParams.id)?.let {
                    // offer does not suspend, and it returns false instead of sending when the
                    // channel cannot take the value.
                    offer(it)
                }
            }
        }
        // Here the current value is pushed before the listener is registered, the reverse of the
        // order used in the other observe methods.
        if (multiQuoteDetailsLO.isUpToDate) {
            listener.dataChanged(multiQuoteDetailsLO)
        }
        multiQuoteDetailsLO.addLiveObjectListener(listener)

        awaitClose {
            multiQuoteDetailsLO.removeLiveObjectListener(listener)
            // Removing the params by id on close stops the shared live object from tracking this
            // symbol once the collector leaves.
            multiQuoteDetailsLO.removeParams(symbolParams.id)
        }
    }

    /**
     * Resumes immediately with the cached userInfo when it is up to date. Otherwise it registers
     * UserInfoUpToDateListener, which holds both the live object and the continuation, and
     * requests a state machine update.
     */
    override suspend fun fetchUserInfo(): UserInfoResponse = suspendCoroutine { cont ->
        val userInfoLO = UserInfoLO.getInstance(app.registry)
        val listener = UserInfoUpToDateListener(userInfoLO, cont)
        if (userInfoLO.isUpToDate) {
            cont.resume(userInfoLO.userInfo)
        } else {
            userInfoLO.addLiveObjectListener(listener)
            requestStateMachineUpdate()
        }
    }

    /**
     * Suspends until BonusesProgressListener resumes the continuation with the pending bonuses
     * progress.
     */
    override suspend fun fetchBonusesProgress(): BonusesProgressResponse = suspendCoroutine { cont ->
        PendingBonusesRequestAction(AndroidActionData(app, FifoUIEventPerformer()), BonusesProgressListener(cont))
            .execute()
    }

    /**
     * Suspends until AccountClassificationListener resumes the continuation with the
     * classification response.
     */
    override suspend fun fetchAccountClassification(): AccountClassificationResponse =
        suspendCoroutine { cont ->
            AccountClassificationAction(app, null, AccountClassificationListener(cont))
                .execute()
        }

    /**
     * performHandshake is the producer block, and it runs on the IO dispatcher.
     */
    override fun observeUpdates() = callbackFlow<Unit> { performHandshake(this@TransportApiServiceImpl) }.flowOn(Dispatchers.IO)

    /**
     * Streams the ORDERED_FAVORITES trading live object. The subscribe and unsubscribe steps are
     * wrapped in action objects that share the same live object, listener and favorites manager.
     */
    override fun observeTradingInstruments() = callbackFlow<List<TradingInstrumentItemTO>> {
        val globalFavoritesManager = app.globalFavoritesManager
        val orderedFavoritesLO = MyTradingUtils.getTradingLO(app.registry, TradingInstrumentsTypeEnum.ORDERED_FAVORITES)
        val favoritesListener = FavoriteInstrumentsListener(this, globalFavoritesManager)
        val subscribeAction = SubscribeFavoritesAction(this, globalFavoritesManager, orderedFavoritesLO, favoritesListener)
        // The sync-state listener receives subscribeAction, the live object and the favorites
        // listener.
        globalFavoritesManager.setSyncStateChangeListener(
            FavoritesSyncStateListener(subscribeAction, orderedFavoritesLO, favoritesListener)
        )
        // Subscribe right away when favorites are synchronized, otherwise request a sync first
        if (globalFavoritesManager.isSynchronized) {
            subscribeAction()
        } else {
            syncFavorites(null)
        }
        // Built with the same live object and listener that subscribeAction uses, so awaitClose
        // undoes the same registration.
        val unsubscribeAction = UnsubscribeFavoritesAction(globalFavoritesManager, orderedFavoritesLO, favoritesListener)

        awaitClose {
            unsubscribeAction()
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Works like fetchFeed, except that it uses GetCommentaryListAction with
     * FeedItemListRestListener in place of GetNewsListAction with FeedItemListRestListenerCopy.
     */
    override suspend fun fetchCommentaryList(): RestResult<List<FeedItemModel>> = suspendCoroutine { cont ->
        GetCommentaryListAction(DefaultRequestContext(app), FeedItemListRestListener(cont as Continuation<RestResult<Any?>>, this)).execute()
    }


}
