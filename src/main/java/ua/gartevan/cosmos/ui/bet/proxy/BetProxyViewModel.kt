/*
 * Tracks whether the bet tour has been finished, using an in-memory flag plus a stored preference,
 * and publishes the stored state through LiveData. startTour pushes false and makes the next
 * getTourCompleteState call skip its read, so a stored true cannot overwrite a tour just started.
 * markTourCompleted writes true to the flag, the preference and the LiveData together.
 */
package ua.gartevan.cosmos.ui.bet.proxy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BetProxyViewModel(private val app: CosmosApplication) : ViewModel() {
    private val tourCompleteMutable = MutableLiveData<Boolean>()

    // Set when the tour is started so that the next stored-state check is skipped
    private var skipNextCheck = false
    val tourCompleteLiveData: LiveData<Boolean> get() = tourCompleteMutable

    private var tourCompleted: Boolean = false
    fun resetTourCompleted() {
        tourCompleted = false
    }

    fun startTour() {
        tourCompleted = false
        skipNextCheck = true
        tourCompleteMutable.value = false
    }

    fun isTourCompleted() : Boolean = tourCompleted

    /**
     * The read runs on the IO dispatcher and its result is posted, so observers receive it later
     * on the main thread; skipNextCheck is read and cleared inside that background job.
     */
    fun getTourCompleteState() {
        viewModelScope.launch(Dispatchers.IO) {
            if (skipNextCheck) {
                skipNextCheck = false
                return@launch
            }

            val isComplete = app.defaultSharedPreferences.getBoolean(TOUR_COMPLETE_KEY, false)
            tourCompleteMutable.postValue(isComplete)
        }
    }

    fun markTourCompleted() {
        tourCompleted = true
        app.defaultSharedPreferences.edit().putBoolean(TOUR_COMPLETE_KEY, true).apply()
        tourCompleteMutable.postValue(true)
    }

    companion object {
        private const val TOUR_COMPLETE_KEY = "bet_tour_complete_key"
    }
}
