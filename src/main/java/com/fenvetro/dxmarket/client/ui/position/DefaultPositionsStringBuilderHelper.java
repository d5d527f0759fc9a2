/*
 * Supplies localized strings for position text from the app's resources: direction labels for long
 * and short, and a close-position message that inserts the instrument symbol. Every call reads the
 * current resources of the given context.
 */
package com.fenvetro.dxmarket.client.ui.position;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.position.PositionsStringBuilderHelper;
import com.fenvetro.dxmarket.library.R;

public class DefaultPositionsStringBuilderHelper implements PositionsStringBuilderHelper {
    private Context context;

    public DefaultPositionsStringBuilderHelper(Context context) {
        this.context = context;
    }

    @Override
    public String getLong() {
        return context.getResources().getString(R.string.long_capital);
    }

    @Override
    public String getShort() {
        return context.getResources().getString(R.string.short_capital);
    }

    @Override
    public String getInsuranceClosePositionMessage(String symbol) {
        // The symbol fills the format argument of the close_position_trade_guard_save string.
        return context.getString(R.string.close_position_trade_guard_save, symbol);
    }
}
