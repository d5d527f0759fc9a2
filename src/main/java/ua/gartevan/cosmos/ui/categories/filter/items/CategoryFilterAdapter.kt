/*
 * Shows category filter groups and their child entries as an expandable list, using data-binding
 * rows on top of ExpandableRecyclerViewAdapter. Group rows are bound to CategoryFilterItem and
 * child rows to CategoryFilterChildItem. A child row is highlighted when its path equals the
 * selected path it carries; otherwise it gets back the default colors saved when its holder was
 * created. Tapping a group rebinds it and turns its arrow. Tapping a child collapses the groups
 * and passes that child's path to the listener.
 */
package ua.gartevan.cosmos.ui.categories.filter.items

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.resources.Attr
import app.databinding.CategoryFilterExpandableItemBinding
import app.databinding.CategoryFilterItemBaseBinding
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerViewAdapter
import ua.gartevan.cosmos.utils.resolveColorFromAttr

/**
 * The adapter starts with an empty list and vertical orientation, and the context is kept for
 * resolving theme colors when a row is highlighted.
 */
class CategoryFilterAdapter(
    private val context: Context,
    private val categoryFilterItemClickListener: OnChildClickListener
) :
    ExpandableRecyclerViewAdapter<
            CategoryFilterChildItem,
            CategoryFilterItem,
            CategoryFilterAdapter.ExpandableViewHolder,
            CategoryFilterAdapter.ChildViewHolder
            >(ArrayList(), ExpandableRecyclerViewAdapter.Orientation.VERTICAL) {

    // Receives the category path of the child row the user tapped.
    interface OnChildClickListener {

        fun onChildSelected(childCategoryPath: String)

    }

    class ExpandableViewHolder(view: View) :
        ExpandableRecyclerViewAdapter.ExpandableViewHolder(view)

    class ChildViewHolder(view: View) : ExpandableRecyclerViewAdapter.ChildViewHolder(view) {
        /**
         * These hold the background and text colors as inflated, so a recycled row that was
         * highlighted can be put back to its unselected look.
         */
        var defaultBackground: Drawable? = null
        var defaultTitleColors: ColorStateList? = null
    }

    override fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder,
        expandedChildItem: CategoryFilterChildItem,
        expandedItem: CategoryFilterItem,
        position: Int
    ) {
        val binding =
            DataBindingUtil.getBinding<CategoryFilterExpandableItemBinding>(childViewHolder.view)
        binding?.setItem(expandedChildItem)

        // Both branches are needed because holders are recycled: without the else branch, a row
        // reused for an unselected child would keep the highlight. If no binding is found, the row
        // is left unchanged.
        if (expandedChildItem.childCategoryPath == expandedChildItem.selectedChildPath && binding != null) {
            applySelectedColors(binding)
        } else if (binding != null) {
            binding.container.background = childViewHolder.defaultBackground
            binding.title.setTextColor(childViewHolder.defaultTitleColors)
        }
        // Applies the new item right away, so the row is correct before it is drawn rather than on
        // the next frame.
        binding?.executePendingBindings()
    }

    override fun onBindExpandableViewHolder(
        parentViewHolder: ExpandableViewHolder,
        expandableItem: CategoryFilterItem,
        position: Int
    ) {
        val binding =
            DataBindingUtil.getBinding<CategoryFilterItemBaseBinding>(parentViewHolder.view)
        binding?.setItem(expandableItem)
        binding?.executePendingBindings()
    }

    override fun onCreateChildViewHolder(child: ViewGroup, position: Int): ChildViewHolder {
        val binding = CategoryFilterExpandableItemBinding.inflate(
            LayoutInflater.from(child.context),
            child,
            false
        )
        return ChildViewHolder(binding.root).apply {
            // This holder is new and nothing has been highlighted yet, so these are the layout's
            // own defaults.
            defaultBackground = binding.container.background
            defaultTitleColors = binding.title.textColors
        }
    }

    override fun onCreateExpandableViewHolder(parent: ViewGroup, position: Int): ExpandableViewHolder {
        val binding =
            CategoryFilterItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ExpandableViewHolder(binding.root)
    }

    override fun onExpandableItemClick(expandableViewHolder: ExpandableViewHolder, expandedItem: CategoryFilterItem) {
        val binding =
            DataBindingUtil.getBinding<CategoryFilterItemBaseBinding>(expandableViewHolder.view)
        // Rebinding makes the bound views show the item's new expanded state.
        binding?.setItem(expandedItem)

        // Rotate the arrow to reflect the expanded state
        val arrow = binding?.arrow
        if (arrow != null) {
            // The arrow turns to an absolute angle, 180 when expanded and 0 when collapsed, so
            // repeated taps toggle it instead of adding to the rotation.
            arrow.animate()
                ?.rotation(if (expandedItem.isExpanded) 180f else 0f)
                ?.start()
        }
    }

    override fun onChildItemClick(
        expandableViewHolder: ExpandableViewHolder,
        expandedViewHolder: ChildViewHolder,
        expandedChildItem: CategoryFilterChildItem,
        expandedItem: CategoryFilterItem
    ) {
        // Collapses the groups before reporting the selection.
        collapseAll(false)
        categoryFilterItemClickListener.onChildSelected(expandedChildItem.childCategoryPath)
    }

    override fun isSingleExpandMode(): Boolean {
        return true
    }

    // Resolves both colors from the current theme each time a selected row is bound.
    private fun applySelectedColors(binding: CategoryFilterExpandableItemBinding) {
        val colorSelectedChild =
            context.resolveColorFromAttr(Attr.default_list_selected_child_color)
        binding.container.background = ColorDrawable(colorSelectedChild)
        val colorAccent = context.resolveColorFromAttr(Attr.colorAccent)
        binding.title.setTextColor(colorAccent)
    }
}
