/*
 * Live object base that starts itself. Adding the first listener triggers a change request. While
 * any listener stays registered, reconcileRequest answers with a fresh newChangeRequest instead of
 * the base class's result.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class AbstractAutostartLO extends AbstractLO {
    protected AbstractAutostartLO(String liveObjectId, UpdateResponse firstResponse) {
        super(liveObjectId, firstResponse);
    }

    @Override
    public void addLiveObjectListener(LiveObjectListener liveObjectListener) {
        super.addLiveObjectListener(liveObjectListener);
        // A size of 1 right after adding means this listener is the first, so only that call sends
        // the request; later additions send nothing here.
        if (getCurrentLiveObjectListeners().size() == 1) {
            requestChange(newChangeRequest());
        }
    }

    @Override
    protected ChangeRequest reconcileRequest(UpdateResponse response) {
        return getCurrentLiveObjectListeners().size() > 0 ? newChangeRequest() : super.reconcileRequest(response);
    }

    @Override
    public void removeLiveObjectListener(LiveObjectListener liveObjectListener) {
        super.removeLiveObjectListener(liveObjectListener);
        getCurrentLiveObjectListeners().size();
    }
}
