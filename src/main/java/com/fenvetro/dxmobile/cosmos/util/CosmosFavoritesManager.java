/*
 * Pushes the current favorite instrument list into the trading data object and then notifies
 * subscribers. Which list type receives it depends on a properties flag: ordered favorites when
 * the new design is enabled, plain favorites otherwise.
 */
package com.fenvetro.dxmobile.cosmos.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.mobtr.api.ListTO;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosFavoritesManager extends FavoritesManager {

    public CosmosFavoritesManager(DXMarketApplication app) {
        super(app);
    }

    @Override
    protected void updateLO() {
        // instrumentList is inherited and is wrapped in a new ListTO on each update.
        ListTO instrumentsTo = new ListTO(instrumentList);
        TradingInstrumentsTypeEnum tradingInstrumentsType = TradingInstrumentsTypeEnum.FAVORITES;
        if(DataHolderProvider.factory.getPropertiesDataHolder((MarketsApplication) app).isNewDesignEnabled()) {
            tradingInstrumentsType = TradingInstrumentsTypeEnum.ORDERED_FAVORITES;
        }
        MyTradingUtils.getTradingLO(app.getRegistry(), tradingInstrumentsType).setInstruments(instrumentsTo);
        // Fired after setInstruments, so listeners see the list already stored.
        fireSubscriptionChanged();
    }

}
