package com.fenvetro.dxmarket.client.ui.order.editor;

/**
 * Gets the user's answer to an order confirmation dialog.
 */
public interface OrderConfirmationDialogListener {

    void onOrderConfirmed();

    /**
     * @param lots amount the user confirmed, where the dialog lets it be changed
     */
    void onOrderConfirmed(double lots);

    void onOrderDismissed();

    void onOrderValidationFailed(CharSequence message);
}
