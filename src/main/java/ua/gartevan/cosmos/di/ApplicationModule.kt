/*
 * Declares a Koin module of application-wide singletons, with the JvmName annotations fixing the
 * class and getter names that Java code sees.
 */
@file:JvmName("ApplicationModule")

package ua.gartevan.cosmos.di

import com.fenvetro.dxmarket.client.localization.LocalizationService
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ua.gartevan.cosmos.data.api.ClientRepository
import ua.gartevan.cosmos.data.api.TransportApiServiceImpl

@get:JvmName("getModule")
val ApplicationModule = module {
    // The cast throws if the running Application is not a CosmosApplication.
    single<CosmosApplication> { this.androidApplication() as CosmosApplication }
    single<ClientRepository> { TransportApiServiceImpl(get()) }
    single<LocalizationService> { (androidApplication() as CosmosApplication).localizationService }
}
