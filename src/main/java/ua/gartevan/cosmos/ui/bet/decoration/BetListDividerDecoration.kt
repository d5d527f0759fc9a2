/*
 * Adds bottom spacing under bet list rows and paints a themed divider along the bottom edge of
 * every visible child. getItemOffsets reserves the spacing only for views of the bet list item
 * type. Other types keep the default offsets. onDraw clips to the padding when the RecyclerView
 * clips to padding, then ends each divider at the child's decorated bottom shifted by its vertical
 * translation.
 */
package ua.gartevan.cosmos.ui.bet.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.resources.Attr
import app.resources.LayoutIds

import kotlin.math.roundToInt

import ua.gartevan.cosmos.utils.resolveDimenPixelSizeFromAttr
import ua.gartevan.cosmos.utils.resolveDrawableFromAttr

class BetListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private companion object {
        /**
         * Compared with itemViewType, so the adapter must use this layout id as the view type of
         * bet rows.
         */
        val betListItemType = LayoutIds.bet_list_item
    }

    /**
     * Nullable, so onDraw draws nothing when the attribute yields no drawable.
     */
    private val divider = context.resolveDrawableFromAttr(Attr.cosmos_bet_list_divider_aggregation)
    /**
     * Scratch rect reused for every child in onDraw.
     */
    private val bounds = Rect()
    private val spacing = context.resolveDimenPixelSizeFromAttr(Attr.cosmos_bet_list_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val holder = parent.getChildViewHolder(view)

        if (holder.itemViewType == betListItemType) {
            outRect.bottom = spacing
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }



    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }

        // Paired with restore so the padding clip does not leak into later drawing.
        canvas.save()
        val (left, right) = if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
            left to right
        } else {
            0 to parent.width
        }

        // The divider sits on the bottom edge of each child, following its translation.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Example: a decorated bottom of 200 and translationY of 4.6 give 205, so a divider
            // with intrinsic height 2 spans 203 to 205.
            val bottom: Int = bounds.bottom + child.translationY.roundToInt()
            val top = bottom
            divider?.setBounds(left, top - (divider.intrinsicHeight), right, top)
            divider?.draw(canvas)
        }



        canvas.restore()
    }
}
