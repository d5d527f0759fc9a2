/*
 * An Android layer over the model-level IssueOrderAction. It wraps the context and performer in
 * AndroidActionData for the superclass, and keeps a confirmation dialog reference and a listener
 * for it. The confirmation counts as shown only when a dialog reference exists and the dialog is
 * currently showing, and dismissal goes through that same check.
 */
package com.fenvetro.dxmarket.client.ui.order.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialog;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class IssueOrderAction extends com.fenvetro.dxmarket.client.model.atomic.IssueOrderAction {
    private OrderConfirmationDialog orderConfirmationDialog;
    private OrderConfirmationDialogListener orderConfirmationDialogListener;
    private final Context context;

    public IssueOrderAction(Context context, UIEventPerformer performer,
                            LiveObjectListener liveObjectListener, OrderEditorModel model) {
        super(new AndroidActionData(context, performer), liveObjectListener, model);
        this.context = context;
    }

    public void dismissConfirmation() {
        // The null and isShowing checks in isConfirmationShown make this a no-op when no dialog is
        // set or it is already closed.
        if (isConfirmationShown()) {
            orderConfirmationDialog.dismiss();
        }
    }

    public boolean isConfirmationShown() {
        return orderConfirmationDialog != null && orderConfirmationDialog.isShowing();
    }

    /**
     * Only stores the listener; nothing in this class reads it.
     */
    public void setOrderConfirmationDialogListener(OrderConfirmationDialogListener orderConfirmationDialogListener) {
        this.orderConfirmationDialogListener = orderConfirmationDialogListener;
    }
}
