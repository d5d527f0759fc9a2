/*
 * Binds an AccountTO to a header row that shows a formatted account title and the account's FPL
 * amount, coloured green or red. The account arrives either directly through setSectionItem or
 * from a live update. In that case getObjectFromUpdate picks, from a positions or orders response,
 * the account section holding the item that this screen's data holder identifies, and
 * setDataFromObject then renders it. setOpaque fades the header background and both texts together
 * while the header is pinned. Subclasses can change the title and FPL text by overriding the two
 * protected formatters.
 */
package com.fenvetro.dxmarket.client.ui.account.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public class AccountHeaderViewHolder extends GenericViewHolder<AccountTO> implements PinnedHeaderViewHolder {
    /**
     * Set by init and used to resolve strings and colours when rendering, so init must run before
     * setDataFromObject.
     */
    private Context context;

    public AccountHeaderViewHolder(Context context, View itemView,
            UIEventListener uiEventListener) {
        super(context, itemView, uiEventListener);
        init(context, itemView);
    }

    /**
     * Substitutes the account code into the R.string.account format string;
     * DetailsAccountViewHolder overrides this to show the bare code.
     */
    protected String getAccountHeaderTitle(AccountTO account) {
        return String.format(context.getResources().getString(R.string.account), account.getAccountCode());
    }

    /**
     * Formats the FPL in the account's own currency through AccountTO.formatCurrency.
     */
    protected String getHeaderFplText(AccountTO account) {
        return account.formatCurrency(account.getFpl());
    }

    /**
     * Called from the constructor right after the superclass constructor, so the context and views
     * are ready before any data is bound.
     */
    @Override
    public void init(Context context, View itemView) {
        this.context = context;
        accountTitle = (TextView)itemView.findViewById(R.id.account_text);
        accountFpl = (TextView)itemView.findViewById(R.id.account_fpl);
        header = itemView.findViewById(R.id.account_header);
    }

    @Override
    public void setOpaque(int opaque) {
        UIUtils.setBackgroundAlpha(opaque, header);

        UIUtils.setTextViewOpaque(accountTitle, opaque);
        UIUtils.setTextViewOpaque(accountFpl, opaque);
    }

    @Override
    public void setSectionItem(Object sectionItem) {
        // Objects of any other type are ignored, so the header keeps showing its previous account.
        if (sectionItem instanceof AccountTO){
            setDataFromObject((AccountTO) sectionItem);
        }
    }

    @Override
    protected AccountTO getObjectFromUpdate(Object update) {
        // Finds the account whose positions include the one matching the code and symbol saved in
        // PositionDetailsDataHolder. The condition ignores its section argument and passes the
        // position's own account id instead.
        if (update instanceof PositionsResponseTO) {
            final PositionDetailsDataHolder dataHolder = getDataHolder(PositionDetailsDataHolder.class);
            final String positionCode = dataHolder.getPositionCode();
            final String symbol = dataHolder.getSymbol();
            PositionsResponseTO response = (PositionsResponseTO) update;
            return SectionedResponseHelper.getSectionedItem(response.getAccounts(), response.getPositions(),
                    new SectionedResponseHelper.Condition<AccountTO, PositionTO>() {
                        @Override
                        public boolean satisfiedBy(AccountTO section, PositionTO item) {
                            return PositionUtils.equals(item, item.getAccountId(), positionCode, symbol);
                        }
                    }).getSection();
        }
        // Same lookup for orders, matching on the order id stored in OrderDetailsDataHolder.
        if (update instanceof OrdersResponseTO) {
            final OrderDetailsDataHolder orderDetailsDataHolder = getDataHolder(OrderDetailsDataHolder.class);
            OrdersResponseTO response = (OrdersResponseTO) update;
            return SectionedResponseHelper.getSectionedItem(response.getAccounts(), response.getOrders(),
                    new SectionedResponseHelper.Condition<AccountTO, OrderTO>() {
                        @Override
                        public boolean satisfiedBy(AccountTO section, OrderTO item) {
                            return item.getOrderId().equals(orderDetailsDataHolder.getOrderId());
                        }
                    }).getSection();
        }
        // Any other update type falls back to the base class handling.
        return super.getObjectFromUpdate(update);
    }

    @Override
    public void setDataFromObject(AccountTO account) {
        if (account == null) {
            return;
        }
        accountTitle.setText(getAccountHeaderTitle(account));
        // The FPL view is optional in the layout, while the title view is assumed to be present.
        if (accountFpl != null) {
            accountFpl.setText(getHeaderFplText(account));
            // Values comparing at or above 1L under LongDecimal.compare are shown in fpl_green,
            // and all others in fpl_red.
            if (LongDecimal.compare(account.getFpl(), 1L) >= 0) {
                accountFpl.setTextColor(context.getResources().getColor(R.color.fpl_green));
            } else {
                accountFpl.setTextColor(context.getResources().getColor(R.color.fpl_red));
            }
        }
    }

    private TextView accountTitle;
    private TextView accountFpl;
    private View header;
}
