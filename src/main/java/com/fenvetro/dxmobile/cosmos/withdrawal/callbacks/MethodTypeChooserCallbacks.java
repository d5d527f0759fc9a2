package com.fenvetro.dxmobile.cosmos.withdrawal.callbacks;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;

/**
 * Told when the chosen withdrawal method type changes; null when none is chosen.
 */
public interface MethodTypeChooserCallbacks {
    void onMethodTypeChanged(WithdrawalMethodEnum methodType);
}
