/*
 * Adds a reorder mode to the instrument list adapter for the watchlist. Setting isDragAvailable
 * rebinds every row with a payload. That payload switches the row between two constraint sets, one
 * of which shows the drag handle, and animates the switch on the attached list. The favorite icon
 * passes its row's item to the removal callback, and the fragment's touch helper calls
 * highlightItem and resetItemBackground on the dragged row. The animation needs the list reference
 * captured in onAttachedToRecyclerView.
 */
package ua.gartevan.cosmos.ui.instrument.grid.watchlist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.resources.Attr
import app.resources.LayoutIds
import app.resources.ViewIds
import app.databinding.InstrumentItemBinding
import ua.gartevan.cosmos.core.BindingViewHolder
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentAdapter
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentItem
import ua.gartevan.cosmos.utils.resolveColorFromAttr
import ua.gartevan.cosmos.utils.resolveDrawableFromAttr

class WatchlistAdapter(
    private val context: Context,
    instrumentItemClickListener: InstrumentAdapter.InstrumentItemClickListener,
    private val removeInstrumentHandler: (item: InstrumentItem) -> Unit
) : InstrumentAdapter(context, instrumentItemClickListener) {

    companion object {
        /**
         * Bundle key for the partial-update payload; the payload bind reacts only to this key.
         */
        private const val DRAG_AVAILABILITY = "drag_availability_payload"
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Both sets are loaded from the item layout once, when the adapter is constructed, and reused
     * for every row.
     */
    private val defaultConstraints = ConstraintSet().apply {
        load(context, LayoutIds.instrument_item)
        setVisibility(ViewIds.favorite_icon, View.VISIBLE)
    }

    private val dragConstraints = ConstraintSet().apply {
        load(context, LayoutIds.instrument_item)
        setVisibility(ViewIds.drag_action, View.VISIBLE)
        setVisibility(ViewIds.favorite_icon, View.VISIBLE)
    }

    var isDragAvailable = false
        set(value) {
            field = value
            // Posts a payload change for all rows instead of a full rebind, so the payload
            // overload can animate the switch; with zero items nothing is rebound.
            notifyItemRangeChanged(
                0,
                itemCount,
                Bundle().apply { putBoolean(DRAG_AVAILABILITY, field) })
        }

    /**
     * Turns off row clicks and the buy and sell buttons while reordering is on, and turns them
     * back on when it is off.
     */
    private fun applyDragState(holder: BindingViewHolder<InstrumentItemBinding>) {
        holder.binding.rootLayout.isClickable = !isDragAvailable
        holder.binding.sell.isEnabled = !isDragAvailable
        holder.binding.buy.isEnabled = !isDragAvailable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: BindingViewHolder<InstrumentItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.binding.favoriteIcon.visibility = View.VISIBLE
        if (isDragAvailable) {
            // A freshly bound row gets the current layout without animation.
            dragConstraints.applyTo(holder.binding.rootLayout)
        } else {
            defaultConstraints.applyTo(holder.binding.rootLayout)
        }
        holder.binding.favoriteIcon.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so a moved row
            // still points at its current item; a row that is being removed reports NO_POSITION
            // and is ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            removeInstrumentHandler(getItem(holder.adapterPosition))
        }
        applyDragState(holder)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<InstrumentItemBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // Every payload queued since the last bind is read, and each one sent to this adapter
            // must be a Bundle.
            val payload = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
            for (key in payload.keySet()) {
                when (key) {
                    DRAG_AVAILABILITY ->
                        recyclerView?.let {
                            TransitionManager.beginDelayedTransition(it, ChangeBounds())
                            // Reads the adapter's current flag rather than the payload value, so
                            // if several toggles were merged the row ends in the latest state.
                            if (isDragAvailable) {
                                dragConstraints.applyTo(holder.binding.rootLayout)
                            } else {
                                defaultConstraints.applyTo(holder.binding.rootLayout)
                            }
                            applyDragState(holder)
                        }
                }
            }
        }
    }

    fun resetItemBackground(viewHolder: RecyclerView.ViewHolder) {
        // Restores the theme's ripple background once the dragged row is released.
        viewHolder.itemView.background =
            context.resolveDrawableFromAttr(
                android.R.attr.selectableItemBackground
            )
    }

    fun highlightItem(viewHolder: RecyclerView.ViewHolder?) {
        // The touch helper may report no selected row, hence the null check.
        viewHolder?.itemView?.setBackgroundColor(
            context.resolveColorFromAttr(Attr.cosmos_instrument_item_highlight)
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for the delayed transition in the payload bind.
        this.recyclerView = recyclerView
    }

}
