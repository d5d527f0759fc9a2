/*
 * Converts a free-form REST reply about a single feed item into a RestResult and resumes the
 * waiting coroutine. On 200 the body is parsed with Gson as one FeedItemModel; on 204 the result
 * is empty; every other code becomes an error result whose message key depends on whether the
 * status counts as a request, server or unexpected failure.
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

class FeedItemRestListener(
    private val continuation: Continuation<RestResult<Any?>>,
    private val service: TransportApiServiceImpl,
    token: String
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        val response = lo?.current as FreeFormResponse
        val code = response.responseCode
        val result = when (code) {
            HttpURLConnection.HTTP_OK -> {
                // The token gives Gson the concrete FeedItemModel type, so the result is a
                // FeedItemModel rather than a generic map.
                val type = FeedItemModelToken().type
                val feed = Gson().fromJson<Any?>(response.body, type)
                RestResult.success(feed)
            }
            HttpURLConnection.HTTP_NO_CONTENT -> {
                RestResult.empty("rest_error_no_content")
            }
            // 503 falls in the same server-error group as 500 and 501.
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                RestResult.error("rest_error_server")
            }
            // Client-side statuses 400, 401, 403 and 404 all produce rest_error_request.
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
