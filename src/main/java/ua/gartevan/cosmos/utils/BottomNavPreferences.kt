package ua.gartevan.cosmos.utils

import android.content.Context
import com.fenvetro.dxmobile.cosmos.CosmosApplication

/**
 * Every function needs the application context to be CosmosApplication; otherwise saves and clears
 * do nothing and reads return the default. Clearing removes only the HOME and BET destinations, so
 * other TabType keys persist.
 */
object BottomNavPreferences {
    /**
     * Save the id of checked item from bottom navigation bar.
     *
     * @param context Context whose application preferences are used.
     * @param bottomNavigationItemId Id of checked item from bottom navigation bar
     * @see [CosmosApplication.getDefaultSharedPreferences]
     */
    fun saveBottomNavigation(context: Context, bottomNavigationItemId: Int) {
        val cosmosApplication = context.applicationContext as? CosmosApplication
        // apply() writes to disk asynchronously, but the in-memory value is visible to reads in
        // this process at once. The key must match the one read and cleared below.
        cosmosApplication?.defaultSharedPreferences?.edit()?.putInt("bottom_navigation_key", bottomNavigationItemId)?.apply()
    }

    /**
     * @param context Context whose application preferences are used.
     * @param defaultValue Value returned when nothing was saved
     * @return item id value that stored in preferences
     */
    fun getSavedBottomNavigation(context: Context, defaultValue: Int): Int {
        // Returns defaultValue both when nothing was saved and when the context is not
        // CosmosApplication.
        return (context.applicationContext as? CosmosApplication)?.let {
            it.defaultSharedPreferences.getInt("bottom_navigation_key", defaultValue)
        } ?: defaultValue
    }

    /**
     * Clear saved bottom navigation bar item and
     * saved current fragment for each item (home and bet).
     *
     * @param context Context whose application preferences are used.
     * @see [CosmosApplication.getDefaultSharedPreferences]
     */
    fun clearSavedNavigation(context: Context) {
        (context.applicationContext as? CosmosApplication)
                ?.defaultSharedPreferences
                ?.edit()
                ?.remove("bottom_navigation_key")
                ?.remove(TabType.HOME.key)
                ?.remove(TabType.BET.key)
                ?.apply()
    }

    /**
     * Save fragmentId associated with some bottom navigation bar tab
     *
     * @param context Context whose application preferences are used.
     * @param destination specify tab to which trigger the fragment id value that you want to save
     * @param fragmentId value that store in preferences
     */
    fun saveDestination(context: Context, destination: TabType, fragmentId: Int) {
        (context.applicationContext as? CosmosApplication)
                ?.defaultSharedPreferences
                ?.edit()
                ?.putInt(destination.key, fragmentId)
                ?.apply()
    }

    /**
     * @param context Context whose application preferences are used.
     * @return fragmentId value that stored in preferences, 0 if nothing was saved
     */
    fun getSavedDestination(context: Context, destination: TabType): Int {
        return (context.applicationContext as? CosmosApplication)?.let {
            // 0 means nothing saved, so a stored fragment id of 0 cannot be told apart from an
            // absent one.
            it.defaultSharedPreferences.getInt(destination.key, 0)
        } ?: 0
    }
}
