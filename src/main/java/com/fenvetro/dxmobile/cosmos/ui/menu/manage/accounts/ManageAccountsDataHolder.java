/*
 * Keeps the manage-accounts data that the funds-transfer form reads: a full accounts response, an
 * optional separately set accounts list and configuration, and the real and demo platform account
 * ids. The list and regulation-config getters prefer the separately set value and fall back to the
 * response's own, so either source can feed the UI. Setting the response or the list calls
 * dataChanged with UPDATE_UI_WITH_ACCOUNTS_DATA, which the funds-transfer view holder listens for
 * to rebuild itself. The id and configuration setters notify nobody. clear() puts every field back
 * to its starting EMPTY or "" value.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsConfigurationTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.mobtr.api.ListTO;

import java.util.List;

public class ManageAccountsDataHolder extends DataHolder {
    /**
     * Data name passed to dataChanged. Listeners compare against it, case-insensitively in the
     * view holder, to decide whether to redraw.
     */
    public static final String UPDATE_UI_WITH_ACCOUNTS_DATA = "UPDATE_UI_WITH_ACCOUNTS_DATA";

    /**
     * Fields start at EMPTY sentinels rather than null, and clear() restores the same sentinels.
     */
    private ManageAccountsResponse manageAccountsResponse = ManageAccountsResponse.EMPTY;
    private List<ManageAccountsTO> manageAccountsList = ListTO.EMPTY;
    private ManageAccountsConfigurationTO manageAccountsConfigurationTO = ManageAccountsConfigurationTO.EMPTY;

    private String realTradingPlatformAccountId = "";
    private String demoTradingPlatformAccountId = "";

    public ManageAccountsDataHolder(DXMarketApplication app) { super(app); }

    @Override
    public void clear() {
        manageAccountsResponse = ManageAccountsResponse.EMPTY;
        manageAccountsList = ListTO.EMPTY;
        manageAccountsConfigurationTO = ManageAccountsConfigurationTO.EMPTY;

        realTradingPlatformAccountId = "";
        demoTradingPlatformAccountId = "";
    }

    public String getDemoTradingPlatformAccountId() { return demoTradingPlatformAccountId; }

    public List<ManageAccountsTO> getManageAccountsList() {
        // An empty list falls back to the response's accounts. Setting an empty list therefore
        // never hides accounts that came with the response.
        return manageAccountsList.isEmpty() ? manageAccountsResponse.getAccounts() : manageAccountsList;
    }

    public ManageAccountsResponse getManageAccountsResponse() { return manageAccountsResponse; }

    public String getRealTradingPlatformAccountId() { return realTradingPlatformAccountId; }

    public List<RegulationConfigTO> getRegulationConfigTOList() {
        // The check compares identity, not contents. Only the EMPTY instance itself triggers the
        // fallback. A separately set configuration with no regulation configs is still used as it
        // stands.
        return this.manageAccountsConfigurationTO == ManageAccountsConfigurationTO.EMPTY ? this.manageAccountsResponse.getConfiguration().getRegulationConfigs() :
                this.manageAccountsConfigurationTO.getRegulationConfigs();
    }

    public void setDemoTradingPlatformAccountId(String demoTradingPlatformAccountId) { this.demoTradingPlatformAccountId = demoTradingPlatformAccountId; }

    /**
     * Unlike the list and response setters, this fires no change event, so views redraw only on
     * the next UPDATE_UI_WITH_ACCOUNTS_DATA.
     */
    public void setManageAccountsConfigurationTO(ManageAccountsConfigurationTO manageAccountsConfigurationTO) {
        this.manageAccountsConfigurationTO = manageAccountsConfigurationTO;
    }

    public void setManageAccountsList(ListTO manageAccountsResponseList) {
        this.manageAccountsList = manageAccountsResponseList;
        // Listeners rebuild from the holder on this event, so the new list must be stored before
        // it fires.
        dataChanged(UPDATE_UI_WITH_ACCOUNTS_DATA);
    }

    public void setManageAccountsResponse(ManageAccountsResponse manageAccountsResponse) {
        this.manageAccountsResponse = manageAccountsResponse;
        dataChanged(UPDATE_UI_WITH_ACCOUNTS_DATA);
    }

    public void setRealTradingPlatformAccountId(String realTradingPlatformAccountId) { this.realTradingPlatformAccountId = realTradingPlatformAccountId; }
}
