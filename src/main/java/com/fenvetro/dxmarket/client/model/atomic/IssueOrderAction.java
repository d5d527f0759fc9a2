/*
 * Builds the order-editor live object and its single ISSUE request for the inherited execute. The
 * two overrides are the hooks the inherited performer uses: constructLiveObject yields an
 * OrderEditorLO for an execution's id, and constructActionRequest turns a live object into the
 * request. The editor state is read from the model only when the request is built.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Issues the order edited in an OrderEditorModel: one ISSUE request of the order editor, carrying
 * the editor context, the order template with its values and the editor parameters.
 */
public class IssueOrderAction extends AbstractAtomicRequestPerformer {
    /**
     * Read only in constructActionRequest, for the editor context, the order data and the
     * parameters.
     */
    private final OrderEditorModel model;

    public IssueOrderAction(AtomicRequestContext context, LiveObjectListener listener, OrderEditorModel model) {
        super(context, listener);
        this.model = model;
    }

    protected OrderEditorModel getModel() {
        return model;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast holds only if the live object passed in is the one constructLiveObject made.
        OrderEditorRequest request = ((OrderEditorLO) liveObject).newOrderEditorRequest();
        // The parameters go in as a clone of the model's object, cast back to
        // OrderEditorParametersTO because clone is typed as returning Object.
        request.makeIssueRequest(model.getContext(), model.getOrderData().toTemplate(false),
                (OrderEditorParametersTO) model.getParameters().clone());
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String cid, LiveObjectRegistry registry) {
        return OrderEditorLO.getInstance(registry, cid);
    }
}
