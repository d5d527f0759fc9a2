/*
 * Adapts a Kotlin lambda to Toolbar's menu click listener and returns the lambda's result.
 */
package ua.gartevan.cosmos.ui.instrument.details

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

private class MenuItemClickListener(val clickHandler: (MenuItem?) -> Boolean) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return clickHandler(item)
    }
}
