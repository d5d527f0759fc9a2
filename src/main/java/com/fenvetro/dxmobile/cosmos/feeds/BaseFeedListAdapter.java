/*
 * RecyclerView adapter over a copy of the feed wrappers it is given. It is also the click listener
 * for every holder it creates, so a row click first updates the selection flags and then forwards
 * the id to the outer listener. Later changes to the list passed to the constructor do not reach
 * the adapter.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class BaseFeedListAdapter extends
    RecyclerView.Adapter<BaseFeedItemViewHolder>
    implements OnItemSelectListener<String> {

    private final List<BaseFeedListItemWrapper> feedList = new ArrayList<>();
    private final OnItemSelectListener<String> listener;
    private final CosmosApplication app;

    public BaseFeedListAdapter(OnItemSelectListener<String> listener, CosmosApplication app, List<BaseFeedListItemWrapper> feedList) {
        this.listener = listener;
        this.app = app;
        this.feedList.addAll(feedList);
    }

    @Override
    public int getItemCount() {
        return feedList.size();
    }

    public void updateSelection(String id) {
        // Every wrapper is visited, so any previous selection is cleared; all items with a
        // matching id are marked.
        for (BaseFeedListItemWrapper feed : feedList) {
            feed.setSelected(feed.getFeedListItem().getId().equals(id));
        }
        // Rebinds every row so the new selected states are drawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseFeedItemViewHolder holder, int position) {
        holder.updateContent(feedList.get(position));
    }

    @NonNull
    @Override
    public BaseFeedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.feed_list_item_layout, parent, false);
        // Passes this adapter as the listener so clicks go through onItemSelected here.
        return new BaseFeedItemViewHolder(v, this, app);
    }

    @Override
    public void onItemSelected(String id) {
        // Selection is updated before forwarding, so the outer listener sees the row already
        // marked.
        updateSelection(id);
        listener.onItemSelected(id);
    }
}
