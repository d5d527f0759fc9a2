/*
 * Prepares the order editor for attaching a new order to a parent order. It builds an editor model
 * from the parent and the attach type, using the holder's order factory and a vendor error-string
 * provider. It stores that model with the ATTACH action in the shared editor data holder, then
 * runs the continuation.
 */
package com.fenvetro.dxmarket.client.ui.order.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper;
import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;

public class AttachOrderAction implements UIAction {

    private final OrderEditorDataHolder dataHolder;
    private final OrderTO parentOrder;
    private final int attachOrderType;
    private final Context context;

    public AttachOrderAction(Context context,
                             OrderEditorDataHolder dataHolder,
                             OrderTO parentOrder,
                             int attachOrderType) {
        this.context = context;
        this.dataHolder = dataHolder;
        this.parentOrder = parentOrder;
        this.attachOrderType = attachOrderType;
    }

    /**
     * The application context must be a DXMarketApplication, or the cast throws
     * ClassCastException.
     */
    private DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    @Override
    public boolean execute(Runnable secondPart) {
        final OrderEditorModelHelper helper =
                new OrderEditorModelHelper(dataHolder.getOrderFactory(),
                        getApp().getVendorFactory().newOrderErrorStringProvider(context));
        final OrderEditorModel model = helper.newModelForAttachOrder(parentOrder, attachOrderType);

        // The model and action are set before secondPart runs, so whatever the continuation opens
        // reads the new attach state from the holder; the method always reports success.
        dataHolder.setModel(model);
        dataHolder.setAction(OrderEditorDataHolder.OrderEditorAction.ATTACH);
        secondPart.run();
        return true;
    }
}
