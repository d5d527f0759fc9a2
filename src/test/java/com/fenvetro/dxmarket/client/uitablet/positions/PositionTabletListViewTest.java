/*
 * Tests the tablet positions list end to end through its adapter. A listener on the view's
 * performer answers the list's data holder requests with two holders built here. A response is
 * then built with two accounts and one position list per account, and passed to the adapter's
 * getNewData. The adapter is checked to return only the selected account's positions, while the
 * section holder receives every account and resolves its selected index to an account.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.mobtr.api.ListTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The tablet position list: it shows the positions of the account picked in the widget's title,
 * and hands the accounts to the list holder as the sections to pick from.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionTabletListViewTest {

    @Test
    public void listShowsTheSelectedAccountsPositionsAndOffersEveryAccount() {
        DXMarketApplication app = (DXMarketApplication) RuntimeEnvironment.getApplication();
        PositionDataHolder sections = new PositionDataHolder(app);
        PositionDetailsDataHolder details = new PositionDetailsDataHolder(app);
        PositionTabletListView view = new PositionTabletListView(app, null);
        // As the widget does, the list's holders are answered up its performer chain.
        UIEventListener holders = event -> {
            // Only holder requests are answered; returning false leaves every other event
            // unhandled by this listener.
            if (!(event instanceof DataHolderRequest))
                return false;
            DataHolderRequest request = (DataHolderRequest) event;
            // A request for PositionDataHolder gets the section holder; a request for any other
            // holder class gets the details holder.
            request.setHolder(request.getHolderClass() == PositionDataHolder.class ? sections : details);
            return true;
        };
        view.getPerformer().addListener(holders);
        // Index 1 is selected before any data arrives, so once the accounts are set it resolves to
        // the second account, as asserted below.
        sections.setSelectedSection(1);

        PositionsResponseTO response = new PositionsResponseTO();
        AccountTO first = account(1, "A1"), second = account(2, "A2");
        PositionTO inFirst = position(1, "P1"), inSecond = position(2, "P2");
        response.setAccounts(new ListTO(Arrays.asList(first, second)));
        // The positions list holds one inner list per account, in the same order as the accounts,
        // so P2 belongs to the second account.
        response.setPositions(new ListTO(Arrays.asList(new ListTO(Arrays.asList(inFirst)), new ListTO(Arrays.asList(inSecond)))));
        PositionsLO positions = new PositionsLO("TabletPositions", response) {
        };

        PositionTabletListView.AdapterImpl adapter = (PositionTabletListView.AdapterImpl) view.getAdapter();
        // With index 1 selected, only the second account's list, [P2], comes back.
        assertEquals(Arrays.asList(inSecond), adapter.getNewData(positions).getItemList());
        assertEquals(Arrays.asList(first, second), sections.getSectionList());
        assertSame(second, sections.getSelectedSection());
    }

    private static AccountTO account(int id, String code) {
        AccountTO account = new AccountTO();
        account.setId(id);
        account.setAccountCode(code);
        return account;
    }

    private static PositionTO position(int accountId, String code) {
        PositionTO position = new PositionTO();
        position.setAccountId(accountId);
        position.setCode(code);
        return position;
    }
}
