/*
 * Controller for the tabbed manage-accounts screen: it inflates the menu_manage_accounts layout
 * and puts a single ManageAccountsMainViewHolder on it. It passes its own fragment manager to that
 * holder so the holder can build the tab pages. When a live object becomes not up to date it shows
 * the default indication, and it hides the indication when the object becomes inactive. Each time
 * the network connects, it dispatches a FetchManageAccountsDataEvent through its own onEvent.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.FetchManageAccountsDataEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class ManageAccountsMainViewController extends DetailsViewController {
    private IndicationManager indicationManager;

    /**
     * Kept only to hand to the view holder, which gives it to the pager adapter that creates the
     * tab fragments.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds this controller between onStart and onStop and null otherwise; onNetworkConnected
     * attaches it to each fetch event.
     */
    private LiveObjectListener listener;


    public ManageAccountsMainViewController(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // Both indication guards check the current state first, so repeated callbacks never show
        // or hide the indication twice.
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
        return LayoutIds.menu_manage_accounts;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{new ManageAccountsMainViewHolder(getContext(), view, fragmentManager, this)};
    }

    @Override
    protected void onNetworkConnected() {
        // Because the listener is whatever the field holds at this moment, a fetch that starts
        // after onStop carries a null listener.
        onEvent(new FetchManageAccountsDataEvent(this).addListener(listener));
    }

    @Override
    protected void onStart() {
        // Assigned before super.onStart so that anything super.onStart triggers already finds the
        // listener set.
        listener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        listener = null;
    }
}
