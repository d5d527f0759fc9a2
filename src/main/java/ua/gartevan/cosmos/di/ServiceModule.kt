/*
 * Defines a Koin module of eleven singletons, each registered under an interface type that callers
 * inject; Koin builds each one on first request and then reuses it. Every get() is resolved from
 * the Koin graph by the constructor parameter's type, so the definitions it needs must be loaded
 * with this module. The two JvmName annotations expose it to Java as ServiceModule.getModule().
 */
@file:JvmName("ServiceModule")

package ua.gartevan.cosmos.di

import org.koin.dsl.module
import ua.gartevan.cosmos.repository.AccountRepository
import ua.gartevan.cosmos.repository.AccountRepositoryImpl
import ua.gartevan.cosmos.repository.BaseDataRepository
import ua.gartevan.cosmos.repository.BaseDataRepositoryImpl
import ua.gartevan.cosmos.repository.FavoritesRepository
import ua.gartevan.cosmos.repository.FeedRepository
import ua.gartevan.cosmos.repository.FeedRepositoryImpl
import ua.gartevan.cosmos.repository.InstrumentSearchRepository
import ua.gartevan.cosmos.repository.InstrumentSearchSource
import ua.gartevan.cosmos.repository.ListRepository
import ua.gartevan.cosmos.repository.ListRepositoryImpl
import ua.gartevan.cosmos.repository.OrdersRepository
import ua.gartevan.cosmos.repository.OrdersSource
import ua.gartevan.cosmos.repository.PositionsRepository
import ua.gartevan.cosmos.repository.PositionsSource
import ua.gartevan.cosmos.repository.QuoteDetailsRepository
import ua.gartevan.cosmos.repository.QuoteDetailsSource
import ua.gartevan.cosmos.repository.TradingInstrumentsRepository
import ua.gartevan.cosmos.repository.UserInfoSource
import ua.gartevan.cosmos.repository.UserInfoSourceImpl
import ua.gartevan.cosmos.repository.UserRepository
import ua.gartevan.cosmos.repository.UserRepositoryImpl

/**
 * The repositories and sources that the view models and the categories manager take, each built
 * once over the ClientRepository of ApplicationModule.
 */
@get:JvmName("getModule")
val ServiceModule = module {
    single<AccountRepository> { AccountRepositoryImpl(get()) }
    single<BaseDataRepository> { BaseDataRepositoryImpl(get()) }
    single<UserInfoSource> { UserInfoSourceImpl(get()) }
    single<UserRepository> { UserRepositoryImpl(get()) }
    single<ListRepository> { ListRepositoryImpl(get()) }
    single<FeedRepository> { FeedRepositoryImpl(get()) }
    // Injection must ask for PositionsSource, because the single is bound only to that type and
    // not to PositionsRepository; orders, search, quote details and favorites follow the same
    // split.
    single<PositionsSource> { PositionsRepository(get()) }
    single<OrdersSource> { OrdersRepository(get()) }
    single<InstrumentSearchSource> { InstrumentSearchRepository(get()) }
    // Each get() fills one parameter by its own type; a type that is not defined fails when this
    // single is first built.
    single<QuoteDetailsSource> { QuoteDetailsRepository(get(), get()) }
    single<TradingInstrumentsRepository> { FavoritesRepository(get(), get()) }
}
