/*
 * Binds one closed position to a list row: symbol, profit/loss label and amount, side, close time
 * and insurance status. A sentinel position from the adapter turns the row into a loading
 * placeholder instead. Times are shifted by `TimeZoneHelper.offsetTime` and then formatted in GMT,
 * so the text shows the shifted wall-clock time rather than the device zone.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PositionHistoryItemViewHolder extends GenericViewHolder<PositionTO> {

    /**
     * The pattern comes from a string resource; the formatter's time zone is set to GMT in the
     * constructor.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat(
            getContext().getString(StringResourceIds.date_format_pattern_dd_MM_yyyy_HH_mm));
    private final TextView symbol;
    private final TextView plLabel;
    private final TextView fpl;
    private final ImageView insurance;
    private final TextView date;
    private final TextView direction;
    private final View dataView;
    private final View loadingView;

    public PositionHistoryItemViewHolder(Context ctx, View view,
            UIEventListener uiEventListener) {
        super(ctx, view, uiEventListener);
        formatter.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.GMT));

        dataView = view.findViewById(ViewIds.content_panel);
        loadingView = view.findViewById(ViewIds.progress_panel);
        symbol = (TextView) view.findViewById(ViewIds.instrument_symbol);
        plLabel = (TextView) view.findViewById(ViewIds.pl_label);
        fpl = (TextView) view.findViewById(ViewIds.position_fpl);
        insurance = (ImageView) view.findViewById(ViewIds.trade_guard_status_ic);
        date = (TextView) view.findViewById(ViewIds.position_close_time);
        direction = (TextView) view.findViewById(ViewIds.position_direction);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(PositionTO position) {
        // Identity check against the adapter's sentinel: the loading panel replaces the content,
        // and no position fields are read.
        if (position == PositionHistoryAdapter.REQUEST_MORE_POSITIONS) {
            dataView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            return;
        }
        dataView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);

        symbol.setText(CosmosUtils.getInstrumentDisplayName(position.getInstrument()));
        String grossOrNetText = getApp().getProperties().isGrossNetPnLEnabled(getApp()) ?
                getApp().getLocalizationService().getTextForKey("net_pnl_tooltip_title") :
                getContext().getString(StringResourceIds.position_fpl_label);
        plLabel.setText(grossOrNetText);
        // The amount is formatted with the first account's currency pattern; with no accounts the
        // previous text stays in place.
        ListTO accountsList = AccountLO.getInstance(getApp().getRegistry()).getAccounts().getAccounts();
        if (accountsList.size() > 0) {
            AccountTO account = (AccountTO) accountsList.get(0);
            fpl.setText(ValueFormatUtils.formatCurrency(position.getFpl(),
                    account.getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp())));
        }

        // Must run after the amount is set, because an insured loss overwrites it with zero.
        updateInsurance(position.getFpl(), position.getChangeTime(), position.getInsurance().getExpiredDateTime());
        // The colour still comes from the real profit/loss, even when the text was replaced by
        // zero.
        fpl.setTextColor(PositionUtils.getFplColor(getContext(), position.getFpl()));
        direction.setText(PositionUtils.getSideString(getContext(), position));

        // Shows "today" when the shifted close time falls on the same day as the shifted current
        // time; otherwise shows the formatted date with the offset label.
        long shownTime = TimeZoneHelper.offsetTime(getApp(), position.getChangeTime());
        Date date = new Date(shownTime);
        
        CharSequence dateContent;
        
        // Compares the GMT day of the offset change time with the GMT day of the offset current time.
        boolean isToday = shownTime / DateUtils.DAY_IN_MILLIS
                == TimeZoneHelper.offsetTime(getApp(), System.currentTimeMillis()) / DateUtils.DAY_IN_MILLIS;
        
        if (isToday) {
            dateContent = getContext().getString(StringResourceIds.today);
        } else {
            dateContent = buildDisplayDate(date);
        }
        
        this.date.setText(dateContent);
    }

    private CharSequence buildDisplayDate(Date date) {
        // Fills the resource pattern with the formatted date and the user's offset text.
        return getContext().getString(StringResourceIds.time_zone_display_pattern,
                formatter.format(date), TimeZoneHelper.buildDisplayOffset(getApp()));
    }

    /**
     * A zero expiration hides the icon. A change before expiration shows the saved-money icon for
     * a loss, with the amount shown as zero, or the disabled icon when not a loss. A change at or
     * after expiration shows the expired icon.
     */
    private void updateInsurance(long fpl, long timestamp, long expirationDate) {
        if (expirationDate != 0) {
            insurance.setVisibility(View.VISIBLE);
            if (timestamp < expirationDate) {
                if (LongDecimal.toDouble(fpl) < 0) {
                    insurance.setImageResource(DrawableIds.trade_guard_saved_money_small_icon);
                    ListTO accountsList = AccountLO.getInstance(
                            getApp().getRegistry()).getAccounts().getAccounts();
                    if (accountsList.size() > 0) {
                        this.fpl.setText(((AccountTO) accountsList.get(0)).formatCurrency(LongDecimal.compose(0.0)));
                    }
                } else {
                    insurance.setImageResource(DrawableIds.trade_guard_disabled_small_icon);
                }
            } else {
                insurance.setImageResource(DrawableIds.trade_guard_expired_small_icon);
            }
        } else {
            insurance.setVisibility(View.GONE);
        }
    }
}
