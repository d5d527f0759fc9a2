/*
 * Mirrors a Flow into LiveData only while the lifecycle owner is resumed. Calling observe
 * registers the wrapper on the owner's lifecycle, so ON_RESUME starts a collection job and
 * ON_PAUSE cancels it, with activeJob linking the two. Each emitted item becomes the value only
 * when doOnCollect returns true.
 */
package ua.gartevan.cosmos.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FlowLiveDataWrapper<T>(private val flow: Flow<T>,
                             private val scope: CoroutineScope,
                             private val doOnCollect: (T) -> Boolean = { true }) :
    MutableLiveData<T>(), LifecycleObserver {

    private var activeJob: Job? = null

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        owner.lifecycle.addObserver(this)
        super.observe(owner, observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startListening() {
        // Cancels any earlier job so repeated resumes never run two collectors.
        activeJob?.cancel()
        activeJob = scope.launch {
            // Setting value must happen on the main thread, so the scope's dispatcher has to be
            // the main one.
            flow.collect { if (doOnCollect(it)) value = it }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopListening() {
        if (activeJob?.isCancelled == false) {
            activeJob?.cancel()
            activeJob = null
        }
    }
}
