/*
 * Immutable row data; its generated equals drives the adapter's content diff.
 */
package ua.gartevan.cosmos.ui.search.item

data class SearchItem(
    val id: Long,
    val name: String,
    val symbol: String,
    val markFavourite: Boolean,
)
