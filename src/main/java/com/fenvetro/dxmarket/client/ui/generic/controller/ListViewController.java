package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

/**
 * Controller whose content is a list view. The controller listens to the list's events.
 *
 * @param <T> item
 * @param <L> list view
 */
public abstract class ListViewController<T, L extends GenericListView<T>> extends IndicationViewController {

    private L list;

    public ListViewController(Context context) {
        super(context);
    }

    @Override
    protected View createViewImpl(LayoutInflater layoutInflater) {
        list = newList(getContext(), layoutInflater);
        list.getPerformer().addListener(this);
        return list;
    }

    protected L getList() {
        return list;
    }

    protected abstract L newList(Context context, LayoutInflater inflater);
}
