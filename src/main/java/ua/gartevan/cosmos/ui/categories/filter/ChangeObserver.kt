/*
 * Wraps a lambda as a LiveData Observer, passing each emitted value.
 */
package ua.gartevan.cosmos.ui.categories.filter

import androidx.lifecycle.Observer

internal class ChangeObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        callback(o)
    }
}
