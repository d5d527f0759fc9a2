/*
 * Wraps a value so it is delivered once: the first getContentIfNotHandled returns it, and later
 * calls return null.
 */
package ua.gartevan.cosmos.core.event

open class Event<out T> (private val content: T) {
    private var handled = false
        private set

    fun getContentIfNotHandled(): T? {
        return when {
            handled -> null
            else -> {
                handled = true
                content
            }
        }
    }
}
