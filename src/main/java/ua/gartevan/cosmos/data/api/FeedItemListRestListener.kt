/*
 * Turns a free-form REST reply, delivered through a live object, into a RestResult and resumes the
 * waiting coroutine with it. The HTTP status code picks the outcome: 200 parses the body with Gson
 * into a list of feed items, 204 gives an empty result, and each other code gives an error result
 * carrying a message key.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ua.gartevan.cosmos.api.result.RestResult

class FeedItemListRestListener(
    private val continuation: Continuation<RestResult<Any?>>,
    private val service: TransportApiServiceImpl
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        val response = lo?.current as FreeFormResponse
        val code = response.responseCode
        val result = when (code) {
            HttpURLConnection.HTTP_OK -> {
                // The TypeToken subclass keeps the generic List<FeedItemModel> type at runtime, so
                // Gson builds FeedItemModel elements instead of plain maps.
                val type = FeedItemListToken().type
                val feedList = Gson().fromJson<Any?>(response.body, type)
                RestResult.success(feedList)
            }
            HttpURLConnection.HTTP_NO_CONTENT -> {
                RestResult.empty("rest_error_no_content")
            }
            // Unavailable (503) shares its key with 500 and 501 below.
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                RestResult.error("rest_error_server")
            }
            // All four client-side statuses share one key, so 401 and 404 both give
            // rest_error_request.
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_UNAUTHORIZED,
            HttpURLConnection.HTTP_FORBIDDEN,
            HttpURLConnection.HTTP_NOT_FOUND -> {
                RestResult.error("rest_error_request")
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
                RestResult.error("rest_error_server")
            }
            else -> {
                RestResult.error("rest_error_unexpected")
            }
        }
        continuation.resume(result)
    }
}
