/*
 * Shows the bonuses that are still in progress in a list and explains them on demand. Each
 * BonusesProgressResponse update is accepted only if it has at least one bonus. setDataFromObject
 * filters that update down to IN_PROGRESS entries and hands them to the list adapter. A question
 * click raised by the list shows a localized HTML explanation in a message dialog.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.text.Spanned;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BonusQuestionClickedEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ViewIds;
import java.util.List;

public class PendingBonusesActiveLVHolder extends GenericViewHolder<BonusesProgressResponse> {
	PendingBonusesListView listView;

	public PendingBonusesActiveLVHolder(Context context, View root, UIEventListener listener) {
		super(context, root, listener);
		listView = (PendingBonusesListView) root.findViewById(ViewIds.pending_bonuses_active_container);
		// Listening on the list view's performer lets events raised inside the list, such as
		// BonusQuestionClickedEvent, reach onEvent here.
		listView.getPerformer().addListener(this);
		// The list is made non-clickable and not a scroll container, so it acts as a fixed block
		// inside the parent layout rather than scrolling by itself.
		listView.setClickable(false);
		listView.setScrollContainer(false);
	}

	public void hide() {
		UIUtils.hide(listView);
	}

	@Override
	public boolean onEvent(UIEvent e) {
		if (e instanceof BonusQuestionClickedEvent) {
			// The localized text is parsed as HTML, so markup in the string is rendered as styled
			// text.
			Spanned message = Utils.fromHtml(getApp().getLocalizationService().getBonusAccountBonusInProgressExplain());
			getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(message);
		}
		return super.onEvent(e);
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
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

		// Filtering keeps the order of the response. The result can still be empty: a response
		// whose bonuses are all COMPLETE leaves the list with no rows.
		for (int i = 0; i < input.size(); i++) {
			PendingBonusTO bonus = input.get(i);
			if (bonus.getState() == BonusStateEnum.IN_PROGRESS)
				result.add(bonus);
		}
		listView.getAdapter().setListDataContainer(new SimpleListDataContainer<>(result));
	}
}
