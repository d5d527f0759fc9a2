/*
 * Inflates the subclass's fragment layout and, when its list view can carry UI events, registers
 * this fragment as a listener on that view's performer.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;

public abstract class SimpleListFragment
        extends GenericFragment {

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getFragmentLayout(), null);

        // A view found under this id must be a ListView, or the cast throws ClassCastException.
        ListView list = (ListView) rootView.findViewById(getListViewId());
        if (list instanceof UIEventPerformerHolder) {
            ((UIEventPerformerHolder) list).getPerformer().addListener(this);
        }

        return rootView;
    }

    protected abstract int getFragmentLayout();

    protected abstract int getListViewId();
}
