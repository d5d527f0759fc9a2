/*
 * Shows pending bonuses as active, next and completed lists plus a summary holder, all bound to
 * one layout. When the controller starts, a PendingBonusesRequestAction loads a LiveObject, and
 * its one-shot listener detaches itself, resets the session and passes the object to the inherited
 * dataChanged. The controller owns a DefaultIndicationManagerImpl and shows it when data is no
 * longer up to date and hides it when the object becomes inactive, each only if not already in
 * that state.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesActiveLVHolder;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesCompletedLVHolder;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesNextLVHolder;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesRequestAction;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusesViewHolder;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class CosmosPendingBonusFragment extends ViewControllerFragment {
    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.pending_bonus_title;
    }

    @Override
    protected ViewController newViewController() {
        return new CosmosPendingBonusViewController(getActivity());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackPendingBonus();
    }

    /**
     * Details controller for pending bonuses that starts a one-shot load on start and drives its
     * own loading indication from LiveObject state changes.
     */
    private static final class CosmosPendingBonusViewController extends DetailsViewController {
        /**
         * Returned from getIndicationManager, so the base show and hide calls and the checks below
         * use this same instance.
         */
        private final IndicationManager mIndicationManager;

        public CosmosPendingBonusViewController(Context context) {
            super(context);
            mIndicationManager = new DefaultIndicationManagerImpl(context, this);
        }

        /**
         * Inside the anonymous listener an unqualified dataChanged would call the listener's own
         * method, so this bridge reaches the controller's inherited dataChanged instead.
         */
        private void changeData(LiveObject loaded) {
            super.dataChanged(loaded);
        }

        @Override
        public void becomeNotUpToDate(LiveObject object) {
            // Avoids showing the indication again while it is already visible.
            if (!mIndicationManager.isIndicationShown()) {
                showDefaultIndication();
            }
        }

        @Override
        public void becomeInactive(LiveObject object) {
            // Hides only an indication that is actually visible.
            if (mIndicationManager.isIndicationShown()) {
                hideDefaultIndication();
            }
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View view) {
            return new GenericViewHolder[]{
                    new PendingBonusesActiveLVHolder(getContext(), view, this),
                    new PendingBonusesNextLVHolder(getContext(), view, this),
                    new PendingBonusesCompletedLVHolder(getContext(), view, this),
                    new PendingBonusesViewHolder(getContext(), view, this)
            };
        }

        @Override
        protected IndicationManager getIndicationManager() {
            return mIndicationManager;
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.pending_bonus_layout;
        }

        @Override
        protected void onStart() {
            // The request is issued before the base onStart runs.
            new PendingBonusesRequestAction(new AndroidActionData(getContext(), getPerformer()),
                    new IndicationViewController.SimpleIndicationActionListener() {
                        @Override
                        public void dataChanged(LiveObject loaded) {
                            // The listener removes itself first, so later updates of the same
                            // object do not come back through here; the object then gets a fresh
                            // session before the controller receives it.
                            loaded.removeLiveObjectListener(this);
                            loaded.resetSession();
                            changeData(loaded);
                        }
                    }).execute();
            super.onStart();
        }

        @Override
        protected CosmosApplication getApp() {
            return (CosmosApplication) super.getApp();
        }
    }
}
