package ua.gartevan.cosmos.ui.menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerAdapter.ExpandableType

/**
 * An empty children list hides the arrow. The label is a localization key.
 */
data class MenuParentItem(
        val label: String,
        val id: String,
        override val children: List<MenuChildItem>,
        var startFlow: Boolean = false,
        @DrawableRes var resIdIcon: Int? = null,
        @ColorRes var resIdTextColor: Int? = null
) : ExpandableType<MenuChildItem>()
