/*
 * Lets callers attach a Kotlin lambda as a View click listener.
 */
package ua.gartevan.cosmos.utils.extensions

import android.view.View

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
