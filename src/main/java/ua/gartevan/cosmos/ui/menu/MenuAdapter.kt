/*
 * Shows a two-level menu in an expandable RecyclerView adapter with parent rows of type
 * MenuParentItem and child rows of type MenuChildItem. Each row's label is a localization key,
 * resolved through LocalizationService when the row is bound. Parent rows show an arrow only when
 * they have children, with optional icon and text colour. The expand and expanded bind hooks pass
 * the tapped item's id and startFlow flag to one optional listener.
 */
package ua.gartevan.cosmos.ui.menu

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.client.main.R
import app.databinding.MenuChildItemBinding
import app.databinding.MenuParentItemBinding
import com.fenvetro.dxmarket.client.localization.LocalizationService
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerAdapter
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerAdapter.ExpandableViewHolder
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerAdapter.ExpandedViewHolder
import ua.gartevan.cosmos.utils.expandable.ExpandableRecyclerAdapter.ExpandingDirection

class MenuAdapter(private val localizationService: LocalizationService)
    : ExpandableRecyclerAdapter<MenuChildItem, MenuParentItem, MenuAdapter.ParentViewHolder, MenuAdapter.ChildViewHolder>(
        ArrayList(), ExpandingDirection.VERTICAL) {

    /**
     * Receives the item's id and its startFlow flag; null means no one is told.
     */
    private var listener: ((String, Boolean) -> Unit)? = null

    /**
     * Every parent can be expanded; whether an arrow shows is decided per item in
     * onBindParentViewHolder.
     */
    override fun isExpandable(): Boolean = true

    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val itemBinding = MenuParentItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return ParentViewHolder(itemBinding.root)
    }

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): ChildViewHolder {
        val itemBinding = MenuChildItemBinding.inflate(LayoutInflater.from(child.context),
                child, false)
        return ChildViewHolder(itemBinding.root)
    }

    /**
     * Animates the arrow only for parents with children, but the listener is invoked for every
     * parent, including childless ones.
     */
    override fun onBindExpandableViewHolder(expandableViewHolder: ParentViewHolder,
                                            expandableType: MenuParentItem) {
        // getBinding returns null when the content view has no data binding attached, hence the
        // null-safe calls below.
        val itemBinding = DataBindingUtil.getBinding<MenuParentItemBinding>(expandableViewHolder.getContentView())
        if (expandableType.children.isNotEmpty()) {
            itemBinding.let {
                it?.icon?.rotateArrow(expandableType.isExpanded())
            }
        }
        listener?.invoke(expandableType.id, expandableType.startFlow)
    }

    override fun onBindExpandedViewHolder(
            expandableViewHolder: ParentViewHolder,
            expandedViewHolder: ChildViewHolder,
            expandedType: MenuChildItem,
            expandableType: MenuParentItem) {
        // Reports the child's own id and startFlow, not the parent's.
        listener?.invoke(expandedType.id, expandedType.startFlow)
    }

    override fun onBindParentViewHolder(parentViewHolder: ParentViewHolder,
                                        expandableType: MenuParentItem, position: Int) {
        val itemBinding = DataBindingUtil.getBinding<MenuParentItemBinding>(parentViewHolder.getContentView())

        // The arrow rests at 90 degrees for an expanded parent and 0 otherwise, matching the end
        // points of rotateArrow.
        if (expandableType.children.isNotEmpty()) {
            itemBinding?.icon?.apply {
                visibility = View.VISIBLE
                rotation = if (expandableType.isExpanded()) 90f else 0f
            }
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so titles of childless rows stay
            // aligned.
            itemBinding?.icon?.visibility = View.INVISIBLE
        }
        itemBinding?.title?.text = localizationService.getTextForKey(expandableType.label)

        val iconId = expandableType.resIdIcon
        val color = expandableType.resIdTextColor
        val textView = itemBinding?.title

        // The icon is placed at the start edge of the title; the else branch clears it so a
        // recycled view keeps no earlier row's icon.
        if (iconId != null && textView != null) {
            val drawable = ContextCompat.getDrawable(
                parentViewHolder.itemView.context, iconId
            )

            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable, null, null, null
            )
        } else {
            textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }

        // Colour is always set, falling back to cosmos_primary_dark_color, for the same recycling
        // reason.
        if (color != null) {
            textView?.setTextColor(
                ContextCompat.getColor(parentViewHolder.itemView.context, color)
            )
        } else {
            textView?.setTextColor(
                ContextCompat.getColor(parentViewHolder.itemView.context, R.color.cosmos_primary_dark_color)
            )
        }
    }

    override fun onBindChildViewHolder(childViewHolder: ChildViewHolder,
                                       expandedType: MenuChildItem,
                                       expandableType: MenuParentItem,
                                       position: Int) {
        val itemBinding = DataBindingUtil.getBinding<MenuChildItemBinding>(childViewHolder.getContentView())
        // Only the label is localized; value is shown as given and may be null.
        itemBinding?.title?.text = localizationService.getTextForKey(expandedType.label)
        itemBinding?.description?.text = expandedType.value
    }

    private fun ImageView.rotateArrow(isExpanded: Boolean) {
        // Expanding plays 0 to 90 degrees over 300 ms; collapsing reverses it, running 90 back to
        // 0.
        val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 90f).setDuration(300L)
        if (isExpanded) animator.start() else animator.reverse()
    }

    /**
     * Pass null to stop callbacks.
     */
    fun setListener(listener: ((String, Boolean) -> Unit)?) {
        this.listener = listener
    }

    inner class ParentViewHolder(view: View) : ExpandableViewHolder(view)

    inner class ChildViewHolder(view: View) : ExpandedViewHolder(view)

}
