package com.fenvetro.dxmobile.cosmos.insurance;

import android.content.Context;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

/**
 * Insurance section driven by the order being edited: each updateOrderInsurance takes the order
 * and refreshes the views.
 */
public abstract class PositionInsuranceViewStateHolder extends InsuranceViewStateHolder {

    public PositionInsuranceViewStateHolder(LinearLayout container, Context context, CosmosApplication app) {
        super(container, context, app);
    }

    /**
     * A null container means no views were inflated; without an order there is nothing to show.
     */
    public boolean isUndefined() {
        return container == null || currentOrder == null;
    }

    public void updateOrderInsurance(ProtectedOrder order) {
        currentOrder = order;
        updateView();
    }
}
