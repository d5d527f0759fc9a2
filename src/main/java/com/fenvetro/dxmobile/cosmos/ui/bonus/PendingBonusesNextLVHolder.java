/*
 * Shows only the bonuses that have not started yet. An update is accepted only if it is a
 * BonusesProgressResponse with at least one bonus, and setDataFromObject then filters it down to
 * NOT_STARTED entries and gives them to the list adapter. The holder listens to the list's
 * performer, so a question-icon click in any row reaches onEvent and shows the next-bonuses
 * explanation.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ViewIds;
import app.resources.StringResourceIds;
import java.util.List;

/**
 * Holder for next pending bonus list
 */
public class PendingBonusesNextLVHolder extends GenericViewHolder<BonusesProgressResponse> {

    PendingBonusesListView listView;

    public PendingBonusesNextLVHolder(Context context, View root, UIEventListener nextListener) {
        super(context, root, nextListener);
        listView = (PendingBonusesListView) root.findViewById(ViewIds.pending_bonuses_next_listview);
        // Registers this holder on the list's performer so that BonusQuestionClickedEvent fired by
        // row holders arrives in onEvent.
        listView.getPerformer().addListener(this);
        listView.setClickable(false);
        listView.setScrollContainer(false);
    }

    public void hide() {
        UIUtils.hide(listView);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Shows the explanation and still passes the event to super, so other handling of the same
        // event continues.
        if (event instanceof BonusQuestionClickedEvent) {
            String bonusText = getContext().getString(StringResourceIds.bonus_account_bonus_next_bonuses_explain);
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(bonusText);
        }
        return super.onEvent(event);
    }

    @Override
    protected BonusesProgressResponse getObjectFromUpdate(Object pendingBonuses) {
        // Returns null if the update is not a BonusesProgressResponse or has an empty bonus list.
        // A non-null result always holds at least one bonus.
        if (pendingBonuses instanceof BonusesProgressResponse) {
            BonusesProgressResponse bonuses = (BonusesProgressResponse) pendingBonuses;
            if (bonuses.getBonuses().size() != 0) {
                return (BonusesProgressResponse) pendingBonuses;
            }
        }

        return null;
    }

    @Override
    public void setDataFromObject(BonusesProgressResponse bonusesResponse) {
        List<PendingBonusTO> b = bonusesResponse.getBonuses();

        List<PendingBonusTO> onlyNotStarted = new ListTO();

        // Keeps the server order and drops every state except NOT_STARTED. If no entries match, an
        // empty container is still set.
        for (int i = 0; i < b.size(); i++) {
            PendingBonusTO bonus = b.get(i);
            if (bonus.getState() == BonusStateEnum.NOT_STARTED) {
                onlyNotStarted.add(bonus);
            }
        }

        // Each call replaces the whole data container, so rows from an earlier update do not
        // remain.
        listView.getAdapter().setListDataContainer(new SimpleListDataContainer<PendingBonusTO>(onlyNotStarted));
    }
}
