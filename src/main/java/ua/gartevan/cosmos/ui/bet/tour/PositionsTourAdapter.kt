/*
 * Tints the bet list rows for the tour after the base adapter has bound them. The color is
 * resolved once from a theme attribute. Aggregation and header rows get a full-size overlay view
 * added to their root layout, and item rows get a color foreground drawable instead.
 */
package ua.gartevan.cosmos.ui.bet.tour

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.markets.android.R
import app.databinding.BetListItemAggregationBinding
import app.databinding.BetActionBinding as BetListItemBinding
import app.databinding.BetListItemHeaderBinding
import ua.gartevan.cosmos.core.BindingViewHolder
import ua.gartevan.cosmos.ui.bet.adapter.BetAdapter
import ua.gartevan.cosmos.utils.resolveColorFromAttr

class PositionsTourAdapter: BetAdapter() {
    private var tourColor: Int? = null

    /**
     * This tag marks an existing overlay, so rebinding a recycled row does not stack a second
     * overlay on it.
     */
    private val colorOverlayTag = "tourColorOverlay"

    private fun addColorOverlay(layout: ConstraintLayout) {
        if (layout.findViewWithTag<View>(colorOverlayTag) != null) return
        val colorView = View(layout.context).apply {
            setBackgroundColor(tourColor ?: 0)
            tag = colorOverlayTag
        }
        // Zero width and height with all four sides constrained to the parent make the overlay
        // stretch to cover the whole layout.
        val layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
        }
        layout.addView(colorView, layoutParams)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder<*>, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        // The color is resolved lazily on the first bind, since that is the first point where a
        // context is available through a view holder; until then the overlays fall back to color
        // 0.
        if (tourColor == null) {
            tourColor = viewHolder.itemView.context.resolveColorFromAttr(R.attr.cosmos_bet_tour_color)
        }

        when (viewHolder.itemViewType) {
            R.layout.bet_list_item_aggregation -> {
                (viewHolder.binding as BetListItemAggregationBinding).run {
                    expandCollapseIcon.rotation = 360f
                    addColorOverlay(rootLayout)
                }
            }
            R.layout.bet_list_item_header -> {
                (viewHolder.binding as BetListItemHeaderBinding).run {
                    addColorOverlay(layout)
                }
            }
            R.layout.bet_list_item -> {
                (viewHolder.binding as BetListItemBinding).run {
                    foreground.foreground = ColorDrawable(tourColor ?: 0)
                }
            }
        }
    }
}
