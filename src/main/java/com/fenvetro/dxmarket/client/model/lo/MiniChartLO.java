/*
 * Live mini-chart object that starts on its first listener. It keeps a list of instrument strings
 * and sends it as the subscription in every request, together with a fixed candle count. Replacing
 * the list through setInstruments sends a new request at once.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.quote.MiniChartRequestTO;
import com.fenvetro.dxmarket.api.quote.MiniChartResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class MiniChartLO extends AbstractAutostartLO {

    public static MiniChartLO getInstance(LiveObjectRegistry liveObjectRegistry) {
        return getInstance(liveObjectRegistry, "MiniChart");
    }

    public static MiniChartLO getInstance(LiveObjectRegistry liveObjectRegistry, String objectId) {
        MiniChartLO miniChartLO = (MiniChartLO)liveObjectRegistry.getLiveObject(objectId);
        if (miniChartLO == null)
            liveObjectRegistry.register(miniChartLO = new MiniChartLO(objectId));
        return miniChartLO;
    }

    // ==== PUBLIC CONVENIENCE METHODS ====

    public MiniChartResponseTO getMiniChartResponse() {
        return (MiniChartResponseTO)getCurrent();
    }

    /**
     * Requests built before setInstruments is called use this initial list, including the one
     * triggered by the first listener.
     */
    protected ListTO<String> instruments = new ListTO<String>();

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        MiniChartRequestTO ch = (MiniChartRequestTO)super.newChangeRequest();

        // Reads the field when the request is built, so each request reflects the most recent
        // setInstruments call.
        ch.setSubscription(instruments);
        ch.setExpectedCandles(28);

        return ch;
    }

    /**
     * The assignment comes before the request is built so that the new list goes into it.
     * requestChange is called even when no listener is registered.
     */
    public void setInstruments(ListTO<String> instruments) {
        this.instruments = instruments;
        requestChange(newChangeRequest());
    }

    // ==== PROTECTED ====

    protected MiniChartLO(String objectId) {
        this(objectId, new MiniChartResponseTO());
    }

    protected MiniChartLO(String objectId, UpdateResponse firstResponse) {
        super(objectId, firstResponse);
    }

}
