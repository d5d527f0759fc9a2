/*
 * Tablet widget that pairs an account-sectioned list of positions with a details pane. The
 * constructor installs a processor that handles a PositionListClickedEvent. That processor stores
 * the tapped position in the details holder and opens or closes the pane. Overrides supply the
 * list and details controllers, the two data holders and the section labels. The title includes
 * the selected position's code whenever one is set.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.uitablet.generic.SectionedListWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.library.R;

public class PositionWidget extends SectionedListWidget<AccountTO, PositionTO> {

    private SiblingUIEventProcessor mProcessor = new SiblingUIEventProcessor() {
        @Override
        public boolean process(PositionTabletListView.PositionListClickedEvent event) {
            PositionDetailsDataHolder holder = getDataHolders().getHolder(PositionDetailsDataHolder.class);
            PositionTO position = event.getItemClicked();
            // setPositionData reports whether the selection changed. Tapping a different position
            // gives updated=true, so the pane opens. Tapping the same position while the pane is
            // open gives false and true, so it closes; while it is closed, it opens.
            boolean updated = holder.setPositionData(position.getAccountId(), position.getInstrument(), position.getCode());
            if (updated || !getListDataHolder().isDetailsOpened()) {
                openDetails();
            } else {
                closeDetails();
            }
            if (updated) {
                // The action bar is invalidated only on a new selection, because getName depends
                // on the stored position code.
                getPerformer().fireEvent(new InvalidateWidgetActionBar(PositionWidget.this, true));
            }
            // Always returns true, so the tap is treated as handled.
            return true;
        }
    };

    public PositionWidget(Context context, String id, int instanceId, int controllerId) {
        super(context, id, instanceId, controllerId);
        setHelperEventProcessor(mProcessor);
    }


    @Override
    public Drawable getIcon() {
        return getContext().getResources().getDrawable(R.drawable.ic_positions);
    }

    @Override
    protected String getName() {
        // A non-empty code gives the single-position title formatted with that code; an empty code
        // falls back to the generic positions title.
        if (getDetailsDataHolder().getPositionCode().length() > 0) {
            return getContext().getString(R.string.widget_position, getDetailsDataHolder().getPositionCode());
        }
        return getContext().getString(R.string.widget_positions);
    }

    @Override
    protected ViewController newDetailsController() {
        return new PositionDetailsViewController(getContext());
    }

    @Override
    protected GenericTabletListController<PositionTO> newListController() {
        return new PositionListController(getContext());
    }

    @Override
    protected PositionDetailsDataHolder getDetailsDataHolder() {
        return getDataHolders().getHolder(PositionDetailsDataHolder.class);
    }

    @Override
    protected SectionedListDataHolder<AccountTO> getListDataHolder() {
        return getDataHolders().getHolder(PositionDataHolder.class);
    }

    @Override
    protected String getSectionName(AccountTO accountTO) {
        // Sections are labelled by account code.
        return accountTO.getAccountCode();
    }
}
