/*
 * Lists LeverageItemWrapper rows in a RecyclerView, with each row's type choosing its layout and
 * view holder. Holders for the two leverage row types get internal listeners that forward to
 * whatever outside listeners are set at click time, so outside listeners can be replaced after
 * holders exist. An item click first makes that item the single selected one and redraws the list,
 * then forwards the click. getActiveItem and getSelectedItem scan the list in order and return the
 * first match or null.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.FooterLeverageItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.LeverageItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.SettingsLeverageItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.SignUpLeverageItemViewHolder;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class LeverageAdapter extends RecyclerView.Adapter<LeverageItemViewHolder> {

    /**
     * These values are what LeverageItemWrapper.getType returns, what getItemViewType hands to
     * onCreateViewHolder, and the only types that method accepts.
     */
    public static final int DEFAULT_SETTINGS_ITEM = 1;
    public static final int DEFAULT_SIGN_UP_ITEM = 2;
    public static final int FOOTER = 3;

    private final CosmosApplication application;
    private OnQuestionMarkClickListener questionMarkClickListener;
    private OnLeverageItemClickListener leverageItemClickListened;
    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes to
     * that list show up here after a notify call.
     */
    private List<LeverageItemWrapper> items = new ArrayList<>();

    /**
     * The outside listener is read through its getter on each click, so one set after the holders
     * were made still receives clicks; while it is null, clicks are dropped.
     */
    private OnQuestionMarkClickListener defaultQuestionMarkClickListener = new OnQuestionMarkClickListener() {
        @Override
        public void onQuestionMarkClick(View view, String title, long leverage) {
            if (getQuestionMarkClickListener() != null) {
                getQuestionMarkClickListener().onQuestionMarkClick(view, title, leverage);
            }
        }
    };

    private OnLeverageItemClickListener defaultLeverageItemClickListener = new OnLeverageItemClickListener() {
        @Override
        public void onLeverageItemClicked(View view, LeverageItemWrapper item, int position) {

            // Selection is updated before the outside listener runs, so a call to getSelectedItem
            // from that listener already returns the clicked item.
            selectItem(item);

            if (getLeverageItemClickListened() != null) {
                getLeverageItemClickListened().onLeverageItemClicked(view, item, position);
            }
        }
    };

    public LeverageAdapter(CosmosApplication application, List<LeverageItemWrapper> leverageProfiles) {
        this.application = application;
        this.items = leverageProfiles;
    }

    /**
     * FOOTER and any other type count as non-leverage rows.
     */
    public boolean isLeverageItem(int type) {
        return type == DEFAULT_SETTINGS_ITEM || type == DEFAULT_SIGN_UP_ITEM;
    }

    public LeverageItemWrapper getActiveItem() {

        for (LeverageItemWrapper item : items) {
            // The type check runs first, so getItem is never called on a footer wrapper.
            if (isLeverageItem(item.getType()) && item.getItem().isActive()) {
                return item;
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public OnLeverageItemClickListener getLeverageItemClickListened() {
        return leverageItemClickListened;
    }

    public OnQuestionMarkClickListener getQuestionMarkClickListener() {
        return questionMarkClickListener;
    }

    public LeverageItemWrapper getSelectedItem() {
        for (LeverageItemWrapper item : items) {
            if (item.isSelected()) {
                return item;
            }
        }

        return null;
    }

    /**
     * A null item leaves every selection flag as it was, but the list is still redrawn.
     */
    public void selectItem(LeverageItemWrapper item) {
        if (null != item) {
            for (LeverageItemWrapper itemInList : items) {
                itemInList.setSelected(false);
            }

            item.setSelected(true);
        }
        // The whole list is rebound because the previously selected row, whose position is not
        // tracked, must be redrawn as unselected too.
        notifyDataSetChanged();
    }

    public void setLeverageItemClickListener(OnLeverageItemClickListener listener) {
        this.leverageItemClickListened = listener;
    }

    public void setQuestionMarkClickListener(OnQuestionMarkClickListener listener) {
        this.questionMarkClickListener = listener;
    }

    @Override
    public void onBindViewHolder(LeverageItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public LeverageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        LeverageItemViewHolder viewHolder;

        // Sign-up rows get both forwarding listeners, settings rows only the item click listener,
        // and footer rows neither but receive the application instead.
        switch (viewType) {
            case DEFAULT_SIGN_UP_ITEM: {
                view = layoutInflater.inflate(LayoutIds.registration_leverage_level_list_item, parent, false);
                SignUpLeverageItemViewHolder signUpViewHolder = new SignUpLeverageItemViewHolder(view);
                signUpViewHolder.setQuestionMarkClickListener(defaultQuestionMarkClickListener);
                signUpViewHolder.setOnLeverageItemClickListener(defaultLeverageItemClickListener);
                viewHolder = signUpViewHolder;
                break;
            }
            case DEFAULT_SETTINGS_ITEM:
                view = layoutInflater.inflate(LayoutIds.leverage_level_list_item, parent, false);
                viewHolder = new SettingsLeverageItemViewHolder(view);

                viewHolder.setOnLeverageItemClickListener(defaultLeverageItemClickListener);
                break;
            case FOOTER:
                view = layoutInflater.inflate(LayoutIds.leverage_settings_footer_layout, parent, false);
                viewHolder = new FooterLeverageItemViewHolder(view, application);
                break;
            default:
                // Any type other than the three constants ends here, so each wrapper in the list
                // must carry one of them.
                throw new IllegalStateException("Unsupported type");
        }

        return viewHolder;
    }

}
