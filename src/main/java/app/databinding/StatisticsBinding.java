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
    public final FlexboxLayout flexboxContainer;
    public final LinearLayout firstRowLayout;
    public final TextView statTitle1;
    public final TextView statValue1;
    public final TextView statLabel1;
    public final TextView statValue2;
    public final TextView statLabel2;
    public final ImageView statIcon1;
    public final TextView statValue3;
    public final TextView statLabel3;
    public final TextView statValue4;
    public final View statisticsDailyChangeDivider;
    public final TextView statValue5;
    public final AppCompatSeekBar statSeekBar;
    public final ImageView statIcon2;
    public final TextView statValue6;
    public final TextView statLabel6;
    public final View statisticsLeverageDivider;
    public final TextView statValue7;
    public final TextView statValue8;
    public final TextView statLabel8;
    public final View statisticsNetChangeDivider;
    public final TextView statValue9;
    public final TextView statLabel9;
    public final TextView statValue10;
    public final View statisticsPercentChangeDivider;
    public final TextView statValue11;
    public final TextView statLabel11;
    public final View statisticsQuotesDivider;
    public final LinearLayout statisticsQuotesSection;
    public final TextView statValue12;
    public final ImageView statIcon3;
    public final View statisticsTradingHoursDivider;
    public final TextView statValue13;
    public final TextView statLabel13;
    public final View statisticsTradingStatusDivider;
    public final TextView statValue14;
    public final TextView statLabel14;
    public final View statDivider8;
    public final LinearLayout statLastLayout;
    public final View statDivider9;

    protected StatisticsViewModel mStatistics;

    protected StatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flexboxContainer
        , LinearLayout firstRowLayout
        , TextView statTitle1
        , TextView statValue1
        , TextView statLabel1
        , TextView statValue2
        , TextView statLabel2
        , ImageView statIcon1
        , TextView statValue3
        , TextView statLabel3
        , TextView statValue4
        , View statisticsDailyChangeDivider
        , TextView statValue5
        , AppCompatSeekBar statSeekBar
        , ImageView statIcon2
        , TextView statValue6
        , TextView statLabel6
        , View statisticsLeverageDivider
        , TextView statValue7
        , TextView statValue8
        , TextView statLabel8
        , View statisticsNetChangeDivider
        , TextView statValue9
        , TextView statLabel9
        , TextView statValue10
        , View statisticsPercentChangeDivider
        , TextView statValue11
        , TextView statLabel11
        , View statisticsQuotesDivider
        , LinearLayout statisticsQuotesSection
        , TextView statValue12
        , ImageView statIcon3
        , View statisticsTradingHoursDivider
        , TextView statValue13
        , TextView statLabel13
        , View statisticsTradingStatusDivider
        , TextView statValue14
        , TextView statLabel14
        , View statDivider8
        , LinearLayout statLastLayout
        , View statDivider9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexboxContainer = flexboxContainer;
        this.firstRowLayout = firstRowLayout;
        this.statTitle1 = statTitle1;
        this.statValue1 = statValue1;
        this.statLabel1 = statLabel1;
        this.statValue2 = statValue2;
        this.statLabel2 = statLabel2;
        this.statIcon1 = statIcon1;
        this.statValue3 = statValue3;
        this.statLabel3 = statLabel3;
        this.statValue4 = statValue4;
        this.statisticsDailyChangeDivider = statisticsDailyChangeDivider;
        this.statValue5 = statValue5;
        this.statSeekBar = statSeekBar;
        this.statIcon2 = statIcon2;
        this.statValue6 = statValue6;
        this.statLabel6 = statLabel6;
        this.statisticsLeverageDivider = statisticsLeverageDivider;
        this.statValue7 = statValue7;
        this.statValue8 = statValue8;
        this.statLabel8 = statLabel8;
        this.statisticsNetChangeDivider = statisticsNetChangeDivider;
        this.statValue9 = statValue9;
        this.statLabel9 = statLabel9;
        this.statValue10 = statValue10;
        this.statisticsPercentChangeDivider = statisticsPercentChangeDivider;
        this.statValue11 = statValue11;
        this.statLabel11 = statLabel11;
        this.statisticsQuotesDivider = statisticsQuotesDivider;
        this.statisticsQuotesSection = statisticsQuotesSection;
        this.statValue12 = statValue12;
        this.statIcon3 = statIcon3;
        this.statisticsTradingHoursDivider = statisticsTradingHoursDivider;
        this.statValue13 = statValue13;
        this.statLabel13 = statLabel13;
        this.statisticsTradingStatusDivider = statisticsTradingStatusDivider;
        this.statValue14 = statValue14;
        this.statLabel14 = statLabel14;
        this.statDivider8 = statDivider8;
        this.statLastLayout = statLastLayout;
        this.statDivider9 = statDivider9;
    }

    public abstract void setStatistics(StatisticsViewModel statistics);
}
