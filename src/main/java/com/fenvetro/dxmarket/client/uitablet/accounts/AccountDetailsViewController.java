/*
 * Drives the account details pane: it inflates the account details layout, gets its view holder
 * from the vendor factory and binds it to the account live object from the app registry. While
 * started, it listens to AccountDetailsDataHolder. A change named selected_account makes it re-run
 * dataChanged, so the pane shows the newly chosen account.
 */
package com.fenvetro.dxmarket.client.uitablet.accounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

public class AccountDetailsViewController extends DetailsViewController {
    /**
     * Handles only DataHolderChangedEvent. Returning false leaves the event unconsumed, so onEvent
     * still passes it to the superclass.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            if ("selected_account".equals(event.getDataName())) {
                dataChanged(getLiveObject());
            }
            return false;
        }
    };

    public AccountDetailsViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_details_item;
    }

    @Override
    protected LiveObject getLiveObject() {
        return AccountLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View layout) {
        GenericViewHolder viewHolder = getApp().getVendorFactory()
                .newAccountDetailsViewHolder(layout.getContext(), layout, this);
        return new GenericViewHolder[]{viewHolder};
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuit: super.onEvent runs only when the processor reports the event unhandled,
        // which its DataHolderChangedEvent case always does.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows super.onStart, and onStop removes it before super.onStop, so the
        // controller hears holder changes only while started. Both calls must stay paired, or a
        // stopped controller stays registered.
        getDataHolder(AccountDetailsDataHolder.class).addListener(this);
    }

    @Override
    public void onStop() {
        getDataHolder(AccountDetailsDataHolder.class).removeListener(this);
        super.onStop();
    }
}
