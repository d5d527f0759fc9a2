/*
 * Tells the feeds screen when the properties holder is ready and whether there is anything to
 * show. loading starts true and emptyState starts false. The init block registers a ready listener
 * that posts the holder to propertiesData, ends loading and sets emptyState when both features are
 * disabled.
 */
package ua.gartevan.cosmos.ui.feeds

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import ua.gartevan.cosmos.utils.DataHolderProvider

class FeedsViewModel(app: CosmosApplication) : ViewModel() {

    private val mutablePropertiesData = MutableLiveData<PropertiesDataHolder>()
    val propertiesData: LiveData<PropertiesDataHolder>
        get() = mutablePropertiesData

    val loading = ObservableBoolean(true)
    val emptyState = ObservableBoolean(false)

    init {
        val propertiesDataHolder = DataHolderProvider.factory.getPropertiesDataHolder(app)
        propertiesDataHolder.addPropertiesReadyListener {
            // postValue lets the listener run off the main thread, while observers still receive
            // the holder on the main thread.
            mutablePropertiesData.postValue(DataHolderProvider.factory.getPropertiesDataHolder(app))
            loading.set(false)
            // Nothing to show when both news and commentary are disabled
            if (!propertiesDataHolder.isFeatureEnabled("news.enabled") &&
                    !propertiesDataHolder.isFeatureEnabled("commentary.enabled")) {
                emptyState.set(true)
            }
        }
    }
}
