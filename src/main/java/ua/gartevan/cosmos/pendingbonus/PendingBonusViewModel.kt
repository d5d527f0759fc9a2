/*
 * Keeps the pending-bonus state for PendingBonusController by listening to the shared
 * CosmosBannerDataHolder from construction until onCleared. A pending_bonus_update change picks
 * the first in-progress bonus and stores it back as the holder's active bonus. It publishes that
 * bonus for real accounts whose current state-machine action is UNDEFINED. It posts a hide event
 * when BonusUtils reports the response as not in progress. A card click is tracked with the active
 * bonus's details, then routed through onEvent as an OpenPendingBonusEvent, which posts the open
 * event the controller reacts to.
 */
package ua.gartevan.cosmos.pendingbonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.bonus.OpenPendingBonusEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.banner.CosmosBannerDataHolder
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import app.resources.StringResourceIds
import ua.gartevan.cosmos.core.event.Event
import ua.gartevan.cosmos.events.NoOpEventProcessor
import ua.gartevan.cosmos.utils.DataHolderProvider

class PendingBonusViewModel(val app: CosmosApplication) : ViewModel(), UIEventListener {

    private val pendingBonus = MutableLiveData<PendingBonusTO>()
    private val hideEvent = MutableLiveData<Event<Unit>>()
    private val openEvent = MutableLiveData<Event<Unit>>()


    private val dataHolder: CosmosBannerDataHolder = DataHolderProvider.getCosmosBannerDataHolder(app)

    /**
     * Overrides the OpenPendingBonusEvent case to post an open event and report it as handled.
     */
    private val openListener = object : NoOpEventProcessor() {
        override fun process(event: OpenPendingBonusEvent): Boolean {
            openEvent.postValue(Event(Unit))
            return true
        }
    }

    init {
        dataHolder.addListener(this)
    }


    fun getHideEvent(): LiveData<Event<Unit>> = hideEvent

    fun getOpenEvent(): LiveData<Event<Unit>> = openEvent

    fun getPendingBonus(): LiveData<PendingBonusTO> = pendingBonus

    fun trackAndOpen() {
        // Without an active bonus, the analytics call still receives five null parameters.
        var params = arrayOfNulls<String>(5)

        val activeBonus: PendingBonusTO? = dataHolder.activeBonus
        if (activeBonus != null) {
            var data = arrayOf<String?>(
                    app.getString(StringResourceIds.cf_bonusAmount, activeBonus.amount.toString()),
                    app.getString(StringResourceIds.cf_bonusCurrency, PriceUtils.getCurrencySymbol(app.account)),
                    app.getString(StringResourceIds.cf_currentPoints, activeBonus.currentPointsAmount.toString()),
                    app.getString(StringResourceIds.cf_targetPoints, activeBonus.targetAmountOfPoints.toString()),
                    app.getString(StringResourceIds.cf_bonusType, activeBonus.bonusType)
            )
            params = data
        }
        app.vendorFactory.analyticsManager.trackEventsHubEvent(StringResourceIds.tradingPlatform_category, StringResourceIds.activeBonusBanner_subCategory, StringResourceIds.action_clk_BonusBanner, *params)
        // Goes through onEvent so that openListener posts openEvent.
        onEvent(OpenPendingBonusEvent(this))
    }


    private fun updateActiveBonus() {
        val pendingBonusResponse: BonusesProgressResponse? = dataHolder.getPendingBonusResponse()
        if (pendingBonusResponse != null) {
            // The first bonus still in progress becomes the active one
            for (bonus in pendingBonusResponse.bonuses) {
                // If no bonus matches, activeBonus keeps whatever it held before and nothing is
                // published.
                if ((bonus as PendingBonusTO).state === BonusStateEnum.IN_PROGRESS) {
                    dataHolder.activeBonus = bonus
                    publishPendingBonus(bonus)
                    break
                }
            }
        }
        // This check runs whether or not a bonus was published above.
        if (!BonusUtils.isBonusStatusInProgress(dataHolder.getPendingBonusResponse())) {
            hideEvent.postValue(Event(Unit))
        }
    }

    private fun publishPendingBonus(pendingBonus: PendingBonusTO?) {
        var action = dataHolder.currentAction
        val currentAction = action.action
        // Publishes only for real accounts whose current state-machine action is UNDEFINED.
        // Otherwise nothing is posted and the card keeps its previous state.
        if (app.loginInfo.currentCredentials.accountType == AccountTypeEnum.REAL_ACCOUNT
                && currentAction === StateMachineActionEnum.UNDEFINED) {
            // postValue may be called off the main thread; observers receive the value on it.
            this.pendingBonus.postValue(pendingBonus)
        }
    }

    override fun onCleared() {
        super.onCleared()
        dataHolder.removeListener(this)
    }

    override fun onEvent(event: UIEvent): Boolean {
        // The data name is compared ignoring case, so PENDING_BONUS_UPDATE also matches.
        if (event is DataHolderChangedEvent && event.dataName.equals("pending_bonus_update", ignoreCase = true)) {
            updateActiveBonus()
        }
        // Every event, including data-holder changes, is then offered to openListener, and its
        // result is returned.
        return event.processBy(openListener)
    }


}
