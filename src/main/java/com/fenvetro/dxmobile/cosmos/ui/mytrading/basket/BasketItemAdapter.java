/*
 * Binds a list of BasketItem objects to a RecyclerView, one inflated row per item. Each row gets a
 * swatch view painted with the item's color and a TextView holding its instrument name.
 * RecyclerView calls onCreateViewHolder to inflate a row and look up its two views once, then
 * calls onBindViewHolder to fill them for each position as rows are reused.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.List;

public class BasketItemAdapter extends RecyclerView.Adapter<BasketItemAdapter.BasketViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear once the
     * adapter is notified; a null list makes getItemCount throw.
     */
    private List<BasketItem> basketItems;

    public BasketItemAdapter (List<BasketItem> basketItems) {
        this.basketItems = basketItems;
    }

    @Override
    public int getItemCount () {
        return basketItems.size();
    }

    @Override
    public void onBindViewHolder (BasketViewHolder holder, int position) {
        holder.basketItemColor.setBackgroundColor(basketItems.get(position).getBasketColor());
        holder.basketItemName.setText(basketItems.get(position).getBasketInstrumentName());
    }

    @Override
    public BasketViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.basket_description, parent, false);

        return new BasketViewHolder(itemView);
    }

    public class BasketViewHolder extends RecyclerView.ViewHolder {
        private View basketItemColor;
        private TextView basketItemName;

        public BasketViewHolder (View itemView) {
            super(itemView);
            basketItemColor = itemView.findViewById(ViewIds.basket_descr_instrument_color);
            basketItemName = (TextView) itemView.findViewById(ViewIds.basket_descr_instrument_name);
        }
    }
}
