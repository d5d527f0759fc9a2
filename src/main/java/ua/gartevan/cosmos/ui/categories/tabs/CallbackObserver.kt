/*
 * Adapts a Kotlin lambda to a LiveData Observer that accepts any value.
 */
package ua.gartevan.cosmos.ui.categories.tabs

import androidx.lifecycle.Observer

internal class CallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = callback(t)
}
