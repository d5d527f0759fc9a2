package ua.gartevan.cosmos.utils.expandable

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of parent rows whose children are shown below them while the parent is expanded. When
 * the adapter is expandable, tapping a parent expands or collapses it.
 */
abstract class ExpandableRecyclerAdapter<C, P : ExpandableRecyclerAdapter.ExpandableType<C>,
        PVH : ExpandableRecyclerAdapter.ExpandableViewHolder, CVH : ExpandableRecyclerAdapter.ExpandedViewHolder>(
    private val items: MutableList<P>,
    val expandingDirection: ExpandingDirection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ExpandingDirection { VERTICAL, HORIZONTAL }

    abstract class ExpandableType<C> {
        private var expanded = false

        fun isExpanded(): Boolean = expanded

        fun setExpanded(expanded: Boolean) {
            this.expanded = expanded
        }

        abstract val children: List<C>
    }

    open class ExpandableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun getContentView(): View = itemView
    }

    open class ExpandedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun getContentView(): View = itemView
    }

    /**
     * The holder each parent was last bound to, handed along with the clicks on its children.
     */
    private val parentHolders = HashMap<Int, PVH>()

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PVH

    abstract fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, expandableType: P, position: Int)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, expandedType: C, expandableType: P, position: Int)

    /**
     * Whether a tap on a parent expands or collapses it.
     */
    open fun isExpandable(): Boolean = false

    /**
     * Called when a parent is tapped, after its expanded state changed.
     */
    open fun onBindExpandableViewHolder(expandableViewHolder: PVH, expandableType: P) {}

    /**
     * Called when a child is tapped.
     */
    open fun onBindExpandedViewHolder(expandableViewHolder: PVH, expandedViewHolder: CVH, expandedType: C, expandableType: P) {}

    /**
     * Parent index and child index (-1 for the parent itself) of a list position.
     */
    private fun locate(position: Int): Pair<Int, Int> {
        var left = position
        items.forEachIndexed { index, item ->
            if (left == 0) return index to -1
            left--
            if (item.isExpanded()) {
                val children = item.children.size
                if (left < children) return index to left
                left -= children
            }
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    override fun getItemCount(): Int =
        items.sumOf { 1 + if (it.isExpanded()) it.children.size else 0 }

    override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) PARENT else CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PARENT) onCreateParentViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (index, child) = locate(position)
        val item = items[index]
        if (child < 0) {
            val parentHolder = holder as PVH
            parentHolders[index] = parentHolder
            onBindParentViewHolder(parentHolder, item, position)
            parentHolder.itemView.setOnClickListener {
                if (isExpandable()) {
                    val children = item.children.size
                    item.setExpanded(!item.isExpanded())
                    val first = parentHolder.bindingAdapterPosition + 1
                    if (item.isExpanded()) notifyItemRangeInserted(first, children) else notifyItemRangeRemoved(first, children)
                }
                onBindExpandableViewHolder(parentHolder, item)
            }
        } else {
            val childHolder = holder as CVH
            val childItem = item.children[child]
            onBindChildViewHolder(childHolder, childItem, item, position)
            childHolder.itemView.setOnClickListener {
                parentHolders[index]?.let { onBindExpandedViewHolder(it, childHolder, childItem, item) }
            }
        }
    }

    private companion object {
        const val PARENT = 0
        const val CHILD = 1
    }
}
