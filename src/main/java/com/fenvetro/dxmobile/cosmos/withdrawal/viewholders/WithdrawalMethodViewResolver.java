package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.widget.LinearLayout;

/**
 * Builds the input rows of one withdrawal method type and keeps them in step with that type's data
 * holder.
 */
public interface WithdrawalMethodViewResolver {

    /**
     * Told when the rows are in place, so the input can be restored or given its defaults.
     */
    interface ViewResolveCallbacks {
        void onMethodViewReady();
    }

    /**
     * Fills the layout with the method's rows; callbacks may be null.
     */
    void initMethodView(LinearLayout parentLayout, ViewResolveCallbacks callbacks);

    void restoreInput();

    void setDefaultInput();

    /**
     * Validates every row, showing the errors; true when all are valid.
     */
    boolean validateInput();
}
