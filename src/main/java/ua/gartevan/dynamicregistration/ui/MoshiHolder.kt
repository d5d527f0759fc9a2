/*
 * Holds one default-configured Moshi instance, shared as the repository's default parser.
 */
package ua.gartevan.dynamicregistration.ui

import com.squareup.moshi.Moshi

internal object MoshiHolder {
    val moshi: Moshi = Moshi.Builder().build()
}
