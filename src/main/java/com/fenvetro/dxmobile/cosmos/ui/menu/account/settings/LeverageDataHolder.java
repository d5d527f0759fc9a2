/*
 * Holds leverage-screen state that the settings controller and view holder share: the last stored
 * error and a first-launch flag that starts true.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class LeverageDataHolder extends DataHolder {
    public static final String UPDATE_LEVERAGE_COMPLETED_EVENT = "updateLeverageCompletedEvent";
    boolean isFirstLaunch = true;
    private ErrorTO errorTO = ErrorTO.EMPTY;


    public LeverageDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * The first call after the flag is set only clears it; each later call fires
     * UPDATE_LEVERAGE_COMPLETED_EVENT. For example, starting from true, the first call fires
     * nothing and the second fires the event.
     */
    protected void completeUpdateLeverageEvent() {
        if (!isFirstLaunch())
            dataChanged(UPDATE_LEVERAGE_COMPLETED_EVENT);
        setFirstLaunch(false);
    }

    public ErrorTO getErrorTO() {
        return errorTO;
    }

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public void setErrorTO(ErrorTO errorTO) {
        this.errorTO = errorTO;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        isFirstLaunch = firstLaunch;
    }
}
