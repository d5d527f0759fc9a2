package ua.gartevan.cosmos.ui.menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The title is a localization key. The tag is passed to the listener.
 */
data class MenuChildItem(
        val title: String,
        var description: String? = null,
        var isDefaultFeature: Boolean = false,
        @DrawableRes var icon: Int? = null,
        @ColorRes var color: Int? = null,
        val tag: String
)
