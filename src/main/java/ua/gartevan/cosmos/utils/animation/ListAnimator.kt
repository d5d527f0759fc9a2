package ua.gartevan.cosmos.utils.animation

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

object ListAnimator {

    /**
     * Slides the row at the position by the distance towards the swipe direction (START or END)
     * and back, as a hint of the swipe it supports. The slide starts at startOffset.
     */
    fun peekView(list: RecyclerView, position: Int, distance: Int, direction: Int, duration: Long, startOffset: Int = 0) {
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: return
        val towardsStart = direction == ItemTouchHelper.START
        val rtl = row.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val shift = if (towardsStart != rtl) -distance else distance
        ObjectAnimator.ofFloat(row, View.TRANSLATION_X, startOffset.toFloat(), shift.toFloat(), 0f)
            .setDuration(duration)
            .start()
    }
}
