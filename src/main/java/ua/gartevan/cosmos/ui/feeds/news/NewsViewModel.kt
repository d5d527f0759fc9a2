/*
 * Fetches the news feed once, when the view model is created, in viewModelScope on the IO
 * dispatcher. The loading flag stays raised while the fetch runs. The outcome is published to one
 * of three read-only LiveData streams: the item list, an empty-state message or an error message.
 */
package ua.gartevan.cosmos.ui.feeds.news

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

class NewsViewModel(private val repository: FeedRepository) : ViewModel() {

    private val errorMessage = MutableLiveData<Event<String>>()
    private val emptyMessage = MutableLiveData<Event<String>>()
    private val newsList = MutableLiveData<List<FeedItemModel>>()

    val loading = ObservableBoolean(false)

    val emptyMessageLiveData: LiveData<Event<String>>
        get() = emptyMessage

    val errorMessageLiveData: LiveData<Event<String>>
        get() = errorMessage

    val newsListLiveData: LiveData<List<FeedItemModel>>
        get() = newsList

    /**
     * This is the only call to fetchNewsList, and it is private, so the class offers no way to
     * reload the list.
     */
    init {
        fetchNewsList()
    }

    private fun fetchNewsList() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)

            val result = repository.fetchFeeds()

            when (result.status) {
                // Values are posted from the IO thread. A null data or message leaves every stream
                // unchanged, and loading is still cleared afterwards.
                RestResult.Status.SUCCESS -> result.data?.let { newsList.postValue(it) }
                RestResult.Status.EMPTY -> result.message?.let { emptyMessage.postValue(Event(it)) }
                RestResult.Status.ERROR -> result.message?.let { errorMessage.postValue(Event(it)) }
            }

            loading.set(false)
        }
    }
}
