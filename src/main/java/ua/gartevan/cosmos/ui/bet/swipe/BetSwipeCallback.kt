/*
 * Handles swipe gestures on bet rows inflated with BetDetailsBinding. Only views of the bet list
 * item type can swipe, in either direction, and dragging is disabled. While a row moves,
 * onChildDraw picks which action view shows behind it, with the choice mirrored for RTL locales,
 * and rounds the foreground's corners. It then translates only the foreground through the default
 * UI util, and clearView resets these changes. A finished swipe sends the adapter position to the
 * listener: START closes and END edits.
 */
package ua.gartevan.cosmos.ui.bet.swipe

import android.content.Context
import android.graphics.Canvas
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.resources.Attr
import app.resources.LayoutIds
import app.databinding.BetDetailsBinding

import ua.gartevan.cosmos.utils.LocaleUtils
import ua.gartevan.cosmos.utils.resolveDimenFromAttr

class BetSwipeCallback(
    context: Context,
    private val swipeActionListener: SwipeActionListener
) : ItemTouchHelper.Callback() {

    /**
     * Resolved once here and applied to the foreground only while it is displaced.
     */
    private val cornerRadius = context.resolveDimenFromAttr(Attr.cosmos_bet_corner_radius)

    /**
     * Null when the item view has no data binding, in which case every caller skips its work.
     */
    private fun getBinding(viewHolder: RecyclerView.ViewHolder): BetDetailsBinding? =
        DataBindingUtil.getBinding<BetDetailsBinding>(viewHolder.itemView)

    /**
     * Only the foreground is marked selected, and a null holder, as when the selection ends, is
     * ignored.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.let {
            getBinding(it)?.let { itemBinding ->
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(itemBinding.foreground)
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (direction) {
            ItemTouchHelper.START -> swipeActionListener.onClose(viewHolder.adapterPosition)
            ItemTouchHelper.END -> swipeActionListener.onEdit(viewHolder.adapterPosition)
        }
    }

    /**
     * Restores the actions and a square foreground once the gesture ends or is cancelled.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        getBinding(viewHolder)?.let {
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(it.foreground)
            it.rightAction.visibility = View.VISIBLE
            it.leftAction.visibility = View.GONE
            it.foreground.radius = 0f
        }
    }

    /**
     * No drag directions are given, and view types other than bet rows get no movement at all.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        if (viewHolder.itemViewType == LayoutIds.bet_list_item) {
            ItemTouchHelper.Callback.makeMovementFlags(
                0,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        getBinding(viewHolder)?.let {
            // In RTL layouts the left and right actions swap sides.
            when {
                // Example: in an LTR locale with dX = -40, leftAction shows, rightAction hides and
                // the corners are rounded. An RTL locale swaps the two visibilities.
                dX < 0 -> {
                    it.leftAction.visibility = when (LocaleUtils.isDefaultLocaleRtl()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }
                    it.rightAction.visibility = when (LocaleUtils.isDefaultLocaleRtl()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                    it.foreground.radius = cornerRadius
                }
                dX > 0 -> {
                    it.rightAction.visibility = when (LocaleUtils.isDefaultLocaleRtl()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }
                    it.leftAction.visibility = when (LocaleUtils.isDefaultLocaleRtl()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                    it.foreground.radius = cornerRadius
                }
                else -> {
                    it.rightAction.visibility = when (LocaleUtils.isDefaultLocaleRtl()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }
                    it.leftAction.visibility = when (LocaleUtils.isDefaultLocaleRtl()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                    it.foreground.radius = 0f
                }
            }
            // Only the foreground view is translated, so the action views underneath stay in place
            // and are revealed.
            ItemTouchHelper.Callback.getDefaultUIUtil()
                .onDraw(
                    canvas,
                    recyclerView,
                    it.foreground,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
        }
    }

    /**
     * Always false, since getMovementFlags never enables dragging.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    /**
     * Both methods receive the swiped holder's adapter position.
     */
    interface SwipeActionListener {
        fun onEdit(index: Int)
        fun onClose(index: Int)
    }
}
