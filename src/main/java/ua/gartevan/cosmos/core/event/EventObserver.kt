/*
 * LiveData observer that runs the callback only for unhandled events, skipping null events,
 * repeats and null content.
 */
package ua.gartevan.cosmos.core.event

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>?> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
