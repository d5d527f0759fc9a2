package com.fenvetro.dxmarket.client.model.indicator;

import com.fenvetro.mobtr.api.ListTO;

/**
 * Receives the available studies (StudyTO list) once IndicatorsHelper has them.
 */
public interface IndicatorsCallback {

    void onIndicatorsReceived(ListTO indicators);
}
