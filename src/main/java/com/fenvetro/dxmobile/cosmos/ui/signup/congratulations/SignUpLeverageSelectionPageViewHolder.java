/*
 * Renders the sign-up leverage choice list from a LeverageResponseTO and writes the user's pick
 * into the shared SignUpLeverageDataHolder. setDataFromObject is the entry point. It wraps the
 * enabled items, and when only one option exists and nothing is applied yet, it auto-accepts that
 * option. Otherwise it inflates the page through doActiveViewHolder, and updateLeverageBody then
 * binds a LeverageAdapter. Item taps go through checkLeverageRiskyLevel, which may ask for
 * confirmation before storing the ratio, and are then reported to analytics. Question-mark taps
 * open a tooltip dialog listing asset classes. isActive gates all body updates.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageAdapter;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnLeverageItemClickListener;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnQuestionMarkClickListener;
import com.fenvetro.dxmobile.cosmos.ui.leverage.view.LeverageRecyclerView;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.fenvetro.dxmobile.cosmos.util.AssetClassesUtil;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;

import app.resources.ViewIds;
import app.resources.ResourceIntegers;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class SignUpLeverageSelectionPageViewHolder extends SimpleViewHolder {

    private Context context;
    private TextView mostPopularExplanationView;
    /**
     * Cleared on the first active bind, so the most-popular label and the data holder's default
     * value are set once rather than on every update.
     */
    private boolean isFirstUpdate = true;
    /**
     * True between doActiveViewHolder and doInActiveViewHolder. updateLeverageBody does nothing
     * while this is false, which also keeps it away from the view fields that are only assigned in
     * doActiveViewHolder.
     */
    private boolean isActive = false;
    private LeverageRecyclerView leverageRecyclerView;
    private final LinearLayout containerLayout;
    private LinearLayout sign_up_leverage_done_btn_container;

    public SignUpLeverageSelectionPageViewHolder(Context context, View root, UIEventListener eventListener) {
        super(context, root, eventListener);
        this.context = context;
        // containerLayout receives the inflated selection layout in doActiveViewHolder, where the
        // done-button container is also hidden.
        containerLayout = (LinearLayout) root.findViewById(ViewIds.complete_registration_leverage_container);
        sign_up_leverage_done_btn_container = (LinearLayout) root.findViewById(ViewIds.sign_up_leverage_done_btn_container);
    }

    /**
     * Handles a tap on a leverage row. It stores or confirms the ratio via
     * checkLeverageRiskyLevel, then reports the new value, the data holder's default value and the
     * registration-wizard source to analytics. The analytics event is sent at once, even while a
     * warning dialog is still waiting for an answer.
     */
    private final OnLeverageItemClickListener itemPressedListener = new OnLeverageItemClickListener() {
        @Override
        public void onLeverageItemClicked(View leverageItem, LeverageItemWrapper leverageItemWrapper, int position) {
            final LeverageItemTO item = leverageItemWrapper.getItem();
            checkLeverageRiskyLevel(item);
            String[] sources = new String[]{
                    getContext().getString(StringResourceIds.new_leverage_value, item.getValue()),
                    getContext().getString(StringResourceIds.old_leverage_value, getDataHolder().getDefaultValue()),
                    getContext().getString(StringResourceIds.viewSource_registration_wizard)
            };
            getApp().getVendorFactory().getAnalyticsManager()
                    .trackEventsHubEvent(StringResourceIds.tradingPlatform_category, StringResourceIds.accountSettings_subCategory, StringResourceIds.action_client_leverage_changed, sources);
        }
    };

    /**
     * Items flagged isShowWarning store their ratio only when the user presses accept in the
     * warning dialog; the cancel button has no listener, so it leaves the data holder unchanged.
     * Other items store their ratio immediately.
     */
    private void checkLeverageRiskyLevel(final LeverageItemTO leverageItemTO) {
        if (leverageItemTO.isShowWarning()) {
            getApp().getVendorFactory().newDefaultMessageDisplayer(context)
                    .showMessage(context.getString(StringResourceIds.leverage_select_update_warning_popup_titile),
                            Utils.fromHtml(getApp().getLocalizationService().getLeverageSelectUpdateWarningPopupText()),
                            context.getString(StringResourceIds.accept),
                            context.getString(StringResourceIds.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getDataHolder().setSelectedLeverageRatio(leverageItemTO.getRatio());
                                }
                            },
                            null, null, true);
        } else {
            getDataHolder().setSelectedLeverageRatio(leverageItemTO.getRatio());
        }
    }

    /**
     * Builds the list shown to the user. Disabled items are skipped, and every kept item is typed
     * DEFAULT_SIGN_UP_ITEM and receives the account currency symbol, the sample multiplier and the
     * response's modifiable flag. The multiplier comes from one of two integer resources, chosen
     * by whether the user is eligible for a bonus.
     */
    private List<LeverageItemWrapper> getLeverageList(LeverageResponseTO leverageResponseTO) {
        final boolean isUserEligableForBonus = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isEligableForBonus();
        int sampleMultiplier;
        if (isUserEligableForBonus) {
            sampleMultiplier = getContext().getResources().getInteger(ResourceIntegers.leverage_eligible_multiplier);
        } else {
            sampleMultiplier = getContext().getResources().getInteger(ResourceIntegers.leverage_non_eligible_multiplier);
        }
        String currencySign = PriceUtils.getCurrencySymbol(getApp().getAccount());
        List<LeverageItemWrapper> leverageItemWrapperList = new ArrayList<>();

        // The cast is needed because getLeverageList is iterated as a raw list.
        for (LeverageItemTO item: (Iterable<LeverageItemTO>) leverageResponseTO.getLeverageList()) {
            if (!item.isEnabled()) {
                continue;
            }
            LeverageItemWrapper leverageItemWrapper = new LeverageItemWrapper(item, LeverageAdapter.DEFAULT_SIGN_UP_ITEM);
            leverageItemWrapper.setCurrencySign(currencySign);
            leverageItemWrapper.setSampleMultiplier(sampleMultiplier);
            leverageItemWrapper.setIsModifiable(leverageResponseTO.isLeverageModifiable());
            leverageItemWrapperList.add(leverageItemWrapper);

        }

        return leverageItemWrapperList;
    }

    /**
     * Counts wrappers typed DEFAULT_SIGN_UP_ITEM. Since getLeverageList gives every wrapper that
     * type, this equals the list size for lists built there.
     */
    private int getLeverageTypeCount(List<LeverageItemWrapper> leverageItemWrapperList) {
        int leverageTypeItemsCount = 0;

        for (LeverageItemWrapper itemWrapper : leverageItemWrapperList) {
            if (itemWrapper.getType() == LeverageAdapter.DEFAULT_SIGN_UP_ITEM) {
                leverageTypeItemsCount++;
            }
        }
        return leverageTypeItemsCount;
    }

    /**
     * Returns the first DEFAULT_SIGN_UP_ITEM wrapper, or null when there is none, for example on
     * an empty list.
     */
    private LeverageItemWrapper getLeverageTypeItem(List<LeverageItemWrapper> leverageItemWrapperList) {
        for (LeverageItemWrapper itemWrapper : leverageItemWrapperList) {
            if (itemWrapper.getType() == LeverageAdapter.DEFAULT_SIGN_UP_ITEM) {
                return itemWrapper;
            }
        }
        return null;
    }

    /**
     * Inflates the tooltip layout with a header naming the asset class and a list built by
     * AssetClassesUtil. It then shows the tooltip in a dialog whose only button is OK. assetType
     * is narrowed from long to int for the adapter.
     */
    private void handleQuestionMarkClick(String assetClass, long assetType) {
        View toolTipLayout = LayoutInflater.from(getContext()).inflate(LayoutIds.leverage_tooltip, null);
        TextView leverageTooltipHeader = (TextView) toolTipLayout.findViewById(ViewIds.leverage_tooltip_header);
        ListView leverageTooltipList = (ListView) toolTipLayout.findViewById(ViewIds.leverage_tooltip_list);
        leverageTooltipHeader.setText(getContext().getString(StringResourceIds.registration_leverage_asset_title, assetClass));
        leverageTooltipList.setAdapter(AssetClassesUtil.prepareAdapter((int) assetType, assetClass, getContext()));

        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(null, null,
                getContext().getString(StringResourceIds.ok), null, null, null, toolTipLayout, true);
    }

    /**
     * True when any item's ratio equals the leverage_most_popular_ratio integer resource; an empty
     * list gives false. The resource is read again on each pass of the loop.
     */
    private boolean haveMostPopular(List<LeverageItemWrapper> leverageItemWrapperList) {
        boolean isHaveMostPopular = false;
        for (LeverageItemWrapper leverageItemWrapper : leverageItemWrapperList) {
            int mostPopularRatio = getContext().getResources().getInteger(ResourceIntegers.leverage_most_popular_ratio);
            if (leverageItemWrapper.getItem().getRatio() == mostPopularRatio) {
                isHaveMostPopular = true;
                break;
            }
        }
        return isHaveMostPopular;
    }

    /**
     * Uses the localized HTML description when it is non-empty, with LinkMovementMethod so its
     * links respond to taps. Otherwise LeverageUtils sets up the links from the links provider.
     */
    private void initClickableTextViews(View root) {
        final TextView seeLeverageRelatedMessageView = (TextView) root.findViewById(ViewIds.see_leverage_message_tv);
        if (!TextUtils.isEmpty(getApp().getLocalizationService().getAccountSettingsLeverageDescriptionText())) {
            seeLeverageRelatedMessageView.setText(Html.fromHtml(getApp().getLocalizationService().getAccountSettingsLeverageDescriptionText()));
            seeLeverageRelatedMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            LeverageUtils.initLeverageLinks(seeLeverageRelatedMessageView, getContext(), getApp().getLinksProvider());
        }
    }

    private OnQuestionMarkClickListener newQuestionMarkClickListener() {
        OnQuestionMarkClickListener listener = new OnQuestionMarkClickListener() {
            @Override
            public void onQuestionMarkClick(View v, String assetClass, long assetType) {
                handleQuestionMarkClick(assetClass, assetType);
            }
        };
        return listener;
    }

    /**
     * Records the value of the first item marked active as the data holder's default, which
     * itemPressedListener later reports as the old value. If no item is active, the default is
     * left unchanged.
     */
    private void setDefaultValue(List<LeverageItemWrapper> leverageItemWrapperList) {
        for (LeverageItemWrapper leverageItemWrapper : leverageItemWrapperList) {
            if (leverageItemWrapper.getItem().isActive()) {
                getDataHolder().setDefaultValue(leverageItemWrapper.getItem().getValue());
                break;
            }
        }
    }

    /**
     * While the holder is active, each call rebinds the whole list with a fresh layout manager and
     * adapter. When exactly one item exists, it is selected and fed through itemPressedListener as
     * if tapped at position 0, which stores or confirms its ratio and logs analytics.
     */
    private void updateLeverageBody(List<LeverageItemWrapper> leverageItemWrapperList) {
        if (isActive) {
            leverageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            LeverageAdapter leverageAdapter = new LeverageAdapter(getApp(), leverageItemWrapperList);
            leverageRecyclerView.setLeverageItemClickListener(itemPressedListener);
            leverageRecyclerView.setQuestionMarkClickListener(newQuestionMarkClickListener());
            leverageRecyclerView.setAdapter(leverageAdapter);

            if (isFirstUpdate) {
                isFirstUpdate = false;
                mostPopularExplanationView.setVisibility(haveMostPopular(leverageItemWrapperList) ? View.VISIBLE : View.GONE);

                setDefaultValue(leverageItemWrapperList);
            }

            if (getLeverageTypeCount(leverageItemWrapperList) == 1) {
                leverageAdapter.selectItem(getLeverageTypeItem(leverageItemWrapperList));
                itemPressedListener.onLeverageItemClicked(null, leverageItemWrapperList.get(0), 0);
            }
        }
    }

    @Override
    protected LeverageResponseTO getObjectFromUpdate(Object update) {
        // Accepts only LeverageResponseTO updates; any other object maps to null.
        return update instanceof LeverageResponseTO ? (LeverageResponseTO) update : null;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Replaces any earlier content with a newly inflated selection layout, so the view fields
     * point at the current inflation; this must run before updateLeverageBody uses them. It also
     * hides the done button, registers this holder as a data holder listener and requests the
     * leverage-selection activity title.
     */
    public void doActiveViewHolder() {
        isActive = true;
        containerLayout.removeAllViews();
        View leverageTab = LayoutInflater.from(this.context).inflate(LayoutIds.sign_up_leverage_selection_layout, null);
        mostPopularExplanationView = (TextView) leverageTab.findViewById(ViewIds.most_popular_explanation_tv);
        leverageRecyclerView = (LeverageRecyclerView) leverageTab.findViewById(ViewIds.leverage_list);
        containerLayout.addView(leverageTab);
        sign_up_leverage_done_btn_container.setVisibility(View.GONE);
        initClickableTextViews(leverageTab);
        getDataHolder().addListener(this);

        getPerformer().fireEvent(new UpdateActivityTitleEvent(this, context.getString(StringResourceIds.leverage_selection)));
    }

    /**
     * Only clears the flag; the inflated views stay in place.
     */
    public void doInActiveViewHolder() {
        isActive = false;
    }

    public SignUpLeverageDataHolder getDataHolder() {
        return getDataHolder(SignUpLeverageDataHolder.class);
    }

    /**
     * A single-option response that is not yet applied on the server is auto-accepted without
     * showing the list. Otherwise the holder becomes active while the leverage is still unapplied,
     * and becomes inactive and skips binding once the server reports it applied. If the holder is
     * already inactive and the leverage is applied, updateLeverageBody is reached but does
     * nothing. Example: two enabled items with nothing applied yet make the holder active and bind
     * both rows.
     */
    @Override
    public void setDataFromObject(Object data) {
        if (data instanceof LeverageResponseTO) {
            final LeverageResponseTO leverageResponseTO = (LeverageResponseTO) data;
            final List<LeverageItemWrapper> leverageItemWrapperList = getLeverageList(leverageResponseTO);
            if (getLeverageList(leverageResponseTO).size() == 1 && !getDataHolder().isLeverageUpdatedOnServer()) { // Auto accept when user has only one option
                // doActiveViewHolder, which normally registers the listener, does not run on this
                // path.
                getDataHolder().addListener(this);
                getDataHolder().setSelectedLeverageRatio(leverageItemWrapperList.get(0).getItem().getRatio());
            } else {
                if (!isActive && !getDataHolder().isLeverageUpdatedOnServer()) {
                    doActiveViewHolder();
                } else if (isActive && getDataHolder().isLeverageUpdatedOnServer()) {
                    doInActiveViewHolder();
                    return;
                }

                updateLeverageBody(leverageItemWrapperList);
            }
        }
    }
}
