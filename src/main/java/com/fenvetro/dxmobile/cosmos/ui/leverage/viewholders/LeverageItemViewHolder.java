/*
 * Base for every leverage list row. It caches the row's Context, which subclasses use to read
 * resources and format strings, and holds an optional click listener that subclass click handlers
 * read and call; each row type supplies its own bind.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnLeverageItemClickListener;

public abstract class LeverageItemViewHolder extends RecyclerView.ViewHolder {

    private final Context context;

    /**
     * Null until setOnLeverageItemClickListener is called, so callers must null-check it, as
     * SettingsLeverageItemViewHolder does at click time.
     */
    private OnLeverageItemClickListener onLeverageItemClickListener;

    public LeverageItemViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public abstract void bind(LeverageItemWrapper item, int position);

    public Context getContext() {
        return context;
    }

    public OnLeverageItemClickListener getOnLeverageItemClickListener() {
        return onLeverageItemClickListener;
    }

    public void setOnLeverageItemClickListener(OnLeverageItemClickListener onLeverageItemClickListener) {
        this.onLeverageItemClickListener = onLeverageItemClickListener;
    }
}
