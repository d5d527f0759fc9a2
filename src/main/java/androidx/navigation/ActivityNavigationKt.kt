@file:JvmName("ActivityNavigationKt")

package androidx.navigation

import android.app.Activity

/** @see Navigation.findNavController
 */
public inline fun Activity.findNavController(viewId: Int): NavController =
    Navigation.findNavController(this, viewId)
