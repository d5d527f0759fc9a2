/*
 * Resumes a waiting coroutine with the tree path list from a CategoriesTreeResponse, rather than
 * with the whole response.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeResponse
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CategoriesTreePathListener(
    private val continuation: Continuation<ListTO<*>>
) : SimpleLiveObjectListener() {
    /**
     * The liveObject parameter is non-null here, so a change arrives with a live object whose
     * current value must be a CategoriesTreeResponse, or the cast throws.
     */
    override fun dataChanged(liveObject: LiveObject) {
        val response = liveObject.current as CategoriesTreeResponse
        continuation.resume(response.treePathList)
    }
}
