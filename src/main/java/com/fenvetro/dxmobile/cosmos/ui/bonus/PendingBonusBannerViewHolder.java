/*
 * Keeps a trading-screen banner in step with the user's pending bonus. A shared banner data holder
 * sends change events. Events named "pending_bonus_update" make the banner look for the first
 * bonus in progress, record it as the active bonus and show its points progress. When the bonus
 * utilities report nothing in progress, it hides the banner and asks for a state-machine refresh.
 * Tapping the banner sends an analytics event describing the active bonus and raises an event to
 * open the pending-bonus screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.banner.CosmosBannerDataHolder;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;
import java.util.List;

public class PendingBonusBannerViewHolder extends SimpleViewHolder {
	private final View pendingBonusContainer;
	private final View bannerContainer;
	private final TextView pendingBonusValue;
	private final TextView pendingBonusAmount;
	private final TextView pendingBonusTarget;
	private final ProgressBar progressBar;
	/**
	 * This is the shared banner data holder from the provider. The constructor registers this
	 * holder as its listener, and the click handler and update methods read and write the active
	 * bonus through it.
	 */
	private final CosmosBannerDataHolder dataHolder = DataHolderProvider.factory.getCosmosBannerDataHolder(getApp());

	public PendingBonusBannerViewHolder(Context context, View root, UIEventListener listener) {
		super(context, root, listener);
		pendingBonusContainer = root.findViewById(ViewIds.pending_bonus_container);
		bannerContainer = root.findViewById(ViewIds.banner_container);
		pendingBonusValue = root.findViewById(ViewIds.banner_pending_bonus_value);
		pendingBonusAmount = root.findViewById(ViewIds.banner_pending_bonus_current_points);
		pendingBonusTarget = root.findViewById(ViewIds.banner_pending_bonus_target_points);
		progressBar = root.findViewById(ViewIds.banner_pending_bonus_progress);
		pendingBonusContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PendingBonusTO activeBonus = dataHolder.getActiveBonus();

				// The array always has five slots. With no active bonus, every slot stays null,
				// but the array is still sent with the event.
				String[] eventsPayload = new String[5];
				if (activeBonus != null) {
					eventsPayload[0] = getContext().getString(StringResourceIds.cf_bonusAmount, activeBonus.getAmount());
					eventsPayload[1] = getContext().getString(StringResourceIds.cf_bonusCurrency, PriceUtils.getCurrencySymbol(getApp().getAccount()));
					eventsPayload[2] = getContext().getString(StringResourceIds.cf_currentPoints, activeBonus.getCurrentPointsAmount());
					eventsPayload[3] = getContext().getString(StringResourceIds.cf_targetPoints, activeBonus.getTargetAmountOfPoints());
					eventsPayload[4] = getContext().getString(StringResourceIds.cf_bonusType, activeBonus.getBonusType());
				}
				getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
					StringResourceIds.tradingPlatform_category,
					StringResourceIds.activeBonusBanner_subCategory,
					StringResourceIds.action_clk_BonusBanner,
					eventsPayload);
				// The event is passed to this holder's own onEvent, which handles it or forwards
				// it to the listener.
				onEvent(new OpenPendingBonusEvent(PendingBonusBannerViewHolder.class));
			}
		});
		dataHolder.addListener(this);
	}

	@Override
	protected CosmosApplication getApp() {
		// The cast narrows the base application type so that Cosmos-specific services can be
		// reached; it assumes the running application is a CosmosApplication.
		return (CosmosApplication) super.getApp();
	}

	private void animate() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setInterpolator(new DecelerateInterpolator());
		alphaAnimation.setDuration(1000);
		// The AnimationSet is built with false, so it does not share its interpolator; the alpha
		// animation keeps its own decelerate interpolator.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(alphaAnimation);
		// The progress bar fades from transparent to opaque over 1000 ms, slowing down toward the
		// end.
		progressBar.startAnimation(animationSet);
	}

	private void hideActiveBonusView() {
		pendingBonusContainer.setVisibility(View.GONE);
		// Hiding the view also requests a state-machine update, so a later bonus change can
		// produce a new pending_bonus_update event.
		UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
	}


	private void updateBonusStatus() {
		// With no response yet, nothing changes: the banner keeps whatever visibility it had.
		if (dataHolder.getPendingBonusResponse() == null)
			return;
		List<PendingBonusTO> list = dataHolder.getPendingBonusResponse().getBonuses();
		// Only the first bonus in progress is used. For states [COMPLETE, IN_PROGRESS,
		// IN_PROGRESS], the second entry becomes the active bonus.
		for (int i = 0; i < list.size(); i++) {
			PendingBonusTO bonus = list.get(i);
			if (bonus.getState() == BonusStateEnum.IN_PROGRESS) {
				dataHolder.setActiveBonus(bonus);
				updatePendingBonusProgress(bonus);
				break;
			}
		}
		// This check reads the whole response through the bonus utilities, separately from the
		// loop, and so runs even after a bonus in progress was found.
		if (!BonusUtils.isBonusStatusInProgress(dataHolder.getPendingBonusResponse())) {
			hideActiveBonusView();
		}
	}

	private void updatePendingBonusProgress(PendingBonusTO bonus) {
		BaseEnum action = dataHolder.getCurrentAction().getAction();
		// The banner is filled only for a real account whose current state-machine action is
		// UNDEFINED. Otherwise the views are left as they were, though the active bonus was
		// already stored by the caller.
		if (getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.REAL_ACCOUNT)
			&& action.equals(StateMachineActionEnum.UNDEFINED)) {
			pendingBonusValue.setText(getContext().getString(
				StringResourceIds.pending_bonus_congratulations_amount, PriceUtils.getCurrencySymbol(getApp().getAccount()) + bonus.getAmount()));
			pendingBonusAmount.setText(String.valueOf(bonus.getCurrentPointsAmount()));
			pendingBonusTarget.setText(String.valueOf(bonus.getTargetAmountOfPoints()));
			// The progress percentage is computed in double and truncated by the int cast: 30 of
			// 120 points gives 25, and 1 of 3 gives 33.
			progressBar.setProgress((int) ((double) bonus.getCurrentPointsAmount() * 100d / (double) bonus.getTargetAmountOfPoints()));
			// The generic banner and the pending-bonus banner take the same space, so one is
			// hidden when the other is shown.
			bannerContainer.setVisibility(View.GONE);
			pendingBonusContainer.setVisibility(View.VISIBLE);
			animate();
		}
	}

	@Override
	public boolean onEvent(UIEvent e) {
		// The data name is compared ignoring case. Every event, matched or not, is still passed on
		// to the base class.
		if (e instanceof DataHolderChangedEvent && ((DataHolderChangedEvent) e).getDataName().equalsIgnoreCase("pending_bonus_update")) {
			updateBonusStatus();
		}
		return super.onEvent(e);
	}
}
