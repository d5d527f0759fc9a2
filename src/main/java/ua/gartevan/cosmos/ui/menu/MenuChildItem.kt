package ua.gartevan.cosmos.ui.menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The label is a localization key. The id is passed to the listener.
 */
data class MenuChildItem(
        val label: String,
        var value: String? = null,
        var startFlow: Boolean = false,
        @DrawableRes var resIdIcon: Int? = null,
        @ColorRes var resIdTextColor: Int? = null,
        val id: String
)
