/*
 * Returns the fragment's context, throwing NullPointerException when it is null.
 */
package ua.gartevan.cosmos.utils

import android.content.Context
import androidx.fragment.app.Fragment

fun Fragment.nonNullContext(): Context {
    return context ?: throw NullPointerException("Context is null")
}
