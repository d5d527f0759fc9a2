/*
 * Callback a fragment implements to learn that the positions tour has ended.
 */
package ua.gartevan.cosmos.ui.bet.proxy

interface TourCompleteListener {
    fun onTourComplete()
}
