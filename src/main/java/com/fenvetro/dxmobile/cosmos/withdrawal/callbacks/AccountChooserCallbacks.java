package com.fenvetro.dxmobile.cosmos.withdrawal.callbacks;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;

/**
 * Told when the chosen trading account changes; null when none is chosen or available.
 */
public interface AccountChooserCallbacks {
    void onAccountChanged(TradingAccountTO account);
}
