/*
 * Declares the view references and the model slot of the instrument statistics screen. A concrete
 * subclass finds the views, hands them through the constructor and binds data to them. Each view
 * field is final and assigned once, so the references stay fixed for the binding's life.
 * mStatistics holds the current model between bind passes, and setStatistics is the entry point
 * for replacing it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel;

/**
 * Holds the views of the instrument statistics screen: quotes, blend and traders' trend, daily
 * change, leverage, net and percent change, trading hours and status, with their dividers. The
 * view model is set under the variable ID BR.viewModel.
 */
public abstract class StatisticsBinding extends ViewDataBinding {
    /**
     * The 41 view fields below match the constructor's 41 view parameters one to one, in the same
     * order.
     */
    public final FlexboxLayout flexboxContainer;
    public final LinearLayout firstRowLayout;
    public final TextView analysisAndOpinionsText;
    public final TextView availableOutOfTradingHoursText;
    public final TextView availableHoursValue;
    public final TextView bearishTrendText;
    public final TextView blendDetailsText;
    public final ImageView updateIcon;
    public final TextView bullishTrendText;
    public final TextView closeQuotesValue;
    public final TextView tradingConditionsText;
    /**
     * Dividers are typed as plain View, so through these fields only generic View properties such
     * as visibility can be changed without a cast.
     */
    public final View statisticsDailyChangeDivider;
    public final TextView dailyChangeText;
    /**
     * Typed as AppCompatSeekBar, so callers reach its seek bar API directly from the binding.
     */
    public final AppCompatSeekBar statSeekBar;
    public final ImageView closeIcon;
    public final TextView dailyChangeValue;
    public final TextView highQuotesValue;
    public final View statisticsLeverageDivider;
    public final TextView leverageText;
    public final TextView leverageValue;
    public final TextView lowQuotesValue;
    public final View statisticsNetChangeDivider;
    public final TextView netChangeText;
    public final TextView netChangeValue;
    public final TextView openQuotesValue;
    public final View statisticsPercentChangeDivider;
    public final TextView percentChangeText;
    public final TextView percentChangeValue;
    public final View statisticsQuotesDivider;
    /**
     * Unlike the single value text views, this is a section container, typed as LinearLayout so
     * its child rows can be reached through it.
     */
    public final LinearLayout statisticsQuotesSection;
    public final TextView tradersTrendText;
    public final ImageView tradingHoursIcon;
    public final View statisticsTradingHoursDivider;
    public final TextView tradingHoursTitle;
    public final TextView tradingHoursValue;
    public final View statisticsTradingStatusDivider;
    public final TextView tradingStatusText;
    public final TextView tradingStatusValue;
    public final View sellRateDivider;
    public final LinearLayout statLastLayout;
    public final View buyRateDivider;

    /**
     * Protected so that the concrete subclass can read the current model when it binds. It stays
     * null until a model is set.
     */
    protected StatisticsViewModel mStatistics;

    /**
     * Most parameters share the TextView or View type. A subclass that passes two of them in
     * swapped order still compiles but binds the wrong view, so the argument order has to match
     * the field order exactly.
     */
    protected StatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flexboxContainer
        , LinearLayout firstRowLayout
        , TextView analysisAndOpinionsText
        , TextView availableOutOfTradingHoursText
        , TextView availableHoursValue
        , TextView bearishTrendText
        , TextView blendDetailsText
        , ImageView updateIcon
        , TextView bullishTrendText
        , TextView closeQuotesValue
        , TextView tradingConditionsText
        , View statisticsDailyChangeDivider
        , TextView dailyChangeText
        , AppCompatSeekBar statSeekBar
        , ImageView closeIcon
        , TextView dailyChangeValue
        , TextView highQuotesValue
        , View statisticsLeverageDivider
        , TextView leverageText
        , TextView leverageValue
        , TextView lowQuotesValue
        , View statisticsNetChangeDivider
        , TextView netChangeText
        , TextView netChangeValue
        , TextView openQuotesValue
        , View statisticsPercentChangeDivider
        , TextView percentChangeText
        , TextView percentChangeValue
        , View statisticsQuotesDivider
        , LinearLayout statisticsQuotesSection
        , TextView tradersTrendText
        , ImageView tradingHoursIcon
        , View statisticsTradingHoursDivider
        , TextView tradingHoursTitle
        , TextView tradingHoursValue
        , View statisticsTradingStatusDivider
        , TextView tradingStatusText
        , TextView tradingStatusValue
        , View sellRateDivider
        , LinearLayout statLastLayout
        , View buyRateDivider) {
        // The local field count tells the base class how many observable slots the subclass may
        // register. It sizes its listener storage from that number.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies its parameter to the field of the same name. No view is checked
        // for null here, so a missing view only shows up when the field is used.
        this.flexboxContainer = flexboxContainer;
        this.firstRowLayout = firstRowLayout;
        this.analysisAndOpinionsText = analysisAndOpinionsText;
        this.availableOutOfTradingHoursText = availableOutOfTradingHoursText;
        this.availableHoursValue = availableHoursValue;
        this.bearishTrendText = bearishTrendText;
        this.blendDetailsText = blendDetailsText;
        this.updateIcon = updateIcon;
        this.bullishTrendText = bullishTrendText;
        this.closeQuotesValue = closeQuotesValue;
        this.tradingConditionsText = tradingConditionsText;
        this.statisticsDailyChangeDivider = statisticsDailyChangeDivider;
        this.dailyChangeText = dailyChangeText;
        this.statSeekBar = statSeekBar;
        this.closeIcon = closeIcon;
        this.dailyChangeValue = dailyChangeValue;
        this.highQuotesValue = highQuotesValue;
        this.statisticsLeverageDivider = statisticsLeverageDivider;
        this.leverageText = leverageText;
        this.leverageValue = leverageValue;
        this.lowQuotesValue = lowQuotesValue;
        this.statisticsNetChangeDivider = statisticsNetChangeDivider;
        this.netChangeText = netChangeText;
        this.netChangeValue = netChangeValue;
        this.openQuotesValue = openQuotesValue;
        this.statisticsPercentChangeDivider = statisticsPercentChangeDivider;
        this.percentChangeText = percentChangeText;
        this.percentChangeValue = percentChangeValue;
        this.statisticsQuotesDivider = statisticsQuotesDivider;
        this.statisticsQuotesSection = statisticsQuotesSection;
        this.tradersTrendText = tradersTrendText;
        this.tradingHoursIcon = tradingHoursIcon;
        this.statisticsTradingHoursDivider = statisticsTradingHoursDivider;
        this.tradingHoursTitle = tradingHoursTitle;
        this.tradingHoursValue = tradingHoursValue;
        this.statisticsTradingStatusDivider = statisticsTradingStatusDivider;
        this.tradingStatusText = tradingStatusText;
        this.tradingStatusValue = tradingStatusValue;
        this.sellRateDivider = sellRateDivider;
        this.statLastLayout = statLastLayout;
        this.buyRateDivider = buyRateDivider;
    }

    /**
     * Has no body here: storing the new model in mStatistics and scheduling the views to follow it
     * are left to the concrete subclass.
     */
    public abstract void setStatistics(StatisticsViewModel statistics);
}
