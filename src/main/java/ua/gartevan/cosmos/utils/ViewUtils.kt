/*
 * Extension helpers for views: one tints a text view's compound drawables, the other switches a
 * tab layout to scrollable mode when any tab title wraps. The tab check runs at once if layout is
 * finished, or else once on the next layout change.
 */
@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package ua.gartevan.cosmos.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout

fun TextView.applyDrawableTint(color: Int?) {
    val drawables = compoundDrawablesRelative
    // Each drawable is mutated before its filter is set, so the tint stays off other drawables
    // sharing its state. A null color falls back to the text's default color, and empty slots stay
    // null.
    val tintedDrawables = drawables.mapIndexed { index, drawable ->
        index to drawable?.mutate()?.also { drawable ->
            drawable.colorFilter =
                PorterDuffColorFilter(color ?: textColors.defaultColor, PorterDuff.Mode.SRC_IN)
        }
    }.toMap()

    // Keys 0 to 3 put each tinted drawable back in the slot it was read from.
    this.setCompoundDrawables(
        tintedDrawables[0],
        tintedDrawables[1],
        tintedDrawables[2],
        tintedDrawables[3]
    )
}

/**
 * Switches the tabs to scrollable mode when any tab title wraps to more than one line.
 * If the layout is not ready yet, the check is deferred until the next layout pass.
 */
fun TabLayout.checkIfTabsShouldBeScrollable() {
    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
        if (this.tabMode != TabLayout.MODE_SCROLLABLE) {
            // Child 0 is taken as the strip holding one view per tab; if it is not a ViewGroup the
            // check stops.
            val mTabStrip: ViewGroup = (this.getChildAt(0) as? ViewGroup) ?: return
            val count = this.tabCount
            for (i in 0 until count) {
                val vgTab = mTabStrip.getChildAt(i) as? ViewGroup?
                if (vgTab != null && vgTab.childCount > 1) {
                    val tabViewTextView = vgTab.getChildAt(1) as? TextView
                    // A line count is only reliable after layout, hence the laid-out check. The
                    // first title with a count of 2 or more switches the mode and ends the loop.
                    if (tabViewTextView != null && tabViewTextView.lineCount > 1) {
                        this.tabMode = TabLayout.MODE_SCROLLABLE
                        return
                    }
                }
            }
        }
    } else {
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the check run only once. Inside it, tabMode,
                // getChildAt and tabCount refer to the enclosing TabLayout.
                view.removeOnLayoutChangeListener(this)
                if (tabMode != TabLayout.MODE_SCROLLABLE) {
                    val mTabStrip: ViewGroup = (getChildAt(0) as? ViewGroup) ?: return
                    val count = tabCount
                    for (i in 0 until count) {
                        val vgTab = mTabStrip.getChildAt(i) as? ViewGroup?
                        if (vgTab != null && vgTab.childCount > 1) {
                            val tabViewTextView = vgTab.getChildAt(1) as? TextView
                            if (tabViewTextView != null && tabViewTextView.lineCount > 1) {
                                tabMode = TabLayout.MODE_SCROLLABLE
                                return
                            }
                        }
                    }
                }
            }
        })
    }
}
