/*
 * Lets PopupListAdapter show plain strings by returning each string unchanged as its item title.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;

import java.util.List;

public class ActionbarListAdapter extends PopupListAdapter<String> {

    public ActionbarListAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected String getItemTitle(String item) {
        return item;
    }
}
