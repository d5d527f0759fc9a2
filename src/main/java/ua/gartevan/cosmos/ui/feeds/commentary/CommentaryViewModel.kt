/*
 * Loads the commentary list as soon as the view model is created, and loads a single feed item by
 * id on request. Both loads run in viewModelScope on the IO dispatcher and keep the shared loading
 * flag raised while they run. Each result is routed by status into one of the read-only LiveData
 * streams: the list, a details event, an empty-state message or an error message.
 */
package ua.gartevan.cosmos.ui.feeds.commentary

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.api.result.RestResult
import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.repository.FeedRepository
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

class CommentaryViewModel(private val repository: FeedRepository) : ViewModel() {

    /**
     * Messages and details are wrapped in Event, but the list is posted as a plain value.
     */
    private val errorMessage = MutableLiveData<Event<String>>()
    private val emptyMessage = MutableLiveData<Event<String>>()
    private val commentaries = MutableLiveData<List<FeedItemModel>>()
    private val details = MutableLiveData<Event<FeedItemModel>>()

    /**
     * The binding flag is set directly from the IO coroutine rather than through postValue.
     */
    val loading = ObservableBoolean(false)

    val detailsLiveData: LiveData<Event<FeedItemModel>>
        get() = details

    val commentariesLiveData: LiveData<List<FeedItemModel>>
        get() = commentaries

    val emptyMessageLiveData: LiveData<Event<String>>
        get() = emptyMessage

    val errorMessageLiveData: LiveData<Event<String>>
        get() = errorMessage

    /**
     * The list load starts on construction, so the screen makes no call to fetch it.
     */
    init {
        fetchCommentaryList()
    }

    private fun fetchCommentaryList() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            val result = repository.fetchCommentaryList()

            when (result.status) {
                // postValue is needed because this runs off the main thread. A null data or
                // message posts nothing, and loading is still reset below.
                RestResult.Status.SUCCESS -> result.data?.let { commentaries.postValue(it) }
                RestResult.Status.EMPTY -> result.message?.let { emptyMessage.postValue(Event(it)) }
                RestResult.Status.ERROR -> result.message?.let { errorMessage.postValue(Event(it)) }
            }

            loading.set(false)
        }
    }

    /**
     * Each call launches its own coroutine. SUCCESS goes to detailsLiveData as an Event, while
     * EMPTY and ERROR share the list load's message streams.
     */
    fun fetchCommentaryDetails(newsItemId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            val result = repository.fetchFeedItem(newsItemId)

            when (result.status) {
                RestResult.Status.SUCCESS -> result.data?.let { details.postValue(Event(it)) }
                RestResult.Status.EMPTY -> result.message?.let { emptyMessage.postValue(Event(it)) }
                RestResult.Status.ERROR -> result.message?.let { errorMessage.postValue(Event(it)) }
            }

            loading.set(false)
        }
    }
}
