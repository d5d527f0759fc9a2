/*
 * Shows up to three offer layouts for first-deposit bonuses plus two underlined own-amount links,
 * and turns a tap into a DepositUrlRequestEvent. initViews attaches one click listener to all five
 * views, fills each offer layout from the bonus map entry of its type and sets up the terms text.
 * It runs from the constructor and again whenever setDataFromObject supplies a new map. A tap logs
 * an analytics event and calls goToDepositPage with the type tied to that view. That method sends
 * a plain request, asks for confirmation first, or looks up that type's minimum amount in the
 * current bonusMap.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.List;

public class SpecialOffersViewHolder extends GenericViewHolder<BonusMapTO> {

    private static final String ACCEPT_BONUS_URL = "&customField4=33";

    /**
     * The root view is kept so setDataFromObject can rerun initViews on the same views.
     */
    private View returnView;
    /**
     * Starts as the user's general bonus map from user info and is replaced by setDataFromObject.
     * goToDepositPage reads it on every tap, so taps always use the latest map.
     */
    private BonusMapTO bonusMap;

    public SpecialOffersViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);

        returnView = view;
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        UserInfoResponse userInfo = userInfoLO.getUserInfo();
        bonusMap = userInfo.getBonusMap();
        initViews(returnView);
    }

    private void goToDepositPage(FirstDepositTypeEnum depositType) {
        // The no-bonus choice sends a bare request with no amount or approval.
        if (depositType.equals(FirstDepositTypeEnum.NO_BONUS)) {
            onEvent(new DepositUrlRequestEvent(this));
            return;
        }
        if (depositType.equals(FirstDepositTypeEnum.UNDEFINED)) {
            // Own amount shows a confirm dialog with a fixed localized message. Only OK has a
            // listener, which sends a request with approval true and no amount; cancel passes
            // null.
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                    .showMessage(null, getApp().getString(StringResourceIds.deposit_own_amount_with_bonus_dialog_message),
                            getApp().getString(StringResourceIds.ok), getApp().getString(StringResourceIds.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // SpecialOffersViewHolder.this is needed because inside the
                                    // anonymous listener a plain this is the listener, not the
                                    // holder.
                                    onEvent(new DepositUrlRequestEvent(SpecialOffersViewHolder.this).setBonusApproval(true));
                                }
                            }, null, null, true);
            return;
        }

        // Any other type sends the first matching entry's minimum as the opening amount with
        // approval true. If no entry matches, the loop ends and nothing is sent.
        for (FirstDepositBonusTO bonus : BonusUtils.getFirstDepositBonusList(bonusMap)) {
            if (bonus.getFirstDepositType().equals(depositType)) {
                onEvent(new DepositUrlRequestEvent(this).setOpenAmount(LongDecimal.toString(bonus.getMinimumAmount()))
                        .setBonusApproval(true));
                break;
            }
        }
    }

    private void initViews(View view) {
        // One listener serves five views and dispatches on view id. Each branch logs an analytics
        // click first, then navigates: most popular to MOST_POPULAR, best to BIGGEST_VALUE, basic
        // to NORMAL, own to UNDEFINED, and own with no bonus to NO_BONUS.
        View.OnClickListener viewListeners = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == ViewIds.most_popular_offer_layout) {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.bonusOffer_subCategory,
                            StringResourceIds.action_clk_client_offer1, null);
                    goToDepositPage(FirstDepositTypeEnum.MOST_POPULAR);
                }
                else if (id == ViewIds.best_offer_layout) {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.bonusOffer_subCategory,
                            StringResourceIds.action_clk_client_offer2, null);
                    goToDepositPage(FirstDepositTypeEnum.BIGGEST_VALUE);
                }
                else if (id == ViewIds.basic_offer_layout) {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.bonusOffer_subCategory,
                            StringResourceIds.action_clk_client_offer3, null);
                    goToDepositPage(FirstDepositTypeEnum.NORMAL);
                }
                else if (id == ViewIds.spec_offers_deposit_own) {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.bonusOffer_subCategory,
                            StringResourceIds.action_clk_deposit_own_amount, null);
                    goToDepositPage(FirstDepositTypeEnum.UNDEFINED);
                }
                else if (id == ViewIds.spec_offers_deposit_own_with_no_bonus) {
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.bonusOffer_subCategory,
                            StringResourceIds.action_clk_deposit_own_amount_with_no_bonus, null);
                    goToDepositPage(FirstDepositTypeEnum.NO_BONUS);
                }
            }
        };
        TextView termsAndConditionsTxtView = (TextView) view.findViewById(ViewIds.spec_offers_tc);
        TextView depositOwnAmountTxtView = (TextView) view.findViewById(ViewIds.spec_offers_deposit_own);
        TextView depositOwnAmountWithNoBonusTxtView = (TextView) view.findViewById(ViewIds.spec_offers_deposit_own_with_no_bonus);
        View mostPopularOfferView = view.findViewById(ViewIds.most_popular_offer_layout);
        View bestOfferView = view.findViewById(ViewIds.best_offer_layout);
        View basicOfferView = view.findViewById(ViewIds.basic_offer_layout);
        // Listeners are set again on every initViews call; setOnClickListener replaces the
        // previous one, so repeated calls do not stack.
        mostPopularOfferView.setOnClickListener(viewListeners);
        bestOfferView.setOnClickListener(viewListeners);
        basicOfferView.setOnClickListener(viewListeners);
        depositOwnAmountTxtView.setOnClickListener(viewListeners);
        // The underline flag is OR-ed into the existing paint flags so the other flags are kept.
        depositOwnAmountTxtView.setPaintFlags(depositOwnAmountTxtView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        depositOwnAmountWithNoBonusTxtView.setOnClickListener(viewListeners);
        depositOwnAmountWithNoBonusTxtView.setPaintFlags(depositOwnAmountWithNoBonusTxtView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //setting properties to terms and conditions text view
        termsAndConditionsTxtView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Logs only on ACTION_DOWN, so each touch gesture is counted once rather than once
                // per move or up event.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.bonusOffer_subCategory,
                            StringResourceIds.action_clk_terms, null);
                }
                // Returning false leaves the touch unconsumed, so LinkMovementMethod set below
                // still handles link taps.
                return false;
            }
        });
        termsAndConditionsTxtView.setText(Utils.fromHtml(getApp().getLocalizationService().getSpecialOffersTc()));
        // LinkMovementMethod makes links in the HTML terms text respond to taps.
        termsAndConditionsTxtView.setMovementMethod(LinkMovementMethod.getInstance());

        // преобразование layout-ов с бонусами
        List<FirstDepositBonusTO> bonusList = BonusUtils.getFirstDepositBonusList(bonusMap);
        // All amounts in the loop are formatted with the currency of the app's current account.
        AccountTO accountTO = getApp().getAccount(); // по этому счету формируем строки
        // Layouts are only ever made visible here, never hidden, so a type with no entry leaves
        // its layout as it was. If two entries share a type, the later one's texts overwrite the
        // earlier; types other than these three are skipped.
        for (FirstDepositBonusTO bonus : bonusList) {

            // для самого популярного
            if (bonus.getFirstDepositType().equals(FirstDepositTypeEnum.MOST_POPULAR)) {
                // The deposit text wraps the formatted minimum in a localized phrase; the offer
                // text is the bonus amount alone.
                mostPopularOfferView.setVisibility(View.VISIBLE);

                ((TextView) returnView.findViewById(ViewIds.most_popular_deposit_value_txt))
                        .setText(getContext()
                                .getString(StringResourceIds.welcome_bonus_offer_deposit, accountTO.formatCurrency(bonus.getMinimumAmount())));
                ((TextView) returnView.findViewById(ViewIds.most_popular_offer_value_txt))
                        .setText(accountTO.formatCurrency(bonus.getAmount()));
            }
            // для самого большого
            else if (bonus.getFirstDepositType().equals(FirstDepositTypeEnum.BIGGEST_VALUE)) {
                bestOfferView.setVisibility(View.VISIBLE);

                ((TextView) returnView.findViewById(ViewIds.best_deposit_value_txt))
                        .setText(getContext()
                                .getString(StringResourceIds.welcome_bonus_offer_deposit, accountTO.formatCurrency(bonus.getMinimumAmount())));
                ((TextView) returnView.findViewById(ViewIds.best_offer_value_txt))
                        .setText(accountTO.formatCurrency(bonus.getAmount()));
            }
            else if (bonus.getFirstDepositType().equals(FirstDepositTypeEnum.NORMAL)) {
                basicOfferView.setVisibility(View.VISIBLE);

                ((TextView) returnView.findViewById(ViewIds.basic_deposit_value_txt))
                        .setText(getContext()
                                .getString(StringResourceIds.welcome_bonus_offer_deposit, accountTO.formatCurrency(bonus.getMinimumAmount())));
                ((TextView) returnView.findViewById(ViewIds.basic_offer_value_txt))
                        .setText(accountTO.formatCurrency(bonus.getAmount()));
            }
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(BonusMapTO data) {
        // Rerunning initViews with the new map refreshes the offer texts, and later taps search
        // this map too.
        bonusMap = data;
        initViews(returnView);
    }

}
