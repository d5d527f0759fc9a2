/*
 * Assembles the tablet accounts widget from an AccountListController for the list and an
 * AccountDetailsViewController for the details, wiring them through data holders. A list click
 * arrives as AccountListClickedEvent at the helper processor. The processor stores the clicked
 * account id in AccountDetailsDataHolder and opens the details pane; the details controller and
 * the row highlighting read that holder.
 */
package com.fenvetro.dxmarket.client.uitablet.accounts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.account.AccountsPage;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericListWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;
import com.fenvetro.dxmarket.client.util.WidgetTitle;
import com.fenvetro.dxmarket.library.R;

public class AccountsListWidget extends GenericListWidget<AccountTO> {
    /**
     * Sets the account id before openDetails, so the pane opens on the clicked account. Returning
     * true marks the click as handled.
     */
    private SiblingUIEventProcessor mProcessor = new SiblingUIEventProcessor() {
        @Override
        public boolean process(AccountsPage.AccountListClickedEvent event) {
            AccountsListWidget.this.getDataHolders().getHolder(AccountDetailsDataHolder.class).
                    setAccountId(event.getItemClicked().getId());
            openDetails();
            return true;
        }
    };

    public AccountsListWidget(Context context, String name, int defaultCols, int priority) {
        super(context, name, defaultCols, priority);
        // Without this registration, list clicks would not reach mProcessor, and selecting a row
        // would not open the details.
        setHelperEventProcessor(mProcessor);
    }

    @Override
    protected DataHolder getDetailsDataHolder() {
        // The same AccountDetailsDataHolder that mProcessor writes the clicked id into.
        return getDataHolders().getHolder(AccountDetailsDataHolder.class);
    }

    @Override
    public Drawable getIcon() {
        return getContext().getResources().getDrawable(R.drawable.ic_positions);
    }

    @Override
    protected GenericListDataHolder getListDataHolder() {
        return getDataHolders().getHolder(AccountsDataHolder.class);
    }

    @Override
    public View getTitle() {
        return WidgetTitle.create(getContext(), R.string.dashboard_accounts);
    }

    @Override
    protected ViewController newDetailsController() {
        return new AccountDetailsViewController(getContext());
    }

    @Override
    protected GenericTabletListController<AccountTO> newListController() {
        return new AccountListController(getContext());
    }
}
