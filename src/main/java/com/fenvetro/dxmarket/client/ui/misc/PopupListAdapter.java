/*
 * Base adapter for popup and dropdown lists over a caller-supplied list. Subclasses give each
 * item's title and, optionally, a start-side icon, and getView renders them into one TextView
 * inside a configurable row layout. Item ids are positions, and updateData swaps the list and
 * triggers a refresh.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

import java.util.List;

public abstract class PopupListAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * The list is held by reference, so changes made to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<? extends T> items;
    private boolean dropdownPopupItemMultiLineEnabled = false;
    private int layoutId = R.layout.custom_spinner_dropdown_item;
    private int layoutTextFieldId = android.R.id.text1;

    public PopupListAdapter(Context context, List<? extends T> items) {
        this.context = context;
        this.items = items;
    }

    public PopupListAdapter(Context context, List<? extends T> items, boolean dropdownPopupItemMultiLineEnabled) {
        this.context = context;
        this.items = items;
        this.dropdownPopupItemMultiLineEnabled = dropdownPopupItemMultiLineEnabled;
    }

    protected abstract String getItemTitle(T item);

    protected Drawable getItemDrawable(T item) {
        return null;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they change when items are reordered or the list is replaced.
        return i;
    }

    protected View getItemInner(final Context context, String title, Drawable drawable, View convertView, ViewGroup parent, int position) {
        if (convertView == null) {
            // Rows are inflated only when no recycled view is given. A recycled row keeps the
            // layout it was inflated with, so setLayoutId and setLayoutTextFieldId should be set
            // before the first row is built.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                convertView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            }
        }

        final TextView text = (TextView) convertView.findViewById(layoutTextFieldId);
        text.setText(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The icon gap is 16 raw pixels and is not scaled by density.
        text.setCompoundDrawablePadding(16);

        if (dropdownPopupItemMultiLineEnabled) {
            // Because this is posted to the view's queue, single-line mode is turned off after
            // this call returns, not immediately. Nothing here switches a row back to single-line.
            text.post(new Runnable() {
                @Override
                public void run() {
                    text.setSingleLine(false);
                }
            });
        }

        return convertView;
    }

    public int getPosition(T item) {
        // Matches by equals and returns -1 when the item is absent.
        return items.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        return getItemInner(context, getItemTitle(item), getItemDrawable(item), convertView, parent, 0);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setLayoutTextFieldId(int layoutTextFieldId) {
        this.layoutTextFieldId = layoutTextFieldId;
    }

    public void updateData(List<? extends T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
