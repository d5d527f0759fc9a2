/*
 * Asks the instrument tree live object to switch to a given category path. execute builds a new
 * tree request from the live object, sets the path and submits it through requestChange. It then
 * runs the optional callback right after submission, not after a response arrives, and returns
 * true in every case.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories;

import com.fenvetro.dxmarket.api.InstrumentTreeRequestTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.InstrumentTreeLO;
import com.fenvetro.dxmarket.client.ui.generic.action.LOAction;

public class CategoriesRequestAction implements LOAction<InstrumentTreeLO>{

    private final String category;
    private final DXMarketApplication app;

    public CategoriesRequestAction(String category, DXMarketApplication app) {
        this.category = category;
        this.app = app;
    }

    @Override
    public boolean execute(Runnable onSuccess) {
        InstrumentTreeLO lo = getLO();
        InstrumentTreeRequestTO request = lo.newInstrumentTreeRequest();
        request.setDummy(request.getDummy().equals("a") ? "b" : "a"); // toggles the dummy value so each request differs from the previous one
        request.setPath(category);
        lo.requestChange(request);
        if(onSuccess != null) {
            onSuccess.run();
        }
        return true;
    }

    @Override
    public InstrumentTreeLO getLO() {
        return InstrumentTreeLO.getInstance(app.getRegistry());
    }
}
