/*
 * Shows a subclass's layout through an array of view holders and keeps them fed from a LiveObject
 * while the fragment is resumed. onResume registers this fragment as the object's listener. If the
 * data is not yet up to date it shows the default indication; otherwise it pushes the current data
 * at once. Each dataChanged call hands liveObject.getCurrent() to every non-null holder and then
 * forwards an InvalidateOptionsMenuEvent through the performer. onPause unregisters the listener
 * and hides the indication. The holder array is built in onCreateViewImpl and must exist before
 * any data arrives.
 */
package com.fenvetro.dxmarket.client.ui.generic.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class GenericDetailsFragment extends GenericFragment implements LiveObjectListener {

    private GenericViewHolder[] viewHolders;

    /**
     * Becoming inactive or up to date ends the wait that onResume may have started, so the
     * indication is hidden; becoming not up to date changes nothing here.
     */
    public void becomeInactive(LiveObject liveObject) {
        getIndicationManager().hideDefaultIndication();
    }

    public void becomeNotUpToDate(LiveObject liveObject) {
    }

    public void becomeUpToDate(LiveObject liveObject) {
        getIndicationManager().hideDefaultIndication();
    }

    @SuppressWarnings("unchecked")
	public void dataChanged(LiveObject liveObject) {
        dataChangedImpl(liveObject.getCurrent());
        getPerformer().forwardEvent(this, new InvalidateOptionsMenuEvent(this, hideAppWideButton()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
	protected void dataChangedImpl(Object currentData) {
        for (int i = 0; i < viewHolders.length; i++) {
            GenericViewHolder vh = viewHolders[i];
            if (vh != null) {
                vh.setDataFromUpdate(currentData);
            }
        }
    }

    /**
     * Starts from an empty array and joins each non-null holder's content ids with Utils.concat;
     * with no usable holders the result stays empty.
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

    protected abstract int getLayoutId();

    protected abstract LiveObject getLiveObject();

    protected GenericViewHolder[] getViewHolders() {
        return viewHolders;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Gives the generic_fragment view, found in the view built by the superclass, the details
        // background.
        view.findViewById(R.id.generic_fragment).setBackgroundResource(R.drawable.generic_details_fragment_background);
        return view;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params come from the container; the holders are
        // built from this root.
        View view = inflater.inflate(getLayoutId(), null);
        viewHolders = newViewHolders(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        getIndicationManager().hideDefaultIndication();

        // Unregistering stops updates while paused; a subclass with no live object has nothing to
        // unbind.
        LiveObject liveObject = getLiveObject();
        if (liveObject != null) {
            liveObject.removeLiveObjectListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LiveObject liveObject = getLiveObject();
        // A null live object means the fragment shows static content and skips all binding.
        if (liveObject == null) {
            return;
        }

        liveObject.addLiveObjectListener(this);

        // When the data is already current, dataChanged is called directly, because no change
        // callback may follow to fill the holders.
        if (!liveObject.isUpToDate()) {
            getIndicationManager().showDefaultIndication();
        } else {
            dataChanged(liveObject);
        }
    }

    protected abstract GenericViewHolder[] newViewHolders(View view);
}
