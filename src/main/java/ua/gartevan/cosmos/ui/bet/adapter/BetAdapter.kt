/*
 * Shows a list of bet rows in three kinds (headers, expandable aggregations and item rows) and
 * updates changed rows in place instead of rebinding them. Lists enter through submitItems, which
 * first merges the expanded-state map and then hands the list to the ListAdapter diff.
 * DIFF_CALLBACK matches rows by id and, for changed contents, builds a Bundle of the changed
 * fields under the payload keys. The three-argument onBindViewHolder writes those fields straight
 * into the views, and falls back to a full bind when there is no usable payload. Clicking an
 * aggregation row reports the toggled state through expandListener and rotates its icon; the
 * stored state changes only with the next submitItems.
 */
package ua.gartevan.cosmos.ui.bet.adapter

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.resources.BR
import app.R
import app.databinding.BetListItemAggregationBinding
import app.databinding.BetActionBinding as BetListItemBinding
import ua.gartevan.cosmos.core.BindingViewHolder

open class BetAdapter : ListAdapter<BetItem, BindingViewHolder<*>>(DIFF_CALLBACK) {

    companion object {
        /**
         * Bundle keys that name which single field changed. Each key is written by
         * getChangePayload and read by the payload onBindViewHolder, so a new key needs handling
         * in both places.
         */
        const val AGGREGATION_FIRST_VALUE_PAYLOAD = "aggregation_first_value_payload"
        const val AGGREGATION_SECOND_VALUE_PAYLOAD = "aggregation_second_value_payload"
        const val ITEM_FIRST_VALUE_PAYLOAD = "item_first_value_payload"
        const val ITEM_SECOND_VALUE_PAYLOAD = "item_second_value_payload"
        const val ITEM_THIRD_VALUE_PAYLOAD = "item_third_value_payload"
        const val ITEM_SECOND_VALUE_COLOR_PAYLOAD = "item_second_value_color_payload"

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BetItem>() {

            // Ids are built from identity fields only, so a change to values or color keeps the id
            // and is treated as a content change with a payload.
            override fun areItemsTheSame(oldItem: BetItem, newItem: BetItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BetItem, newItem: BetItem): Boolean {
                return oldItem == newItem
            }

            // Returns a Bundle holding only the new values of changed fields. For example, an Item
            // whose values.second goes from "10" to "12", with nothing else changed, yields just
            // ITEM_SECOND_VALUE_PAYLOAD = "12", so only pl.text is rewritten. Headers and pairs of
            // different kinds come out as an empty bundle.
            override fun getChangePayload(oldItem: BetItem, newItem: BetItem): Any {
                val diffBundle = Bundle()

                if (oldItem is BetItem.Aggregation && newItem is BetItem.Aggregation) {
                    if (oldItem.values.third != newItem.values.third) {
                        // No key covers this value; an empty bundle asks for a full rebind.
                        return diffBundle
                    }

                    if (oldItem.values.first != newItem.values.first) {
                        diffBundle.putString(AGGREGATION_FIRST_VALUE_PAYLOAD, newItem.values.first)
                    }

                    if (oldItem.values.second != newItem.values.second) {
                        diffBundle.putString(AGGREGATION_SECOND_VALUE_PAYLOAD, newItem.values.second)
                    }
                } else if (oldItem is BetItem.Item && newItem is BetItem.Item) {
                    if (oldItem.values.first != newItem.values.first) {
                        diffBundle.putString(ITEM_FIRST_VALUE_PAYLOAD, newItem.values.first)
                    }

                    if (oldItem.values.second != newItem.values.second) {
                        diffBundle.putString(ITEM_SECOND_VALUE_PAYLOAD, newItem.values.second)
                    }

                    if (oldItem.values.third != newItem.values.third) {
                        diffBundle.putString(ITEM_THIRD_VALUE_PAYLOAD, newItem.values.third)
                    }

                    if (oldItem.secondValueTextColor != newItem.secondValueTextColor) {
                        // A null color is stored as -1, but the payload bind reads the color from
                        // the current item, so the stored number only marks the change.
                        diffBundle.putInt(ITEM_SECOND_VALUE_COLOR_PAYLOAD, newItem.secondValueTextColor ?: -1)
                    }
                } else {
                    super.getChangePayload(oldItem, newItem)
                }

                return diffBundle
            }
        }
    }

    /**
     * Set in onAttachedToRecyclerView and used as the transition root by ExpandClickListener.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Expanded state per instrumentDisplayName. Only submitItems fills it, adding or overwriting
     * entries without removing any; a missing name counts as collapsed.
     */
    private val expandedAggregations = ArrayMap<String, Boolean>()

    /**
     * Captured from the pl view of a freshly inflated item row before any color is applied, so a
     * null secondValueTextColor restores the layout's own colors. Each new item holder overwrites
     * it.
     */
    private lateinit var defaultSecondValueTextColors: ColorStateList

    /**
     * Receives the instrument name and the toggled expanded state when an aggregation row is
     * clicked.
     */
    var expandListener: ((String, Boolean) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this@BetAdapter.recyclerView = recyclerView
    }

    override fun getItemId(i: Int) = getItem(i).id.toLong()

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(i: Int) = getItem(i).viewType

    override fun onBindViewHolder(viewHolder: BindingViewHolder<*>, i: Int) {
        val item = getItem(i)
        // Casts the item to match the holder's layout; an unknown view type throws.
        val typedItem: BetItem = when (viewHolder.itemViewType) {
            R.layout.bet_list_item_aggregation -> item as BetItem.Aggregation
            R.layout.bet_list_item_header -> item as BetItem.Header
            R.layout.bet_list_item -> item as BetItem.Item
            else -> throw IllegalStateException("Invalid view type")
        }

        if (typedItem is BetItem.Item) {
            val binding = viewHolder.binding as BetListItemBinding
            // The color is set directly on pl, so full binds and color payloads share one path.
            bindSecondValueTextColor(binding, typedItem.secondValueTextColor)
        } else if (typedItem is BetItem.Aggregation) {
            val binding = viewHolder.binding as BetListItemAggregationBinding
            val isAggregationExpanded = expandedAggregations[typedItem.instrumentDisplayName] ?: false

            // Expanded rows show the icon at 360 degrees and collapsed ones, including names
            // absent from the map, at 270. These are the same angles ExpandClickListener animates
            // to.
            binding.expandCollapseIcon.rotation = if (isAggregationExpanded) 360f else 270f
        }

        viewHolder.binding.setVariable(BR.item, typedItem)
        viewHolder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, i: Int, payloads: List<Any>) {
        // No payload, or an empty bundle, means a full rebind through the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty() || payloads.any { (it as Bundle).isEmpty }) {
            super.onBindViewHolder(holder, i, payloads)
        } else {
            // Several payloads for one position are merged in order, so a later value for the same
            // key replaces an earlier one.
            val diffBundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }

            for (key in diffBundle.keySet()) {
                if (key != null) {
                    when (key) {
                        AGGREGATION_FIRST_VALUE_PAYLOAD ->
                            (holder.binding as BetListItemAggregationBinding).netAmount.text = diffBundle.getString(AGGREGATION_FIRST_VALUE_PAYLOAD)
                        AGGREGATION_SECOND_VALUE_PAYLOAD ->
                            (holder.binding as BetListItemAggregationBinding).requiredMargin.text = diffBundle.getString(AGGREGATION_SECOND_VALUE_PAYLOAD)
                        ITEM_FIRST_VALUE_PAYLOAD ->
                            (holder.binding as BetListItemBinding).position.text = diffBundle.getString(ITEM_FIRST_VALUE_PAYLOAD)
                        ITEM_SECOND_VALUE_PAYLOAD ->
                            (holder.binding as BetListItemBinding).pl.text = diffBundle.getString(ITEM_SECOND_VALUE_PAYLOAD)
                        ITEM_THIRD_VALUE_PAYLOAD ->
                            (holder.binding as BetListItemBinding).usedMargin.text = diffBundle.getString(ITEM_THIRD_VALUE_PAYLOAD)
                        // Reads the color from the current item rather than from the bundle, so a
                        // null color restores the default colors.
                        ITEM_SECOND_VALUE_COLOR_PAYLOAD ->
                            bindSecondValueTextColor(holder.binding as BetListItemBinding, (getItem(i) as BetItem.Item).secondValueTextColor)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<*> {
        val viewDataBinding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), i, parent, false)
        val viewHolder = BindingViewHolder(viewDataBinding)

        if (i == R.layout.bet_list_item) {
            defaultSecondValueTextColors = (viewHolder.binding as BetListItemBinding).pl.textColors
        }

        if (i == R.layout.bet_list_item_aggregation) {
            val binding = viewHolder.binding as BetListItemAggregationBinding
            // Only aggregation rows get a click listener. It reads the holder's position at click
            // time, so one listener stays valid as the holder is rebound to other rows.
            binding.betContainer.setOnClickListener(ExpandClickListener(binding, this, viewHolder))
        }

        return viewHolder
    }

    private fun bindSecondValueTextColor(binding: BetListItemBinding, color: Int?) {
        if (color != null) binding.pl.setTextColor(color)
        else binding.pl.setTextColor(defaultSecondValueTextColors)
    }

    /**
     * Merges the states before submitting so that rows bound from the new list already see them. A
     * null list clears the rows, as submitList does.
     */
    fun submitItems(list: List<BetItem>?, expandedAggregationMap: Map<String, Boolean>) {
        expandedAggregations.putAll(expandedAggregationMap)

        submitList(list)
    }

    // Toggles an aggregation: reports the new state and animates the expand/collapse icon
    private class ExpandClickListener(
        private val binding: BetListItemAggregationBinding,
        private val adapter: BetAdapter,
        private val holder: BindingViewHolder<*>
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // NO_POSITION occurs when the holder is no longer tied to a position, for example
            // while its row is being removed; the click is then ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val aggregation = adapter.getItem(position) as BetItem.Aggregation
            // Reads the stored state, which only submitItems updates, so repeated clicks before
            // the next submit report the same toggled value.
            val expanded = adapter.expandedAggregations[aggregation.instrumentDisplayName] ?: false

            adapter.expandListener?.invoke(aggregation.instrumentDisplayName, !expanded)
            // Starts a delayed transition on the list so that layout changes made before the next
            // frame are animated.
            TransitionManager.beginDelayedTransition(adapter.recyclerView)

            val newIconRotation = if (expanded) 270f else 360f
            binding.expandCollapseIcon.animate().rotation(newIconRotation).start()
        }
    }
}
