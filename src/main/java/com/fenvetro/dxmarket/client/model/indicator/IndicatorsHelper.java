package com.fenvetro.dxmarket.client.model.indicator;

import com.fenvetro.dxmarket.api.studies.StudiesResponseTO;
import com.fenvetro.dxmarket.client.model.lo.IndicatorsLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Helper class for accessing studies
 */
public class IndicatorsHelper implements LiveObjectListener {
    /**
     * Only one callback is kept; each getIndicators call replaces the previous one.
     */
    private IndicatorsCallback callback;
    private final IndicatorsLO indicators;

    public IndicatorsHelper(LiveObjectRegistry registry) {
        indicators = IndicatorsLO.getInstance(registry);
    }

    /**
     * Checks current indicators, converting them to ListTO and passing them to the callback when up to date
     * @return true if indicators are available (when up to date)
     */
    private boolean checkUpToDateAndStoreIndicators(LiveObject liveObject) {
        if (liveObject.isUpToDate()) {
            // The listener is removed before the callback runs, so each request is answered once
            // and later changes are not forwarded.
            liveObject.removeLiveObjectListener(this);

            ListTO result = new ListTO();
            StudiesResponseTO studiesResponseTO = (StudiesResponseTO) liveObject.getCurrent();
            for (int i = 0; i < studiesResponseTO.size(); i++) {
                result.add(studiesResponseTO.getStudy(i));
            }
            callback.onIndicatorsReceived(result);
            return true;
        }
        return false;
    }

    @Override public void becomeInactive(LiveObject liveObject) {}
    @Override public void becomeNotUpToDate(LiveObject liveObject) {}
    @Override public void becomeUpToDate(LiveObject liveObject) {}
    @Override public void dataChanged(LiveObject liveObject) {
        checkUpToDateAndStoreIndicators(liveObject);
    }

    /**
     * Registers listener for uptodate indicator event and returns current value of indicators
     * @return true if indicators already have values
     * @param indicatorsCallback - client callback
     */
    public boolean getIndicators(IndicatorsCallback indicatorsCallback) {
        this.callback = indicatorsCallback;
        // The listener is attached before the check so an update arriving afterwards is not
        // missed; if data is already up to date, the callback runs synchronously and the listener
        // is removed at once.
        indicators.addLiveObjectListener(this);
        return checkUpToDateAndStoreIndicators(indicators);
    }
}
