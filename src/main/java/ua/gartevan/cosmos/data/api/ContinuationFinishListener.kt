/*
 * Adapts an OnFinishListener callback to a coroutine: onFinish resumes the waiting continuation
 * with Unit, which carries no value.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.OnFinishListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ContinuationFinishListener(
    private val continuation: Continuation<Unit>
) : OnFinishListener {
    override fun onFinish() {
        continuation.resume(Unit)
    }
}
