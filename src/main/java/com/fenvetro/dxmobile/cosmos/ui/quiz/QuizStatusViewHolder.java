/*
 * Fills the result page's message texts from the quiz status and the user's bonus configuration.
 * Each update first hides both texts, then builds the first message for the current status. For
 * FAILED it also fills and shows the second text. The first text is then shown as HTML with
 * tappable links. It listens to the QuizDataHolder and rebuilds the messages on every page-number
 * change.
 */
package com.fenvetro.dxmobile.cosmos.ui.quiz;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class QuizStatusViewHolder extends SimpleViewHolder {

    private final TextView statusMsgFirstView;
    private final TextView statusMsgSecondView;

    public QuizStatusViewHolder(Context context, View layoutView, UIEventListener performer,
								int pageNumber) {
        super(context, layoutView, performer);

        statusMsgFirstView = (TextView) layoutView.findViewById(ViewIds.quiz_not_passed_message_first);
		statusMsgSecondView = (TextView) layoutView.findViewById(ViewIds.quiz_not_passed_message_second);
        updateMessage();
        getDataHolder().addListener(this);
    }

    private void updateMessage() {
		final AccountTO account = getApp().getAccount();
    	// The bonus configuration is read from the user info in the registry and decides which
    	// message variants apply.
    	final MapTO bonusMap = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getBonusMap().getBonusConfiguration();

    	// The message stays empty when the status matches none of the branches; the first text is
    	// still shown, but empty.
    	String message = "";
    	statusMsgFirstView.setVisibility(View.GONE);
		statusMsgSecondView.setVisibility(View.GONE);

        if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.INCOMPLETE)) {
			message = getContext().getString(StringResourceIds.quiz_failed_message);
		} else if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.FAILED)) {
			message = getApp().getLocalizationService().getQuizIncompleteMessageFirst();
			statusMsgSecondView.setVisibility(View.VISIBLE);

			// With the full registration bonus active, the second text includes its formatted
			// amount plus the demo amount; otherwise it includes only the demo amount.
			String messageSecond = BonusUtils.isBonusActive(bonusMap, BonusType.FULL_REGISTRATION_BONUS) ?
					getContext().getString(StringResourceIds.quiz_incomplete_message_second,
							account.formatCurrency(BonusUtils.getBonusAmount(bonusMap,
									BonusType.FULL_REGISTRATION_BONUS)),
							DataHolderProvider.factory.getDemoInfoPopupDataHolder(getApp()).getAmount()) :
					getContext().getString(StringResourceIds.quiz_incomplete_message_second_no_bonus,
							DataHolderProvider.factory.getDemoInfoPopupDataHolder(getApp()).getAmount());
			statusMsgSecondView.setText(messageSecond);
		} else if (getDataHolder().getQuizStatus().equals(QuizStatusEnum.COMPLETE)) {
			// A compliant user gets a fixed message with no bonus amounts.
			if (getDataHolder().isCompliant()) {
				message = getContext().getString(StringResourceIds.quiz_passed_lab_groups_compliant);
			} else {
				// The bonus variant is used only when both verification bonuses are active; if
				// either is inactive, the no-bonus message is used.
				if (BonusUtils.isBonusActive(bonusMap, BonusType.VERIFIED_ID_BONUS)
						&& BonusUtils.isBonusActive(bonusMap, BonusType.VERIFIED_RESIDENCE_BONUS)) {

					// The two amounts are converted and added as a double, then parsed back into a
					// LongDecimal so the account can format the sum as currency.
					double amount = CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusMap, BonusType.VERIFIED_ID_BONUS)) +
							CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusMap, BonusType.VERIFIED_RESIDENCE_BONUS));

					message = getContext().getString(StringResourceIds.quiz_passed_message,
							account.formatCurrency(LongDecimal.parse(String.valueOf(amount))));
				} else {
					message = getContext().getString(StringResourceIds.quiz_passed_message_no_bonus);
				}
			}
		}

		// Set after the branches, so the first text ends up visible in every case, even when the
		// message is empty.
		statusMsgFirstView.setVisibility(View.VISIBLE);
        statusMsgFirstView.setText(Utils.fromHtml(message));
        // Lets links in the HTML message respond to taps.
        statusMsgFirstView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public QuizDataHolder getDataHolder() {
        return getDataHolder(QuizDataHolder.class);
    }

	@Override
	public boolean onEvent(UIEvent event) {
		if (event instanceof DataHolderChangedEvent) {
			// Only page moves trigger a rebuild; answer changes on a page are ignored here.
			if (QuizDataHolder.QUIZ_PAGE_NUMBER_PROPERTY.equals(((DataHolderChangedEvent) event).getDataName()))
				updateMessage();
		}
		return false;
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}
}
