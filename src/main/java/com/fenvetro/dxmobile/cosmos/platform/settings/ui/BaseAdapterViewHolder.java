/*
 * A base RecyclerView holder that caches the item view's context for subclasses and leaves binding
 * to updateContent.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapterViewHolder<T> extends RecyclerView.ViewHolder {

    protected final Context context;

    public BaseAdapterViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public abstract void updateContent(T data);
}
