/*
 * Shows the first-deposit bonus offers as a list and tracks which row the user picked. A press
 * goes through onItemPressed, which stores the position before notifying an optional
 * OnItemPressedListener, so getSelectedBonus already returns the new item. The private adapter
 * makes a FirstDepositListItemViewHolder for rows. Each holder fills the deposit and bonus text
 * from a FirstDepositBonusTO, picks texts and badge by its FirstDepositTypeEnum, and formats
 * amounts with the current trading account's currency pattern.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class FirstDepositListView extends GenericListView<FirstDepositBonusTO> {
    /**
     * Starts at 0, so getSelectedBonus returns the first item before any press. Changing it only
     * stores the number and does not redraw rows.
     */
    private int selectedPosition = 0;

    public interface OnItemPressedListener {
        void onItemPressed(int position);
    }

    private OnItemPressedListener onItemPressedListener;

    public FirstDepositListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the item at selectedPosition through getItemAtPosition and returns it typed as Object.
     */
    public Object getSelectedBonus() {
        return getItemAtPosition(selectedPosition);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "first_deposit_list_item";
    }

    @Override
    public GenericListAdapter<FirstDepositBonusTO> newAdapter(int singleChoiceListItemLayout) {
        // The list itself is passed as the adapter's UIEventListener, so events raised by rows
        // come back to this view.
        return new FirstDepositListAdapter(
                getContext(), singleChoiceListItemLayout, this);
    }

    @Override
    protected void onItemPressed(View view, int position) {
        // The position is stored before the callback runs, so the listener can read the new choice
        // through getSelectedPosition or getSelectedBonus.
        setSelectedPosition(position);
        if (onItemPressedListener != null) {
            // The listener is optional; with none set, a press only updates the selection.
            onItemPressedListener.onItemPressed(position);
        }
    }

    public void setOnItemPressedListener(OnItemPressedListener onItemPressedListener) {
        this.onItemPressedListener = onItemPressedListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private class FirstDepositListAdapter extends GenericListAdapter<FirstDepositBonusTO> {
        public FirstDepositListAdapter(Context context, int resource, UIEventListener eventListener) {
            super(context, resource, eventListener);
        }

        @Override
        protected GenericViewHolder<? extends FirstDepositBonusTO> newViewHolder(Context context,
                                                                                 View rootView, UIEventListener eventListener) {
            return new FirstDepositListItemViewHolder(context, rootView, eventListener);
        }
    }

    private class FirstDepositListItemViewHolder extends GenericViewHolder<FirstDepositBonusTO> {

        /**
         * Layout weights applied to the bonus and badge containers on rows that show amounts,
         * giving the bonus side the larger share.
         */
        public static final double LEFT_WEIGHT = 1.8;
        public static final double RIGHT_WEIGHT = 1.1;

        private final TextView depositTextView;
        private final TextView bonusTextView;

        private final View rootView;

        private final TextView badgeTextView;
        private final ImageView badgeImageView;

        private final LinearLayout bonusContainer;
        private final LinearLayout badgeContainer;

        public FirstDepositListItemViewHolder(Context context, View rootView,
                                              UIEventListener eventListener) {
            super(context, rootView, eventListener);

            this.rootView = rootView.findViewById(ViewIds.first_deposit_item_root_view);

            depositTextView = (TextView) rootView.findViewById(ViewIds.first_deposit_deposit_size);

            bonusContainer = (LinearLayout) rootView.findViewById(ViewIds.bonus_container);
            bonusTextView = (TextView) rootView.findViewById(ViewIds.first_deposit_bonus_size);

            badgeContainer = (LinearLayout) rootView.findViewById(ViewIds.badge_container);
            badgeTextView = (TextView) rootView.findViewById(ViewIds.first_deposit_badge_text);
            badgeImageView = (ImageView) rootView.findViewById(ViewIds.first_deposit_badge_icon);
        }

        @Override
        public void setDataFromObject(FirstDepositBonusTO data) {
            configureView(data);
        }

        private void configureView(FirstDepositBonusTO data) {
            FirstDepositTypeEnum type = data.getFirstDepositType();

            // The badge image and text are cleared first, so a holder bound to a NO_BONUS or
            // UNDEFINED offer after a badged one shows no leftover badge.
            badgeImageView.setImageDrawable(null);
            badgeTextView.setVisibility(View.GONE);

            // NO_BONUS and UNDEFINED rows get fixed texts only. Every other type is filled from
            // its amounts, and MOST_POPULAR, BIGGEST_VALUE and BEST_VALUE then add their badge on
            // top.
            if (FirstDepositTypeEnum.NO_BONUS.equals(type)) {
                initNoBonusItem();
            } else if (FirstDepositTypeEnum.UNDEFINED.equals(type)) {
                initOwnAmounItem();
            } else {
                initNormalItem(type, data);

                if (FirstDepositTypeEnum.MOST_POPULAR.equals(type)) {
                    initMostPopularItem();
                } else if (FirstDepositTypeEnum.BIGGEST_VALUE.equals(type)) {
                    initBiggestValueItem();
                } else if (FirstDepositTypeEnum.BEST_VALUE.equals(type)) {
                    initBestValueItem();
                }
            }
        }

        private void initOwnAmounItem() {
            depositTextView.setText(getContext().getString(StringResourceIds.deposit_get_bonus));
            bonusTextView.setText(getContext().getString(StringResourceIds.deposit_your_own_amount));
        }

        private void initNormalItem(FirstDepositTypeEnum type, FirstDepositBonusTO data) {
            // The currency pattern comes from the trading account in the amounts holder, so the
            // same offer is formatted to match the current account.
            final String currencyFormat =
                    ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId());

            // The deposit line uses the offer's minimum amount and the bonus line its bonus
            // amount, both formatted with the same pattern and separator.
            depositTextView.setText(getContext().getString(StringResourceIds.welcome_bonus_offer_deposit,
                    ValueFormatUtils.formatCurrency(data.getMinimumAmount(),
                            currencyFormat, ValueFormatUtils.separator(getApp()))));

            bonusTextView.setText(getContext().getString(StringResourceIds.welcome_bonus_offer_bonus,
                    ValueFormatUtils.formatCurrency(data.getAmount(),
                            currencyFormat, ValueFormatUtils.separator(getApp()))));

            // NORMAL offers keep the badge text hidden, and other types reaching here show it.
            badgeTextView.setVisibility(FirstDepositTypeEnum.NORMAL.equals(type) ? View.GONE : View.VISIBLE);
            UIUtils.updateWeights(bonusContainer, badgeContainer,
                    LEFT_WEIGHT, RIGHT_WEIGHT);
        }

        private void initNoBonusItem() {
            depositTextView.setText(getContext().getString(StringResourceIds.deposit_no_bonus));
            bonusTextView.setText(getContext().getString(StringResourceIds.deposit_your_own_amount));
        }

        private void initMostPopularItem() {
            // setText with an int resource id loads that string resource into the badge.
            badgeTextView.setText(StringResourceIds.welcome_bonus_badge_popular);
            badgeImageView.setImageResource(DrawableIds.deposit_most_popular_ico_selector);
        }

        private void initBiggestValueItem() {
            badgeTextView.setText(StringResourceIds.welcome_bonus_badge_biggest_value);
            badgeImageView.setImageResource(DrawableIds.deposit_biggest_value_ico_selector);
        }

        private void initBestValueItem() {
            // BEST_VALUE reuses the biggest-value icon but has its own label.
            badgeImageView.setImageResource(DrawableIds.deposit_biggest_value_ico_selector);
            badgeTextView.setText(StringResourceIds.best_value);
        }

        @Override
        protected CosmosApplication getApp() {
            return (CosmosApplication) super.getApp();
        }

        private DepositAmountsDataHolder getDataHolder() {
            // Fetched from the factory on each call, as in the other deposit holder, so the
            // account id is read when the row is bound.
            return DataHolderProvider.factory.getDepositAmountsDataHolder(getApp());
        }
    }
}
