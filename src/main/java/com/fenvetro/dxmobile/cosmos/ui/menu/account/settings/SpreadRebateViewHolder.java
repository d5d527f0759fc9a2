/*
 * Fills the spread rebate screen from a SpreadRebateResponseTO. It shows either an active-program
 * layout or an expired layout, chosen by the account's expiry flag rather than by the response.
 * The active layout shows the join and expiry dates, refund totals in the account currency, HTML
 * terms and a leave-program link. Leaving runs a confirmation dialog, then
 * SpreadRebateStatusAction; on a result with an empty error, a success dialog appears whose OK
 * opens the customer info navigation item and closes this fragment.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.NavigationItemsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SpreadRebateStatusAction;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class SpreadRebateViewHolder extends GenericViewHolder<SpreadRebateResponseTO> {

    /* valid fields */
    private final TextView joined;
    private final TextView expiration;
    private final LinearLayout itemsContainer;
    private final TextView total;
    private final TextView lastWeek;
    private final TextView curWeek;
    private final TextView description;
    private final TextView termsConditions;
    private final TextView leaveProgram;

    /* expired fields */
    private final LinearLayout expItemsContainer;
    private final TextView expExpiration;
    private final TextView expReceived;

    public SpreadRebateViewHolder(Context ctx, View view, UIEventListener eventListener) {
        super(ctx, view, eventListener);

        joined = (TextView) view.findViewById(ViewIds.spread_rebate_joined);
        expiration = (TextView) view.findViewById(ViewIds.spread_rebate_expiration);
        itemsContainer = (LinearLayout) view.findViewById(ViewIds.spread_rebate_items_container);
        total = (TextView) view.findViewById(ViewIds.spread_rebate_total);
        lastWeek = (TextView) view.findViewById(ViewIds.spread_rebate_last_week);
        curWeek = (TextView) view.findViewById(ViewIds.spread_rebate_cur_week);
        description = (TextView) view.findViewById(ViewIds.spread_rebate_desc);
        termsConditions = (TextView) view.findViewById(ViewIds.spread_rebate_terms);
        leaveProgram = (TextView) view.findViewById(ViewIds.spread_rebate_leave_program);

        expItemsContainer = (LinearLayout) view.findViewById(ViewIds.spread_rebate_exp_items_container);
        expExpiration = (TextView) view.findViewById(ViewIds.spread_rebate_exp_expiration);
        expReceived = (TextView) view.findViewById(ViewIds.spread_rebate_exp_received);

        // Registers this holder as a listener on the SpreadRebateDataHolder, the same holder type
        // the controller reads for its first-launch flag.
        getDataHolder().addListener(this);
    }

    /**
     * Formats epoch milliseconds as a two-digit day, full month name and four-digit year in the
     * device's default locale; a new SimpleDateFormat is built on each call.
     */
    private String getFormattedDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
        return sdf.format(date);
    }

    private void updateActualItems(SpreadRebateResponseTO sr) {
        // Both modes share one screen, so each hides the other's container before filling its own;
        // description is also shared and rewritten by both.
        expItemsContainer.setVisibility(View.GONE);
        itemsContainer.setVisibility(View.VISIBLE);

        AccountTO account = getApp().getAccount();

        description.setText(StringResourceIds.account_info_spread_rebate_hint);
        joined.setText(getFormattedDate(sr.getJoinedDate()));
        expiration.setText(getFormattedDate(sr.getExpirationDate()));

        // Amounts are formatted with the current account's currency, not with anything from the
        // response.
        total.setText(account.formatCurrency(sr.getRefundTotal()));
        lastWeek.setText(account.formatCurrency(sr.getRefundLastWeek()));
        curWeek.setText(account.formatCurrency(sr.getRefundCurWeek()));

        termsConditions.setText(Utils.fromHtml(getApp().getLocalizationService().getMyAccSpreadRebateSTerms()));
        // LinkMovementMethod lets links in the HTML terms text respond to taps.
        termsConditions.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping the link text only opens a confirmation dialog with OK and cancel labels; the
        // dialog listener below is what starts the leave request.
        TextViewUtil.initClickableText(leaveProgram, getContext().getString(StringResourceIds.my_acc_spread_rebate_s_leave_program), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(null,
                        getContext().getString(StringResourceIds.my_acc_spread_rebate_s_leave_program_message),
                        getContext().getString(StringResourceIds.ok),
                        getContext().getString(StringResourceIds.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The action's result arrives in dataChanged, where its current
                                // value is read as a SpreadRebateStatusResponseTO.
                                SpreadRebateStatusAction spreadRebateStatusAction = new SpreadRebateStatusAction(getContext(), getPerformer(), new SimpleLiveObjectListener() {
                                    @Override
                                    public void dataChanged(LiveObject liveObject) {
                                        SpreadRebateStatusResponseTO sr = (SpreadRebateStatusResponseTO) liveObject.getCurrent();

                                        // A non-empty error shows no dialog and leaves the screen
                                        // open.
                                        if (sr.getError().isEmpty()) {
                                            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(null,
                                                    getContext().getString(StringResourceIds.my_acc_spread_rebate_s_leave_program_success),
                                                    getContext().getString(StringResourceIds.ok),
                                                    null,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            NavigationItemsDataHolder itemsDataHolder = DataHolderProvider.factory.getNavigationItemsDataHolder(getApp());
                                                            // switchExpandItem toggles, so it is called only
                                                            // when the account settings group is collapsed,
                                                            // which leaves the group expanded either way.
                                                            if (!itemsDataHolder.isExpandItem(".account_settings")) {
                                                                itemsDataHolder.switchExpandItem(".account_settings");
                                                            }
                                                            // Marks the customer info item as the navigation
                                                            // target before the fragment closes; the close
                                                            // event's source is this dialog listener.
                                                            itemsDataHolder.setRequestedItemId(".customer_info");

                                                            getPerformer().fireEvent(new CloseFragmentEvent(this, false));
                                                        }
                                                    }, null, null, false);
                                        }
                                    }
                                }, false);
                                spreadRebateStatusAction.execute();
                            }
                        }, null, null, false);
            }
        });
    }

    private void updateExpiredItems(SpreadRebateResponseTO sr) {
        itemsContainer.setVisibility(View.GONE);
        expItemsContainer.setVisibility(View.VISIBLE);

        expExpiration.setText(getFormattedDate(sr.getExpirationDate()));
        expReceived.setText(getApp().getAccount().formatCurrency(sr.getRefundTotal()));

        // The expired layout shows only the expiry date and the total refund received, with its
        // own description text.
        description.setText(StringResourceIds.my_acc_spread_rebate_s_expired_desc);
    }

    private void updateUI(SpreadRebateResponseTO sr) {
        // The choice comes from the account held by the application, so the same response can
        // render in either layout.
        if (getApp().getAccount().isSpreadRebateExpired()) {
            updateExpiredItems(sr);
        } else {
            updateActualItems(sr);
        }
    }

    public SpreadRebateDataHolder getDataHolder() {
        return getDataHolder(SpreadRebateDataHolder.class);
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the application to CosmosApplication for the calls made in this holder.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected SpreadRebateResponseTO getObjectFromUpdate(Object reportObject) {
        // Any other object type yields null.
        return (reportObject instanceof SpreadRebateResponseTO) ? ((SpreadRebateResponseTO) reportObject) : null;
    }

    @Override
    public void setDataFromObject(SpreadRebateResponseTO sr) {
        updateUI(sr);
    }
}
