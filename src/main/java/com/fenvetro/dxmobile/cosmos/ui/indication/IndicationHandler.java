package com.fenvetro.dxmobile.cosmos.ui.indication;

import com.fenvetro.dxmarket.api.ErrorTO;

/**
 * Shows the progress of a save and then its result.
 */
public interface IndicationHandler {

    void start();

    void finish(ErrorTO error);

    void hide();
}
