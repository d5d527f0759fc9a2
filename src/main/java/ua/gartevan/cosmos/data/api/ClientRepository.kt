/*
 * Declares the contract the app uses for account, trading, instrument, deposit, user and feed
 * data, in four call styles. Plain getters return a current value, observe methods return Flows,
 * Unit methods start work without returning a result, and suspend methods return one-shot results.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse
import com.fenvetro.mobtr.api.ListTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.api.result.RestResult
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

interface ClientRepository {

    /**
     * The return type is nullable, so callers must handle a missing account, unlike the non-null
     * getAccountModel.
     */
    fun getAccount(): AccountTO?

    fun getAccountModel(): AccountLO

    fun getUserInfo(): UserInfoResponse

    fun observeAccount(): Flow<AccountTO>

    fun observeWatchlist(): Flow<ListTO<*>>

    fun observePositions(): Flow<List<PositionTO>>

    fun observeOrders(): Flow<List<OrderTO>>

    /**
     * These Unit methods, through searchInstruments, give the caller nothing back.
     */
    fun requestStateMachineUpdate()

    fun sendPushNotificationData()

    fun fetchBasketInstruments()

    fun fetchTimeZones()

    fun observeInstruments(type: TradingInstrumentsTypeEnum, symbols: Array<String>): Flow<List<TradingInstrumentItemTO>>

    fun observeTradingInstruments(): Flow<List<TradingInstrumentItemTO>>

    /**
     * Emits only Unit, so collectors learn that something changed but not what.
     */
    fun observeUpdates(): Flow<Unit>

    fun observeQuotes(instrument: InstrumentTO): Flow<ListTO<*>>

    /**
     * The list parameter is nullable.
     */
    fun syncFavorites(params: List<String>?)

    fun searchInstruments(symbol: String)

    fun observeSymbolDetails(params: SymbolDetailsParamsTO): Flow<SymbolDetailsResultTO>

    suspend fun fetchBonusesProgress(): BonusesProgressResponse

    suspend fun fetchAccountClassification(): AccountClassificationResponse

    suspend fun fetchLocalizations()

    /**
     * A suspend one-shot fetch alongside the plain getUserInfo and the observeUserInfo Flow, all
     * typed UserInfoResponse.
     */
    suspend fun fetchUserInfo(): UserInfoResponse

    fun observeUserInfo(): Flow<UserInfoResponse>

    fun observeDepositAmounts(): Flow<DepositAmountsResponse>

    fun observeDepositUrl(): Flow<DepositUrlResponseTO>

    fun observeSignUpInfo(): Flow<SignUpInfoResponse>

    /**
     * The three feed methods wrap their data in RestResult, while the other suspend fetches return
     * their response types directly.
     */
    suspend fun fetchCommentaryList(): RestResult<List<FeedItemModel>>

    suspend fun fetchFeed(): RestResult<List<FeedItemModel>>

    suspend fun fetchFeedItem(id: String): RestResult<FeedItemModel>

    /**
     * The categories tree ListTO as a single fetch.
     */
    suspend fun fetchCategoriesTree(): ListTO<*>
}
