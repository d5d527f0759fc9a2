package ua.gartevan.cosmos.ui.menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerAdapter.ExpandableType

/**
 * An empty childItems list hides the arrow. The title is a localization key.
 */
data class MenuParentItem(
        val title: String,
        val tag: String,
        val childItems: List<MenuChildItem>,
        var isDefaultFeature: Boolean = false,
        @DrawableRes var icon: Int? = null,
        @ColorRes var color: Int? = null
) : ExpandableType<MenuChildItem>(){
    override fun getChildren(): List<MenuChildItem> = childItems
}
