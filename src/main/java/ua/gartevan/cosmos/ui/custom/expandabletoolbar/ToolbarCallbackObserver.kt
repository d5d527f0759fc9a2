/*
 * Wraps a Kotlin lambda as a LiveData Observer of any value.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar

import androidx.lifecycle.Observer

class ToolbarCallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = callback(t)
}
