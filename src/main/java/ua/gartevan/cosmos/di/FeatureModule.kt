/*
 * Registers one CategoriesTreeDataManager singleton, and Koin resolves both constructor arguments
 * by type through get().
 */
@file:JvmName("FeatureModule")

package ua.gartevan.cosmos.di

import org.koin.dsl.module
import ua.gartevan.cosmos.api.result.CategoriesTreeDataManager

@get:JvmName("getModule")
val FeatureModule = module {
    single<CategoriesTreeDataManager> {
        CategoriesTreeDataManager(
            get(),
            get()
        )
    }
}
