/*
 * Builds a RestResult from the status code and body of a free-form REST reply and resumes the
 * waiting coroutine with it. A 200 reply is parsed with Gson as a list of FeedItemModel, 204 maps
 * to an empty result, and every other code maps to an error key chosen by the branches below.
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

class FeedItemListRestListenerCopy(
    private val continuation: Continuation<RestResult<Any?>>,
    private val service: TransportApiServiceImpl
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        val response = lo?.current as FreeFormResponse
        val code = response.responseCode
        val result = when (code) {
            HttpURLConnection.HTTP_OK -> {
                // Gson needs this token to know the list's element type, because the generic
                // argument is erased at runtime.
                val type = FeedItemListTypeTokenB().type
                val feedList = Gson().fromJson<Any?>(response.body, type)
                RestResult.success(feedList)
            }
            HttpURLConnection.HTTP_NO_CONTENT -> {
                RestResult.empty("rest_error_no_content")
            }
            // 503 is treated as a server error, the same as 500 and 501.
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                RestResult.error("rest_error_server")
            }
            // Bad request, unauthorized, forbidden and not found are grouped as request errors.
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
