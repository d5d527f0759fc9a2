/*
 * Adapts a Kotlin lambda to the androidx Function interface that Transformations.map expects.
 */
package ua.gartevan.cosmos.ui.categories.tabs

import androidx.arch.core.util.Function

internal class CallbackMapper<I, O>(private val callback: (I) -> O) : Function<I, O> {
    override fun apply(input: I) = callback(input)
}
