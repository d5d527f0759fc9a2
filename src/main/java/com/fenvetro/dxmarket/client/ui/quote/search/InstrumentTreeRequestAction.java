/*
 * Asks the shared InstrumentTreeLO for the tree at one path by sending it a request, then runs an
 * optional callback.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import com.fenvetro.dxmarket.api.InstrumentTreeRequestTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.InstrumentTreeLO;
import com.fenvetro.dxmarket.client.ui.generic.action.LOAction;

public class InstrumentTreeRequestAction implements LOAction<InstrumentTreeLO> {

    private final String path;
    private final DXMarketApplication app;

    public InstrumentTreeRequestAction(String path, DXMarketApplication app) {
        this.path = path;
        this.app = app;
    }

    /**
     * The callback runs right after the request is sent, not when the response arrives, so it may
     * see old data. That is why the controller's runnable checks isUpToDate. This always returns
     * true.
     */
    @Override
    public boolean execute(Runnable onExecuted) {
        final InstrumentTreeLO lo = getLO();
        final InstrumentTreeRequestTO request = lo.newInstrumentTreeRequest();
        request.setPath(path);
        lo.requestChange(request);
        if(onExecuted!= null){
            onExecuted.run();
        }
        return true;
    }

    @Override
    public InstrumentTreeLO getLO() {
        return InstrumentTreeLO.getInstance(app.getRegistry());
    }

}
