package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import app.resources.StringResourceIds;

/**
 * Stateless helpers for the trading screen: the title text, the shared TradingLO for each list
 * type, a tradability check and a main-screen test.
 */
public class MyTradingUtils {
    // =========================== PUBLIC METHODS ===========================
    public static String getTitle(MyTradingDataHolder dataHolder, Context context) {
        // CATEGORY lists use the holder's screen title, filter 2 uses the orders tab text, and
        // anything else gets the empty string resource.
        if (dataHolder.getType().equals(TradingInstrumentsTypeEnum.CATEGORY)) {
            return dataHolder.getScreenTitle().toString();
        } else if (dataHolder.getFilter() == 2) {
            return context.getString(StringResourceIds.orders_tab);
        }
        return context.getString(StringResourceIds.empty_string);
    }

    public static TradingLO getTradingLO(LiveObjectRegistry registry, TradingInstrumentsTypeEnum key) {
        // Each type maps to one shared registry instance keyed "MyTrading_" plus the enum name;
        // the type is set again on every call.
        TradingLO trades = TradingLO.getInstance(registry, "MyTrading_" + key.name());
        trades.setType(key);
        return trades;
    }

    public static boolean isInstrumentIsTradable(InstrumentTO instrument, boolean isBuy) {
        // Trading must be open, and the status must be OPENED, BUY_ONLY for a buy, or SELL_ONLY
        // for a sell. For example, a SELL_ONLY instrument is tradable only when isBuy is false.
        return instrument.isTradingOpened() && (InstrumentTradingStatusEnum.OPENED.equals(instrument.getTradingStatus())
                || (InstrumentTradingStatusEnum.BUY_ONLY.equals(instrument.getTradingStatus()) && isBuy)
                || (InstrumentTradingStatusEnum.SELL_ONLY.equals(instrument.getTradingStatus()) && !isBuy));
    }

    public static boolean isMainScreen(MyTradingDataHolder dataHolder) {
        // Main screen means neither filter 2 nor a CATEGORY list, which are the same two cases
        // where getTitle gives a non-empty title.
        return dataHolder.getFilter() != 2 &&
                dataHolder.getType() != TradingInstrumentsTypeEnum.CATEGORY;
    }
}
