package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * State of the leverage step after registration: the leverage active before the choice, the ratio
 * the user chose and the leverage the server then reports. Choosing a ratio fires
 * APPLY_LEVERAGE_EVENT, on which the controller sends the leverage request.
 */
public class SignUpLeverageDataHolder extends DataHolder {

    public static final String APPLY_LEVERAGE_EVENT = "ApplyLeverageEvent";

    private boolean firstLaunch = true;
    private String defaultValue = "";
    private long userSelectedRatio;
    private String serverLeverageValue = "";
    private boolean leverageUpdatedOnServer;

    public SignUpLeverageDataHolder(DXMarketApplication app) {
        super(app);
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public long getUserSelectedRatio() {
        return userSelectedRatio;
    }

    public void setSelectedLeverageRatio(long ratio) {
        userSelectedRatio = ratio;
        dataChanged(APPLY_LEVERAGE_EVENT);
    }

    /**
     * Called with the leverage that the server reports after the request, which marks the
     * leverage as updated on the server.
     */
    public void setLeverageResponse(String serverLeverageValue) {
        this.serverLeverageValue = serverLeverageValue;
        leverageUpdatedOnServer = true;
    }

    public String getServerLeverageValue() {
        return serverLeverageValue;
    }

    public boolean isLeverageUpdatedOnServer() {
        return leverageUpdatedOnServer;
    }
}
