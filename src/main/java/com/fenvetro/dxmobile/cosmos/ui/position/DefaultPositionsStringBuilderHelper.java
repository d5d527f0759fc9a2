/*
 * Supplies the localized strings that ClosePositionStringBuilder asks for through the
 * PositionsStringBuilderHelper interface. It reads them from the given context's Android
 * resources: the long and short labels, and the insurance message with the saved amount inserted.
 */
package com.fenvetro.dxmobile.cosmos.ui.position;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.position.PositionsStringBuilderHelper;
import com.fenvetro.dxmarket.library.R;

public class DefaultPositionsStringBuilderHelper implements PositionsStringBuilderHelper {

    private Context context;

    public DefaultPositionsStringBuilderHelper(Context context) {
        this.context = context;
    }

    @Override
    public String getInsuranceClosePositionMessage(String tradeGuardSaveString) {
        return context.getString(R.string.close_position_trade_guard_save, tradeGuardSaveString);
    }

    @Override
    public String getLong() {
        return context.getResources().getString(R.string.long_capital);
    }

    @Override
    public String getShort() {
        return context.getResources().getString(R.string.short_capital);
    }
}
