/*
 * Credit card verification screen whose controller comes from the brand resource provider. Before
 * it closes, every view holder of that controller gets a CloseEvent. Pressing the home (up) item
 * triggers that notice before the base handling. TAG is both the back stack name and the tag that
 * the upload view holder puts in its ChooseDocumentEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.creditcards;

import android.os.Bundle;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationFragment;
import com.fenvetro.dxmobile.cosmos.common.creditcard.CreditCardVerificationViewController;
import com.fenvetro.dxmobile.cosmos.common.docs.event.CloseEvent;

public class CosmosCreditCardVerificationFragment extends CreditCardVerificationFragment {
    public static final String TAG = "cosmos_credit_card_verification_fragment";

    @Override
    protected ViewController newViewController() {
        // The provider picks the brand's controller class; it must be a
        // CreditCardVerificationViewController, or the cast in onBeforeFragmentClose throws.
        return getApp().getBrandResourceProvider().getCreditCardVerificationViewController(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onBeforeFragmentClose() {
        super.onBeforeFragmentClose();
        // Runs after the base close steps; holders get the CloseEvent in array order, and each
        // gets it once.
        CreditCardVerificationViewController controller = (CreditCardVerificationViewController) getViewController();
        GenericViewHolder[] holders = controller.getViewHolders();
        for (GenericViewHolder holder : holders) {
            holder.onEvent(new CloseEvent(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home sends the close notice here, then falls through to the base handler, whose return
        // value is passed back unchanged.
        if (item.getItemId() == android.R.id.home)
            onBeforeFragmentClose();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public String getBackStackName() {
        return TAG;
    }
}
