/*
 * Edits an order at a given price and then submits it through an issue action. requestEditOrder
 * opens an EditOrderAction, binds the editor model to a shared order-editor live object, and waits
 * for its first data before applying the price and calling issueOrder. issueOrder first checks for
 * price errors and shows them in a reusable alert; otherwise it starts an IssueOrderAction whose
 * listener drives a loading indicator and detaches the model at the end. dismissAll and
 * isDialogShown check the latest confirmation and error dialog that these steps created.
 */
package com.fenvetro.dxmarket.client.ui.order.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponseVisitor;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.order.action.EditOrderAction;
import com.fenvetro.dxmarket.client.ui.order.action.IssueOrderAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class OrderModifierHelper {

    private final Context context;
    /**
     * Shows the ORDER_ISSUE_LOADING indicator while the editor data loads and while the issue
     * request runs. It is also checked by isDialogShown.
     */
    private final IndicationModel indicationModel;
    private final UIEventPerformer performer;

    /**
     * Holds only the most recent issue action, so dismissAll and isDialogShown can reach its
     * confirmation. The field stays null until the first issue.
     */
    private IssueOrderAction issueOrderAction;

    /**
     * Holds only the most recently shown error alert. Each showError call replaces it.
     */
    private AlertDialog priceErrorAlertDialog;
    /**
     * Built once with a title and an OK button. showError sets only the message on it for each
     * error.
     */
    private final MaterialAlertDialogBuilder priceErrorDialogBuilder;

    public OrderModifierHelper(Context context, UIEventPerformer performer) {
        this.context = context;
        this.performer = performer;
        // The progress view holder gets a performer-based listener, so the modal indicator can
        // interact with the same UI event performer.
        indicationModel = new IndicationModel(getApp(), getApp().getVendorFactory()
                .newModalProgressViewHolder(context, new ModalProgressViewHolder.DefaultPerformerListener(performer)));

        priceErrorDialogBuilder = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.error_dialog_header)
                .setPositiveButton(android.R.string.ok, null);
    }

    private void clear(OrderEditorModel editorModel) {
        // Detaching the live object ends the model's link to the editor. This is done on every
        // exit path of issueOrder: on errors and when the issue action goes inactive.
        editorModel.setLiveObject(null);
    }

    private DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    // Issue order
    private void issueOrder(final OrderEditorModel editorModel, final IndicationModel dialogHolder) {
        final OrderData orderData = editorModel.getOrderData();
        // The cast requires the order data to be a PriceOrder. Any other type throws
        // ClassCastException here.
        final PriceOrder priceOrder = (PriceOrder) orderData;
        // A non-empty main price error stops the issue before any validity check. The error is
        // shown and the model is detached.
        if (priceOrder.getPriceError().length() > 0) {
            showError(priceOrder.getPriceError());
            clear(editorModel);
            return;
        }
        // Only invalid protected orders are rejected here. An invalid order that is not a
        // ProtectedOrder still goes on to the issue action.
        if (!editorModel.isOrderDataValid() && orderData instanceof ProtectedOrder) {
            ProtectedOrder protectedOrder = (ProtectedOrder) orderData;
            String slOrderError = protectedOrder.isStopLossEnabled() ? protectedOrder.getStopLossOrder().getPriceError() : "";
            String tpOrderError = protectedOrder.isTakeProfitEnabled() ? protectedOrder.getTakeProfitOrder().getPriceError() : "";
            // A stop-loss error takes priority over a take-profit error. If SL has "too low" and
            // TP has "too high", only "too low" is shown. Disabled legs count as empty.
            String errorMessage = TextUtils.isEmpty(slOrderError) ? tpOrderError : slOrderError;
            // If neither leg has an error, no dialog appears, but the issue is still abandoned and
            // the model detached.
            if (!TextUtils.isEmpty(errorMessage)) {
                showError(errorMessage);
            }
            clear(editorModel);
            return;
        }
        // The action is kept in the field before execute so that dismissAll can close its
        // confirmation while it is pending.
        issueOrderAction = new IssueOrderAction(context, performer, new SimpleLiveObjectListener() {
            @Override
            public void becomeInactive(LiveObject liveObject) {
                // Inactivity ends the request, so the loading indicator is hidden and the model
                // detached, whatever the outcome.
                dialogHolder.hide(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
                clear(editorModel);
            }

            @Override
            public void becomeNotUpToDate(LiveObject liveObject) {
                // A not-up-to-date state means a request is in flight, so loading is shown until
                // the action goes inactive.
                dialogHolder.show(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
            }

            @Override
            public void dataChanged(LiveObject liveObject) {
                ((OrderEditorResponse) liveObject.getCurrent()).visitWith(new OrderEditorResponseVisitor() {
                    @Override
                    public void onErrorResponse(ErrorTO errorTO) {
                        getApp().getVendorFactory().newDefaultMessageDisplayer(context).showMessage(errorTO);
                    }

                    @Override
                    public void onValidationResponse(OrderValidationDetailsTO validationDetails) {
                    }

                    @Override
                    public void onIssueResponse(OrderIssueDetailsTO issueDetails) {
                    }
                });
            }
        }, editorModel);
        issueOrderAction.execute();
    }

    private void showError(String errorMessage) {
        // Reusing the builder means every alert gets the same title and button. Only the message
        // differs.
        priceErrorAlertDialog = priceErrorDialogBuilder
                .setMessage(errorMessage)
                .create();
        priceErrorAlertDialog.show();
    }

    public void dismissAll() {
        // Only an open confirmation is dismissed. A null action (no issue attempted yet) is
        // skipped.
        if (issueOrderAction != null && issueOrderAction.isConfirmationShown()) {
            issueOrderAction.dismissConfirmation();
        }
        // The loading indicator is not hidden here. Only the confirmation and the error alert are
        // closed.
        if (priceErrorAlertDialog != null && priceErrorAlertDialog.isShowing()) {
            priceErrorAlertDialog.dismiss();
        }
    }

    public boolean isDialogShown() {
        // True if any of three UI elements is visible: the loading indicator, the current issue
        // confirmation, or the latest error alert.
        return indicationModel.isIndicationShown() || issueOrderAction != null && issueOrderAction.isConfirmationShown()
                || priceErrorAlertDialog != null && priceErrorAlertDialog.isShowing();
    }

    public boolean requestEditOrder(final OrderEditorDataHolder holder, OrderTO order, final long price) {
        // Returns whatever EditOrderAction.execute returns. The runnable holds the work that runs
        // when the action proceeds.
        return new EditOrderAction(context, holder, order).execute(new Runnable() {

            @Override
            public void run() {
                final OrderEditorModel editorModel = holder.getModel();
                // Gets the order-editor live object from the application registry under the
                // "Chart" key and attaches it to the holder's model.
                final OrderEditorLO liveObject = OrderEditorLO.getInstance(getApp().getRegistry(), "Chart");
                editorModel.setLiveObject(liveObject);
                // Read after setLiveObject, so the order data comes from the newly bound editor.
                // It must be a PriceOrder or the cast fails.
                final PriceOrder priceOrder = (PriceOrder) editorModel.getOrderData();
                indicationModel.show(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
                // A one-shot listener: it removes itself on the first dataChanged, so the price is
                // applied and issueOrder runs only once per request, not on later updates.
                liveObject.addLiveObjectListener(new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject object) {
                        indicationModel.hide(DefaultIndicationTypes.ORDER_ISSUE_LOADING);
                        liveObject.removeLiveObjectListener(this);
                        // The requested price is applied before issueOrder, so the price-error
                        // check sees the state for that price.
                        priceOrder.updateStateWithPrice(price);
                        issueOrder(editorModel, indicationModel);
                    }
                });
            }
        });
    }
}
