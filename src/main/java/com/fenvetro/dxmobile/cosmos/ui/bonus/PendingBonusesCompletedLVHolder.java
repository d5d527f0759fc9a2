/*
 * Shows bonuses that are finished — COMPLETE, EXPIRED or LOST — in their own list. Each
 * BonusesProgressResponse update is accepted only if it has at least one bonus, then filtered down
 * to those three states and handed to the list adapter. Unlike the active list holder, it does not
 * handle question clicks.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ViewIds;
import java.util.List;

public class PendingBonusesCompletedLVHolder extends GenericViewHolder<BonusesProgressResponse> {
	PendingBonusesListView listView;

	public PendingBonusesCompletedLVHolder(Context context, View root, UIEventListener listener) {
		super(context, root, listener);
		listView = (PendingBonusesListView) root.findViewById(ViewIds.pending_bonuses_completed_container);
		// The holder listens on the list view's performer so that events raised inside the list
		// reach it; no onEvent override is added here, so the base class handles them.
		listView.getPerformer().addListener(this);
		listView.setClickable(false);
		listView.setScrollContainer(false);
	}

	public void hide() {
		UIUtils.hide(listView);
	}

	@Override
	protected BonusesProgressResponse getObjectFromUpdate(Object data) {
		// Returns null for an update that is not a BonusesProgressResponse or that has an empty
		// bonus list.
		if (!(data instanceof BonusesProgressResponse)) return null;
		BonusesProgressResponse description = (BonusesProgressResponse) data;
		if (description.getBonuses().size() == 0) return null;
		return description;
	}

	@Override
	public void setDataFromObject(BonusesProgressResponse data) {
		List<PendingBonusTO> input = data.getBonuses();
		List<PendingBonusTO> result = new ListTO();

		for (int i = 0; i < input.size(); i++) {
			PendingBonusTO bonus = input.get(i);
			// IN_PROGRESS entries are left out. For states [IN_PROGRESS, LOST, COMPLETE], the list
			// shows the LOST and COMPLETE bonuses in that order.
			if (bonus.getState() == BonusStateEnum.COMPLETE
				|| bonus.getState() == BonusStateEnum.EXPIRED
				|| bonus.getState() == BonusStateEnum.LOST
			) result.add(bonus);
		}
		listView.getAdapter().setListDataContainer(new SimpleListDataContainer<>(result));
	}
}
