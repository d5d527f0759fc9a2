package com.fenvetro.dxmobile.cosmos.ui.mytrading.banner;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;

import java.util.HashMap;
import java.util.Map;

/**
 * Common data holder to different banners
 */
public class CosmosBannerDataHolder extends DataHolder {

    public static final String PENDING_BONUS_UPDATE = "pending_bonus_update";

    /**
     * Starts as EMPTY rather than null so isCancelled and setCancelled can call getAction before
     * any action is set. Passing null to setCurrentAction makes both throw.
     */
    private StateMachineActionTO currentAction = StateMachineActionTO.EMPTY;
    private Map<StateMachineActionEnum, Boolean> cancelledMap = new HashMap<>();

    private BonusesProgressResponse pendingBonusResponse = null; // latest information about pending bonuses
    private PendingBonusTO activeBonus = null; // single bonus chosen from pending bonuses

    private FirstDepositBonusTO depositBonusBanner = null;

    /**
     * Constructs data holder with given application instance
     *
     * @param application application instance
     */
    public CosmosBannerDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Notifies listeners about a pending bonus update
     */
    public void checkPendingBonusBannerVisibility() {
        // Fires the same key as setPendingBonusResponse without changing any data.
        dataChanged(PENDING_BONUS_UPDATE);
    }

    /**
     * Returns active pending bonus
     *
     * @return {@link PendingBonusTO} object
     */
    public PendingBonusTO getActiveBonus() {
        return activeBonus;
    }

    /**
     * Returns current action
     *
     * @return {@link StateMachineActionTO} object
     */
    public StateMachineActionTO getCurrentAction() {
        return currentAction;
    }

    /**
     * Returns deposit banner model
     *
     * @return deposit banner model
     */
    public FirstDepositBonusTO getDepositBonusBanner() {
        return depositBonusBanner;
    }

    /**
     * Returns pending bonus response object
     *
     * @return {@link BonusesProgressResponse}
     */
    public BonusesProgressResponse getPendingBonusResponse() {
        return pendingBonusResponse;
    }

    /**
     * Returns true, if the current action is marked as cancelled
     *
     * @return true -- if the current action is marked as cancelled
     */
    public boolean isCancelled() {
        Boolean value = cancelledMap.get(currentAction.getAction());
        // An action never marked cancelled has no entry and yields null, so the null check must
        // come first; unboxing null would throw.
        return value != null && value == true;
    }

    /**
     * Resets cancelled map state
     */
    public void resetCancelled() {
        // Clears the flags of every action, not only the current one.
        cancelledMap.clear();
    }

    /**
     * Sets chosen active pending bonus
     *
     * @param activeBonus chosen active pending bonus
     */
    public void setActiveBonus(PendingBonusTO activeBonus) {
        this.activeBonus = activeBonus;
    }

    /**
     * Sets cancelled state for the current action
     *
     * @param cancelled cancelled value
     */
    public void setCancelled(boolean cancelled) {
        // The flag is keyed by the action's enum value, not the action object, so every action
        // with the same enum shares one flag. Call setCurrentAction before this.
        cancelledMap.put(currentAction.getAction(), cancelled);
    }

    /**
     * Updates current action
     *
     * @param action current action
     */
    public void setCurrentAction(StateMachineActionTO action) {
        currentAction = action;
    }

    /**
     * Sets deposit bonus model
     *
     * @param depositBonusBanner deposit bonus model
     */
    public void setDepositBonusBanner(FirstDepositBonusTO depositBonusBanner) {
        this.depositBonusBanner = depositBonusBanner;
    }

    /**
     * Updates pending bonus response object and notifies listeners about the update
     *
     * @param pendingBonusResponse new {@link BonusesProgressResponse} object
     */
    public void setPendingBonusResponse(BonusesProgressResponse pendingBonusResponse) {
        this.pendingBonusResponse = pendingBonusResponse;
        // The field is assigned before notifying, so listeners reading getPendingBonusResponse see
        // the new value.
        dataChanged(PENDING_BONUS_UPDATE);
    }
}
