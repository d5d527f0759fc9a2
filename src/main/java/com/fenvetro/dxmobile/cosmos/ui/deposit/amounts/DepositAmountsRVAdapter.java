/*
 * Feeds the deposit amount grid from the shared data holder. It renders one cell per preset option
 * plus a trailing cell for a custom amount, all with the same layout and the click listener given
 * at construction. The data holder is fetched on every call, so counts and bindings follow
 * whatever account it currently has selected.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DepositAmountsRVAdapter extends RecyclerView.Adapter<DepositAmountRVViewHolder> {

    private final LayoutInflater inflater;
    private final View.OnClickListener listener;
    private final CosmosApplication app;

    public DepositAmountsRVAdapter(CosmosApplication app, Context context, View.OnClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.app = app;
        this.listener = listener;
    }

    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderProvider.factory.getDepositAmountsDataHolder(app);
    }

    @Override
    public int getItemCount() {
        // one extra item for the "other amount" entry
        return getDataHolder().getDepositAmountsSize() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, and onCreateViewHolder inflates it
        // directly.
        return LayoutIds.deposit_amount_item;
    }

    @Override
    public void onBindViewHolder(DepositAmountRVViewHolder holder, int position) {
        UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        // At the trailing position the data holder returns an empty option, which the cell shows
        // as the other entry.
        holder.setAtmOption(getDataHolder().getDepositAmount(position));
    }

    @Override
    public DepositAmountRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        return new DepositAmountRVViewHolder(app, view, listener);
    }
}
