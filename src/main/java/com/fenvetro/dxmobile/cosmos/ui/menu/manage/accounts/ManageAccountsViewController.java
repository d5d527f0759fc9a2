/*
 * Controller that inflates the ma_manage_accounts layout and puts a single
 * ManageAccountsInformationViewHolder on it, passing itself as the event performer. When a live
 * object becomes not up to date it shows the default indication, and it hides the indication when
 * the object becomes inactive. Each check looks at the current indication state first, so repeated
 * callbacks have no further effect.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class ManageAccountsViewController extends DetailsViewController {
    private final IndicationManager indicationManager;
    /**
     * Holds this controller from onStart until onStop, and null outside that span.
     */
    private LiveObjectListener listener;

    public ManageAccountsViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ma_manage_accounts;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{new ManageAccountsInformationViewHolder(getContext(), view, this)};
    }

    @Override
    protected void onStart() {
        // Set before super.onStart so the field is already populated while the base class starts.
        listener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Cleared only after super.onStop has finished.
        super.onStop();
        listener = null;
    }
}
