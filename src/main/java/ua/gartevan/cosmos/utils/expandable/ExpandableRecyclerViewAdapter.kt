/*
 * Flattens the items into adapter positions: each item takes one row, followed by its child rows
 * while isExpanded is true. locate maps a position back to an item index and child index, and
 * getItemCount, getItemViewType and onBindViewHolder all go through it, so the items' expanded
 * flags are the only state that decides the layout. Row clicks flip those flags and refresh the
 * list, and child clicks are reported with the holder recorded for their row in rowHolders.
 */
package ua.gartevan.cosmos.utils.expandable

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of expandable rows; an expanded row shows its child rows right below it. Tapping a row
 * expands or collapses it, tapping a child reports it with its row.
 */
abstract class ExpandableRecyclerViewAdapter<C, E : ExpandableRecyclerViewAdapter.ExpandableItem<C>,
        EVH : ExpandableRecyclerViewAdapter.ExpandableViewHolder, CVH : ExpandableRecyclerViewAdapter.ChildViewHolder>(
    private val items: MutableList<E>,
    val orientation: Orientation
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    abstract class ExpandableItem<C> {
        /**
         * Read by every count, view type and bind, so changing it without notifying the adapter
         * puts the list out of step with what RecyclerView shows.
         */
        var isExpanded = false

        /**
         * Its size is read afresh by getItemCount and locate, so a change while the item is
         * expanded needs a notify call to keep positions right.
         */
        abstract fun getChildItems(): List<C>
    }

    open class ExpandableViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    open class ChildViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * The holder each row was last bound to, handed along with the clicks on its children.
     */
    private val rowHolders = HashMap<Int, EVH>()

    /**
     * The second argument is the view type ROW passed on by onCreateViewHolder, not a position.
     */
    abstract fun onCreateExpandableViewHolder(parent: ViewGroup, position: Int): EVH

    /**
     * Also receives the view type, here CHILD.
     */
    abstract fun onCreateChildViewHolder(child: ViewGroup, position: Int): CVH

    /**
     * position is the flat adapter position, not the item index.
     */
    abstract fun onBindExpandableViewHolder(parentViewHolder: EVH, expandableItem: E, position: Int)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, expandedChildItem: C, expandedItem: E, position: Int)

    /**
     * Called after the row's flag has flipped and the list was refreshed.
     */
    open fun onExpandableItemClick(expandableViewHolder: EVH, expandedItem: E) {}

    open fun onChildItemClick(expandableViewHolder: EVH, expandedViewHolder: CVH, expandedChildItem: C, expandedItem: E) {}

    /**
     * In single-expand mode expanding a row collapses the others.
     */
    open fun isSingleExpandMode(): Boolean = false

    /**
     * Items are collapsed in index order, so when an item is reached every earlier one is a single
     * row and its children sit at index + 1. Example: A with 2 children, then B with 3: A removes
     * positions 1 to 2, then B, now at position 1, removes 2 to 4.
     */
    fun collapseAll(animate: Boolean) {
        items.forEachIndexed { index, item ->
            val children = if (item.isExpanded) item.getChildItems().size else 0
            item.isExpanded = false
            if (animate && children > 0) notifyItemRangeRemoved(index + 1, children)
        }
        // After the loop itemCount equals the number of items, so the animated path rebinds every
        // remaining row.
        if (animate) notifyItemRangeChanged(0, itemCount) else notifyDataSetChanged()
    }

    /**
     * Row index and child index (-1 for the row itself) of a list position.
     */
    private fun locate(position: Int): Pair<Int, Int> {
        var left = position
        // Example: A expanded with 2 children, then B: position 2 gives (0, 1), and position 3
        // uses up A and its two children and gives (1, -1).
        items.forEachIndexed { index, item ->
            if (left == 0) return index to -1
            left--
            if (item.isExpanded) {
                val children = item.getChildItems().size
                if (left < children) return index to left
                left -= children
            }
        }
        // Reached for any position at or past getItemCount.
        throw IndexOutOfBoundsException("No row at $position")
    }

    override fun getItemCount(): Int =
        items.sumOf { 1 + if (it.isExpanded) it.getChildItems().size else 0 }

    override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) ROW else CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ROW) onCreateExpandableViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (index, child) = locate(position)
        val item = items[index]
        if (child < 0) {
            val rowHolder = holder as EVH
            // Keyed by item index, and each bind of the row replaces the entry.
            rowHolders[index] = rowHolder
            onBindExpandableViewHolder(rowHolder, item, position)
            // The listener captures this item and holder, so it is set again on every bind to
            // follow recycling.
            rowHolder.view.setOnClickListener {
                val expand = !item.isExpanded
                // Only expanding collapses the other rows; collapsing a row leaves them as they
                // are.
                if (expand && isSingleExpandMode()) items.forEach { it.isExpanded = false }
                item.isExpanded = expand
                // A full refresh also covers other rows collapsed in single-expand mode, which one
                // range notification would not.
                notifyDataSetChanged()
                onExpandableItemClick(rowHolder, item)
            }
        } else {
            val childHolder = holder as CVH
            val childItem = item.getChildItems()[child]
            onBindChildViewHolder(childHolder, childItem, item, position)
            childHolder.view.setOnClickListener {
                // A child whose row has not been bound has no entry, and its click does nothing.
                rowHolders[index]?.let { onChildItemClick(it, childHolder, childItem, item) }
            }
        }
    }

    private companion object {
        const val ROW = 0
        const val CHILD = 1
    }
}
