package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

/**
 * View holder of a part of a screen that shows no data object of its own: it only wires its views
 * and passes their events on.
 */
public class SimpleViewHolder extends GenericViewHolder<Object> {

    public SimpleViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
    }

    @Override
    public void setDataFromObject(Object data) {
    }
}
