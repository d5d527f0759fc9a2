/*
 * Base for detail screens that render live objects through an array of view holders. Building the
 * view inflates the subclass layout, runs the onViewCreated hook and then creates the holders.
 * onStart subscribes to each live object and pushes current data into every holder. It also
 * arranges for onNetworkConnected to run when the network is, or becomes, connected. onStop undoes
 * the subscriptions and the state listener. The loading indication shows while a live object is
 * not up to date and hides when it becomes up to date or inactive.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.Collections;
import java.util.List;

public abstract class DetailsViewController extends IndicationViewController implements LiveObjectListener, ApplicationStateListener {

    /**
     * Filled by initViewHolders when the view is built. start builds the view before onStart, so
     * the holders exist by the time subscribeLO delivers data.
     */
    private GenericViewHolder[] viewHolders;

    public DetailsViewController(Context context) {
        super(context);
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {

    }

    @Override
    public void becomeUpToDate(LiveObject lo) {
        hideDefaultIndication();
    }

    @Override
    protected View createViewImpl(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(getLayoutId(), null);
        onViewCreated(view);
        initViewHolders(view);
        return view;
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        dataChangedImpl(liveObject.getCurrent());
    }

    /**
     * Hands the same current value to each holder, in array order.
     */
    protected void dataChangedImpl(Object data) {
        for (GenericViewHolder viewHolder : viewHolders) {
            viewHolder.setDataFromUpdate(data);
        }
    }

    @Override
    protected int getBackgroundResource() {
        return R.drawable.generic_details_fragment_background;
    }

    protected abstract int getLayoutId();

    /**
     * Starts from an empty array and appends the content ids of each non-null holder, so having no
     * holders gives an empty array.
     */
    protected int[] getContentIdsFromViewHolders() {
        int[] contentIds = new int[0];
        for (GenericViewHolder viewHolder : viewHolders) {
            if (viewHolder != null) {
                contentIds = Utils.concat(contentIds, viewHolder.getContentIds());
            }
        }
        return contentIds;
    }

    /**
     * Returns null by default, and getLiveObjects wraps it as a one-element list. subscribeLO and
     * unsubscribeLO skip null, so a subclass that overrides neither method subscribes to nothing.
     */
    protected LiveObject getLiveObject() {
        return null;
    }

    protected List<? extends LiveObject> getLiveObjects() {
        return Collections.singletonList(getLiveObject());
    }

    public GenericViewHolder[] getViewHolders() {
        return viewHolders;
    }

    protected void initViewHolders(View content) {
        viewHolders = newViewHolders(content);
    }

    /**
     * The index matches the position in getLiveObjects. Returning false lets that object load
     * without toggling the shared indication.
     */
    protected boolean isIndicationRequiredForLO(int index) {
        return true;
    }

    protected abstract GenericViewHolder[] newViewHolders(View content);

    @Override
    protected void onStart() {
        List<? extends LiveObject> liveObjects = getLiveObjects();
        for (int i = 0; i < liveObjects.size(); i++) {
            subscribeLO(liveObjects.get(i), isIndicationRequiredForLO(i));
        }

        // 2 is the connected network state
        if (getApp().getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED) {
            onNetworkConnected();
        } else {
            // Not yet connected, so listen for state changes and let stateChanged call
            // onNetworkConnected later. onStop removes the listener whichever branch ran.
            getApp().getState().addStateListener(this);
        }

    }

    @Override
    protected void onStop() {
        hideDefaultIndication();

        for (LiveObject lo : getLiveObjects()) {
            unsubscribeLO(lo);
        }

        getApp().getState().removeStateListener(this);
    }

    protected void onViewCreated(View view) {

    }

    protected void onNetworkConnected() {

    }

    @Override
    public void stateChanged(int oldState, int newState) {
        // Runs on every state change whose network part is connected, not only the first, so
        // onNetworkConnected can run more than once while started.
        if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED) {
            onNetworkConnected();
        }
    }

    protected final void subscribeLO(LiveObject lo, boolean defaultIndicationRequired) {
        if (null == lo) {
            return;
        }

        // The listener is added before the up-to-date check, so later changes arrive whichever
        // branch runs.
        lo.addLiveObjectListener(this);
        if (!lo.isUpToDate()) {
            if (defaultIndicationRequired) {
                showDefaultIndication();
            }
        } else {
            if (defaultIndicationRequired) {
                hideDefaultIndication();
            }
            // The object is already up to date, so current data is delivered now instead of
            // waiting for a change callback.
            dataChanged(lo);
        }
    }

    protected void unsubscribeLO(LiveObject lo) {
        if (null == lo) {
            return;
        }

        lo.removeLiveObjectListener(this);
    }

}
