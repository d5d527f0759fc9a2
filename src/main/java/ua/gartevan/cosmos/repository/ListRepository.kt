/*
 * Declares one suspending fetch that returns the raw category list.
 */
package ua.gartevan.cosmos.repository

import com.fenvetro.mobtr.api.ListTO

interface ListRepository {

    /**
     * The element type is star-projected, so callers cast the items.
     */
    suspend fun fetchCategoriesTree(): ListTO<*>

}
