/*
 * Fills an instrument details panel from a quote. The constructor looks up the views once.
 * getObjectFromUpdate pulls the QuoteTO out of one of the two update types the holder accepts.
 * setDataFromObject then writes prices, changes, leverage, status, trading hours, a note and
 * position expiration into those views. The status label and the note come from two parallel
 * decision chains over the instrument's trading state. The day's range is widened by the current
 * bid before it reaches both the high/low labels and the change bar. Most visible text comes from
 * the app's localization service or from string resources.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper;
import com.fenvetro.dxmobile.cosmos.positionexpiration.PositionExpirationListenerFactory;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.DailyChangeValueBar;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosDetailsDetailsViewHolder extends GenericViewHolder<QuoteTO> {

    private final TextView openValue;
    private final TextView highValue;
    private final TextView lowValue;
    private final TextView closeValue;
    private final TextView leverageValue;
    private final TextView tradingHoursTitle;
    private final TextView tradingHoursValue;
    private final TextView uninterruptedTradingDesc;
    private final TextView tradingStatusValue;
    private final TextView netChangeValue;
    private final TextView percentChangeValue;
    private TextView outOfTradingHoursTitle;
    private TextView outOfTradingHoursValue;
    private final TextView instrumentNote;
    private final ViewGroup positionExpirationContainer;
    private final TextView positionExpirationValue;
    private final ImageView positionExpirationQM;
    private DailyChangeValueBar dailyChangeValueBar;

    public CosmosDetailsDetailsViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        openValue = (TextView) view.findViewById(ViewIds.quote_open_value);
        highValue = (TextView) view.findViewById(ViewIds.quote_high_value);
        lowValue = (TextView) view.findViewById(ViewIds.quote_low_value);
        closeValue = (TextView) view.findViewById(ViewIds.quote_close_value);
        leverageValue = (TextView) view.findViewById(ViewIds.instrument_leverage_value);
        tradingHoursTitle = (TextView) view.findViewById(ViewIds.trading_hours_title);
        tradingHoursValue = (TextView) view.findViewById(ViewIds.instrument_trading_hours);
        uninterruptedTradingDesc = (TextView) view.findViewById(ViewIds.instrument_uninterrupted_trading_desc);
        tradingStatusValue = (TextView) view.findViewById(ViewIds.instrument_trading_status);
        netChangeValue = (TextView) view.findViewById(ViewIds.quote_net_change);
        percentChangeValue = (TextView) view.findViewById(ViewIds.quote_percent_change);
        outOfTradingHoursTitle = (TextView) view.findViewById(ViewIds.instrument_aooth_title);
        outOfTradingHoursValue = (TextView) view.findViewById(ViewIds.instrument_aooth_value);
        instrumentNote = (TextView) view.findViewById(ViewIds.instrument_note);
        positionExpirationContainer = (ViewGroup) view.findViewById(ViewIds.position_expiration_container);
        positionExpirationValue = (TextView) view.findViewById(ViewIds.position_expiration_value);
        positionExpirationQM = (ImageView) view.findViewById(ViewIds.position_expiration_question_mark);
        // Tapping the daily-change question mark shows the daily change hint through the vendor's
        // default message displayer. The view itself is not kept in a field, because only its
        // listener is needed.
        view.findViewById(ViewIds.daily_change_question_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(getContext().getString(StringResourceIds.daily_change_hint));
            }
        });

        dailyChangeValueBar = (DailyChangeValueBar) view.findViewById(ViewIds.dailyChangeBar);
    }

    /**
     * Converts the LongDecimal-encoded margin rate to a double and shows leverage as
     * 1:ceil(1/rate). For example, a rate of 0.03 gives 1/0.03 ≈ 33.33, which rounds up to "1:34".
     * A rate of zero makes 1/rate infinite, and the int cast turns that into Integer.MAX_VALUE.
     */
    private String getLeverageRatio(long marginRate) {
        double marginRateDouble = LongDecimal.toDouble(marginRate);
        int leverage = (int) Math.ceil(1 / marginRateDouble);
        return "1:" + leverage;
    }

    /**
     * Returns a string resource id, not text: the "current" title while the instrument is in its
     * trading hours, and the "next" title otherwise.
     */
    private int getTradingHoursTitle(final InstrumentTO instrumentTO) {
        if (instrumentTO.isTradingHours()) {
            return StringResourceIds.quote_current_trading_hours;
        } else {
            return StringResourceIds.quote_next_trading_hours;
        }
    }

    /**
     * Reads a comma-separated symbol list from the properties data holder and reports whether this
     * instrument's symbol is in it. A missing or empty property gives false. Entries are compared
     * exactly as split, with no trimming, so a list entry must match the symbol character for
     * character.
     */
    private boolean getUninterruptedTradingDescVisibility(final InstrumentTO instrumentTO) {
        String uninterruptedTradingInstruments = DataHolderProvider.factory.getPropertiesDataHolder(getApp())
                .getProperty("everyday.trading.instrument.symbols");

        List<String> symbols = Collections.emptyList();
        if (!TextUtils.isEmpty(uninterruptedTradingInstruments)) {
            symbols = Arrays.asList(uninterruptedTradingInstruments.split(","));
        }
        return !symbols.isEmpty() && symbols.contains(instrumentTO.getSymbol());
    }

    /**
     * Narrows the base application to CosmosApplication so that its localization service, vendor
     * factory and properties can be reached. The cast throws if the holder runs under any other
     * application type.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Unwraps the quote from either a trading-instrument item or a symbol-details result. Any
     * other update yields null.
     */
    @Override
    protected QuoteTO getObjectFromUpdate(final Object update) {
        if (update instanceof TradingInstrumentItemTO) {
            return ((TradingInstrumentItemTO) update).getQuote();
        } else if (update instanceof SymbolDetailsResultTO) {
            return ((SymbolDetailsResultTO) update).getQuote();
        }
        return null;
    }

    @Override
    public void setDataFromObject(final QuoteTO quoteTO) {
        // The quote and its instrument must both be non-null, because both are dereferenced
        // straight away.
        InstrumentTO instrumentTO = quoteTO.getInstrument();
        openValue.setText(Utils.formatDecimalValue(instrumentTO.getOpenPrice()));
        closeValue.setText(Utils.formatDecimalValue(instrumentTO.getClosePrice()));

        netChangeValue.setText(Utils.formatDecimalValue(quoteTO.getNetChange()));
        // Net change and percent change are both coloured by the same floating-P/L colour helper,
        // each from its own value.
        netChangeValue.setTextColor(PositionUtils.getFplColor(getContext(), quoteTO.getNetChange()));
        percentChangeValue.setText(Utils.formatDecimalValue(quoteTO.getPercentChange(), "%"));
        percentChangeValue.setTextColor(PositionUtils.getFplColor(getContext(), quoteTO.getPercentChange()));
        leverageValue.setText(getLeverageRatio(instrumentTO.getMarginRate()));
        tradingStatusValue.setText(statusToString(instrumentTO));
        // The trading-hours title switches between current and next only when this feature flag is
        // on. Otherwise the title from the layout stays unchanged.
        if (getApp().getProperties().isFeatureEnabled("trading.hours.enhancement.enabled")) {
            tradingHoursTitle.setText(getTradingHoursTitle(instrumentTO));
        }
        outOfTradingHoursTitle.setText(getApp().getLocalizationService().getTextForKey("instrument_info_trading_outside_of_trading_hours"));
        outOfTradingHoursValue.setText(instrumentTO.isAvailableOutOfTradingHours() ?
                getApp().getLocalizationService().getTextForKey("yes") : getApp().getLocalizationService().getTextForKey("no"));
        // The open and close timestamps are first shifted by the user's time zone through
        // TimeZoneHelper and then formatted in GMT, so the formatter adds no second offset. The
        // user's zone is passed separately, only to label the offset.
        tradingHoursValue.setText(timestampsToHours(getContext(),
                TimeZoneHelper.offsetTime(getApp(), instrumentTO.getOpenTimestamp()),
                TimeZoneHelper.offsetTime(getApp(), instrumentTO.getCloseTimestamp()),
                TimeZoneHelper.getUserTimeZone(getApp())));

        // The uninterrupted-trading description is shown only for symbols on the configured list;
        // it is hidden for all others.
        if (getUninterruptedTradingDescVisibility(instrumentTO)) {
            uninterruptedTradingDesc.setVisibility(View.VISIBLE);
        } else {
            uninterruptedTradingDesc.setVisibility(View.GONE);
        }

        updateInstrumentNote(instrumentTO);
        initPositionExpirationContainer(quoteTO.getInstrument());

        // Widens the day's range to include the current bid, so the bar's marker stays within its
        // bounds. For example, with low 100 and high 110, a bid of 98 shows the low as 98, and a
        // bid of 112 shows the high as 112. Because of the else-if, at most one bound moves.
        int dayLow = quoteTO.getDailyLow();
        int dayHigh = quoteTO.getDailyHigh();
        int bid = quoteTO.getBid();
        if (quoteTO.getBid() <= quoteTO.getDailyLow()) {
            dayLow = quoteTO.getBid();
        } else if (quoteTO.getBid() >= quoteTO.getDailyHigh()) {
            dayHigh = quoteTO.getBid();
        }
        highValue.setText(Utils.formatDecimalValue(dayHigh));
        lowValue.setText(Utils.formatDecimalValue(dayLow));
        // Each bound and the bid reach the bar as doubles. Each is built from the value's
        // LongDecimal string, with its direct LongDecimal double conversion passed alongside.
        dailyChangeValueBar.setValues(Utils.parseDouble(LongDecimal.toString(dayLow), LongDecimal.toDouble(dayLow)),
                Utils.parseDouble(LongDecimal.toString(dayHigh), LongDecimal.toDouble(dayHigh)),
                Utils.parseDouble(LongDecimal.toString(bid), LongDecimal.toDouble(bid)));
    }

    /**
     * Shows the expiration row only when the instrument is non-null and has a positive expiration
     * period. In that case it fills in the day count and wires the question mark to the factory's
     * click listener. Otherwise the row is hidden.
     */
    private void initPositionExpirationContainer(InstrumentTO instrument) {
        if (instrument != null && isPositionExpirationVisible(instrument)) {
            positionExpirationContainer.setVisibility(View.VISIBLE);
            positionExpirationValue.setText(prepareExpirationPeriodValue(instrument));
            positionExpirationQM.setOnClickListener(PositionExpirationListenerFactory.newInstrumentQuestionMarkClickListener(getApp()));
        } else {
            positionExpirationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * True when the instrument is out of trading hours, when trading is not opened, or when the
     * status is CLOSE_ONLY, BUY_ONLY or SELL_ONLY. When none of these holds, the note still gets
     * resolveMessage's fallback text but stays hidden.
     */
    private boolean isInstrumentNoteVisible(final InstrumentTO instrumentTO) {
        return InstrumentUtils.isOutOfTradingHours(instrumentTO)
                || !instrumentTO.isTradingOpened()
                || InstrumentTradingStatusEnum.CLOSE_ONLY.equals(instrumentTO.getTradingStatus())
                || InstrumentTradingStatusEnum.BUY_ONLY.equals(instrumentTO.getTradingStatus())
                || InstrumentTradingStatusEnum.SELL_ONLY.equals(instrumentTO.getTradingStatus());
    }

    private boolean isPositionExpirationVisible(InstrumentTO instrument) {
        return instrument.getExpirationPeriod() > 0;
    }

    /**
     * Fills the days-value string resource with the period as its single argument. For example, a
     * period of 5 passes "5".
     */
    private String prepareExpirationPeriodValue(InstrumentTO instrument) {
        return getContext().getString(StringResourceIds.position_expiration_days_value,
                String.valueOf(instrument.getExpirationPeriod()));
    }

    /**
     * Picks the note text by the first rule that matches. Out of hours and not CLOSED gives the
     * open-for-pending-orders text. Trading not opened gives the closed text. Next come the
     * close-only, buy-only and sell-only texts. Anything else, such as an out-of-hours CLOSED
     * instrument whose trading is still opened, gives the closed text.
     */
    private String resolveMessage(final InstrumentTO instrumentTO) {
        if (InstrumentUtils.isOutOfTradingHours(instrumentTO) && !InstrumentTradingStatusEnum.CLOSED.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_open_for_pending_orders");
        } else if (!instrumentTO.isTradingOpened()) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading.trading_is_closed");
        } else if (InstrumentTradingStatusEnum.CLOSE_ONLY.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_close_only");
        } else if (InstrumentTradingStatusEnum.BUY_ONLY.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_restricted_buy");
        } else if (InstrumentTradingStatusEnum.SELL_ONLY.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_restricted_sell");
        } else {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading.trading_is_closed");
        }
    }

    /**
     * Starts with the same two checks as resolveMessage, then maps the status. OPENED and the
     * three restricted states all read as opened, and CLOSED reads as closed. Any other status,
     * including null, reads as unknown, because equals on an enum constant returns false for null.
     */
    private String statusToString(InstrumentTO instrumentTO) {
        if (InstrumentUtils.isOutOfTradingHours(instrumentTO) && !InstrumentTradingStatusEnum.CLOSED.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_open_for_pending_orders");
        } else if (!instrumentTO.isTradingOpened()) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading.trading_is_closed");
        } else if (InstrumentTradingStatusEnum.OPENED.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_opened");
        } else if (InstrumentTradingStatusEnum.CLOSED.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_closed");
        } else if (InstrumentTradingStatusEnum.CLOSE_ONLY.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_opened");
        } else if (InstrumentTradingStatusEnum.BUY_ONLY.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_opened");
        } else if (InstrumentTradingStatusEnum.SELL_ONLY.equals(instrumentTO.getTradingStatus())) {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_opened");
        } else {
            return getApp().getLocalizationService().getTextForKey("instrument_info_trading_status_unknown");
        }
    }

    /**
     * Formats both times with the date pattern from string resources, then fills the hours pattern
     * with open time, close time and the user zone's display offset. GMT is set because the caller
     * has already shifted the timestamps.
     */
    private static String timestampsToHours(Context context, long openTimestamp, long closeTimestamp, TimeZoneTO timezone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(StringResourceIds.instrument_trading_hours_date_pattern));
        dateFormat.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.GMT));
        String openTime = dateFormat.format(openTimestamp);
        String closeTime = dateFormat.format(closeTimestamp);
        return context.getString(StringResourceIds.instrument_trading_hours_pattern, openTime, closeTime, TimeZoneHelper.buildDisplayOffset(timezone));
    }

    /**
     * The note's text is refreshed on every update, even when the note ends up hidden.
     */
    private void updateInstrumentNote(final InstrumentTO instrumentTO) {
        instrumentNote.setText(resolveMessage(instrumentTO));
        UIUtils.setVisible(instrumentNote, isInstrumentNoteVisible(instrumentTO));
    }
}
