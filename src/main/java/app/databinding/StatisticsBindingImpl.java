/*
 * Binds an instrument statistics screen to a StatisticsViewModel: quote values, change values and
 * colors, trading hours and status, trader-trend texts and rate dividers, plus loading and section
 * visibility. The quoteInfo LiveData is observed as local field 0. A new value, setStatistics or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings reads one StatisticsFields
 * snapshot and writes every data-driven view; localized labels and the three icon click listeners
 * are set only on a full refresh. Icon clicks return through ClickHandler to onClick.
 */
package app.databinding;

import android.view.View;

/**
 * Implementing the callback lets one onClick method serve all three icon listeners, which are told
 * apart by their source id.
 */
public class StatisticsBindingImpl extends StatisticsBinding implements app.generated.callback.ClickHandler.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 40 to 47 are found by view id. The lower slots, up to 39, have no id entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.resources.ViewIds.statistics_quotes_section, 40);
        sViewsWithIds.put(app.resources.ViewIds.statistics_quotes_divider, 41);
        sViewsWithIds.put(app.resources.ViewIds.statistics_net_change_divider, 42);
        sViewsWithIds.put(app.resources.ViewIds.statistics_percent_change_divider, 43);
        sViewsWithIds.put(app.resources.ViewIds.statistics_daily_change_divider, 44);
        sViewsWithIds.put(app.resources.ViewIds.statistics_leverage_divider, 45);
        sViewsWithIds.put(app.resources.ViewIds.statistics_trading_hours_divider, 46);
        sViewsWithIds.put(app.resources.ViewIds.statistics_trading_status_divider, 47);
    }
    /**
     * Views kept locally are the ones not handed to StatisticsBinding: the root, the scroll view,
     * four quote labels and the loading progress bar.
     */
    private final android.widget.FrameLayout root;
    private final android.widget.ScrollView scrollView;
    private final android.widget.TextView openQuotesText;
    private final android.widget.TextView highQuotesText;
    private final android.widget.TextView lowQuotesText;
    private final android.widget.TextView closeQuotesText;
    private final android.widget.ProgressBar loadingProgress;
    /**
     * Created once in the constructor and reused. They read mStatistics only at click time, so a
     * later setStatistics needs no new listeners.
     */
    private final android.view.View.OnClickListener updateClickListener;
    private final android.view.View.OnClickListener tradingHoursClickListener;
    private final android.view.View.OnClickListener closeClickListener;

    public StatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 48 slots, one more than the largest slot index 47 in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private StatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the quoteInfo LiveData at index 0, handled by
        // onFieldChange. The super arguments follow StatisticsBinding's parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (com.google.android.flexbox.FlexboxLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[45]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.flexboxContainer.setTag(null);
        this.firstRowLayout.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.openQuotesText = (android.widget.TextView) bindings[14];
        this.openQuotesText.setTag(null);
        this.highQuotesText = (android.widget.TextView) bindings[15];
        this.highQuotesText.setTag(null);
        this.lowQuotesText = (android.widget.TextView) bindings[16];
        this.lowQuotesText.setTag(null);
        this.closeQuotesText = (android.widget.TextView) bindings[17];
        this.closeQuotesText.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[39];
        this.loadingProgress.setTag(null);
        this.analysisAndOpinionsText.setTag(null);
        this.availableOutOfTradingHoursText.setTag(null);
        this.availableHoursValue.setTag(null);
        this.bearishTrendText.setTag(null);
        this.blendDetailsText.setTag(null);
        this.updateIcon.setTag(null);
        this.bullishTrendText.setTag(null);
        this.closeQuotesValue.setTag(null);
        this.tradingConditionsText.setTag(null);
        this.dailyChangeText.setTag(null);
        this.statSeekBar.setTag(null);
        this.closeIcon.setTag(null);
        this.dailyChangeValue.setTag(null);
        this.highQuotesValue.setTag(null);
        this.leverageText.setTag(null);
        this.leverageValue.setTag(null);
        this.lowQuotesValue.setTag(null);
        this.netChangeText.setTag(null);
        this.netChangeValue.setTag(null);
        this.openQuotesValue.setTag(null);
        this.percentChangeText.setTag(null);
        this.percentChangeValue.setTag(null);
        this.tradersTrendText.setTag(null);
        this.tradingHoursIcon.setTag(null);
        this.tradingHoursTitle.setTag(null);
        this.tradingHoursValue.setTag(null);
        this.tradingStatusText.setTag(null);
        this.tradingStatusValue.setTag(null);
        this.sellRateDivider.setTag(null);
        this.statLastLayout.setTag(null);
        this.buyRateDivider.setTag(null);
        setRootTag(root);
        // click listeners, identified by source id in onClick
        updateClickListener = new app.generated.callback.ClickHandler(this, 2);
        tradingHoursClickListener = new app.generated.callback.ClickHandler(this, 1);
        closeClickListener = new app.generated.callback.ClickHandler(this, 3);
        // Sets only bit 0x4, which still falls inside the 0x7 data mask, so the first pass binds
        // both the data and the static labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone drives the block that sets labels and click listeners.
                // setStatistics (0x2) and LiveData changes (0x1) never reach that block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means pending work; there are no included layouts to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The accepted id is BR.viewModel, but it routes to setStatistics and mStatistics. Any
        // other id returns false.
        if (app.resources.BR.viewModel == variableId) {
            setStatistics((ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatistics(ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel Statistics) {
        this.mStatistics = Statistics;
        synchronized(this) {
            // ORed under the lock, so a pending full-refresh or data bit is not lost.
            mDirtyFlags |= 0x2L;
        }
        // The change is announced under BR.viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(app.resources.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatisticsData((androidx.lifecycle.LiveData<ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsFields>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatisticsData(androidx.lifecycle.LiveData<ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsFields> StatisticsData, int fieldId) {
        // Only a whole-value notice (BR._all) sets bit 0x1; other field ids return false and no
        // rebind follows. The LiveData itself is registered in executeBindings.
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // statistics != null
                boolean statisticsJavaLangObjectNull = false;
                // statistics
                ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel statistics = mStatistics;

                statisticsJavaLangObjectNull = (statistics) != (null);
                if (statisticsJavaLangObjectNull) {

                    statistics.triggerTradingHours();
                }
                break;
            }
            case 2: {
                // statistics != null
                boolean statisticsJavaLangObjectNull = false;
                // statistics
                ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel statistics = mStatistics;

                statisticsJavaLangObjectNull = (statistics) != (null);
                if (statisticsJavaLangObjectNull) {

                    statistics.triggerUpdate();
                }
                break;
            }
            case 3: {
                // statistics != null
                boolean statisticsJavaLangObjectNull = false;
                // statistics
                ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel statistics = mStatistics;

                statisticsJavaLangObjectNull = (statistics) != (null);
                if (statisticsJavaLangObjectNull) {

                    statistics.triggerClose();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change made during binding sets a fresh bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statisticsBearishTrendText = null;
        java.lang.String openQuotesValueField = null;
        java.lang.String dailyChangeValueField = null;
        int statisticsPercentChangeValueColor = 0;
        int dailyChangeBidValue = 0;
        // Every local starts at its default (null, 0 or false), and those defaults are what the
        // views receive when statistics or its data is null.
        ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsViewModel statistics = mStatistics;
        java.lang.String closeQuotesValueField = null;
        java.lang.String lowQuotesValueField = null;
        java.lang.String tradingHoursTitleField = null;
        float statisticsSellRateValue = 0.0f;
        boolean statisticsDataBlendContentHidden = false;
        float statisticsBuyRateValue = 0.0f;
        boolean statisticsDataLoaded = false;
        boolean statisticsDataNotLoaded = false;
        int statisticsNetChangeValueColor = 0;
        java.lang.String tradingStatusValueField = null;
        boolean statisticsDataTradersTrendVisible = false;
        java.lang.String statisticsAvailableHoursValueField = null;
        java.lang.String statisticsHighQuotesValueField = null;
        java.lang.String leverageValueField = null;
        boolean statisticsDataBlendContentVisible = false;
        ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsFields statisticsData = null;
        java.lang.String statisticsBullishTrendText = null;
        androidx.lifecycle.LiveData<ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsFields> statisticsQuoteInfo = null;
        java.lang.String tradingHoursValueField = null;
        java.lang.String percentChangeValueField = null;
        java.lang.String netChangeValueField = null;

        // Mask 0x7 covers LiveData changes (0x1), a new view model (0x2) and a full refresh (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (statistics != null) {
                    // read statistics.getQuoteInfo()
                    statisticsQuoteInfo = statistics.getQuoteInfo();
                }
                // Moves the observation at local field 0 to the current quoteInfo and drops any
                // earlier LiveData; null stops observing. In the data binding library, LiveData
                // changes arrive here only once a lifecycle owner is set.
                updateLiveDataRegistration(0, statisticsQuoteInfo);

                if (statisticsQuoteInfo != null) {
                    // read statistics.getQuoteInfo().getValue()
                    statisticsData = statisticsQuoteInfo.getValue();
                }

                // With no data, the two negations below become true. loadingProgress and
                // analysisAndOpinionsText then show, while the scroll view and the blend content
                // hide.
                if (statisticsData != null) {
                    // read statistics.data.isBlendContentVisible()
                    statisticsDataBlendContentVisible = statisticsData.isBlendContentVisible();
                    // read statistics.data.isTradersTrendVisible()
                    statisticsDataTradersTrendVisible = statisticsData.isTradersTrendVisible();
                    // read statistics.data.getTradingStatusValueField()
                    tradingStatusValueField = statisticsData.getTradingStatusValueField();
                    // read statistics.data.getLowQuotesValueField()
                    lowQuotesValueField = statisticsData.getLowQuotesValueField();
                    // read statistics.data.getHighQuotesValueField()
                    statisticsHighQuotesValueField = statisticsData.getHighQuotesValueField();
                    // read statistics.data.getTradingHoursTitleField()
                    tradingHoursTitleField = statisticsData.getTradingHoursTitleField();
                    // read statistics.data.getNetChangeValueField()
                    netChangeValueField = statisticsData.getNetChangeValueField();
                    // read statistics.data.getTradingHoursValueField()
                    tradingHoursValueField = statisticsData.getTradingHoursValueField();
                    // read statistics.data.getPercentChangeValueField()
                    percentChangeValueField = statisticsData.getPercentChangeValueField();
                    // read statistics.data.getAvailableHoursValueField()
                    statisticsAvailableHoursValueField = statisticsData.getAvailableHoursValueField();
                    // read statistics.data.getSellRateValue()
                    statisticsSellRateValue = statisticsData.getSellRateValue();
                    // read statistics.data.getNetChangeValueColor()
                    statisticsNetChangeValueColor = statisticsData.getNetChangeValueColor();
                    // read statistics.data.getBuyRateValue()
                    statisticsBuyRateValue = statisticsData.getBuyRateValue();
                    // read statistics.data.getDailyChangeValueField()
                    dailyChangeValueField = statisticsData.getDailyChangeValueField();
                    // read statistics.data.getOpenQuotesValueField()
                    openQuotesValueField = statisticsData.getOpenQuotesValueField();
                    // read statistics.data.getCloseQuotesValueField()
                    closeQuotesValueField = statisticsData.getCloseQuotesValueField();
                    // read statistics.data.getLeverageValueField()
                    leverageValueField = statisticsData.getLeverageValueField();
                    // read statistics.data.getPercentChangeValueColor()
                    statisticsPercentChangeValueColor = statisticsData.getPercentChangeValueColor();
                    // read statistics.data.isDataLoaded()
                    statisticsDataLoaded = statisticsData.isDataLoaded();
                    // read statistics.data.getDailyChangeBidValue()
                    dailyChangeBidValue = statisticsData.getDailyChangeBidValue();
                }

                // read !statistics.data.isBlendContentVisible()
                statisticsDataBlendContentHidden = !statisticsDataBlendContentVisible;

                // read !statistics.data.isDataLoaded()
                statisticsDataNotLoaded = !statisticsDataLoaded;
                // The trend texts come from the view model and are fed the sell and buy rate
                // values read above. Those values are 0 when data is null, and the texts stay null
                // when statistics is null.
                if (statistics != null) {
                    // read statistics.bearishTrendText(statistics.data.getSellRateValue())
                    statisticsBearishTrendText = statistics.bearishTrendText(statisticsSellRateValue);
                    // read statistics.bullishTrendText(statistics.data.getBuyRateValue())
                    statisticsBullishTrendText = statistics.bullishTrendText(statisticsBuyRateValue);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: data loaded, blend content hidden and traders trend visible gives a visible
            // scrollView and a hidden loadingProgress. flexboxContainer, firstRowLayout,
            // blendDetailsText and updateIcon are hidden, while analysisAndOpinionsText is shown.
            // Both trend texts, tradersTrendText, tradingHoursIcon and statLastLayout are visible.
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.flexboxContainer, statisticsDataBlendContentVisible);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.firstRowLayout, statisticsDataBlendContentVisible);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.scrollView, statisticsDataLoaded);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.loadingProgress, statisticsDataNotLoaded);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.analysisAndOpinionsText, statisticsDataBlendContentHidden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableHoursValue, statisticsAvailableHoursValueField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bearishTrendText, statisticsBearishTrendText);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.bearishTrendText, statisticsDataTradersTrendVisible);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.blendDetailsText, statisticsDataBlendContentVisible);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.updateIcon, statisticsDataBlendContentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bullishTrendText, statisticsBullishTrendText);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.bullishTrendText, statisticsDataTradersTrendVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeQuotesValue, closeQuotesValueField);
            // dailyChangeBidValue is an int and becomes the seek bar progress directly; it is 0
            // when there is no data.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.statSeekBar, dailyChangeBidValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyChangeValue, dailyChangeValueField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highQuotesValue, statisticsHighQuotesValueField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leverageValue, leverageValueField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowQuotesValue, lowQuotesValueField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netChangeValue, netChangeValueField);
            // The text and the color of this view come from the same data snapshot. Color 0 is
            // passed when data is null.
            ua.gartevan.cosmos.utils.ViewUtilsKt.setTextColorValue(this.netChangeValue, statisticsNetChangeValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openQuotesValue, openQuotesValueField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentChangeValue, percentChangeValueField);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setTextColorValue(this.percentChangeValue, statisticsPercentChangeValueColor);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.tradersTrendText, statisticsDataTradersTrendVisible);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.tradingHoursIcon, statisticsDataTradersTrendVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradingHoursTitle, tradingHoursTitleField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradingHoursValue, tradingHoursValueField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradingStatusValue, tradingStatusValueField);
            // The sell and buy rate values feed both these dividers and the bearish and bullish
            // texts, so dividers and texts always come from one snapshot.
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLayoutWeight(this.sellRateDivider, statisticsSellRateValue);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.statLastLayout, statisticsDataTradersTrendVisible);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLayoutWeight(this.buyRateDivider, statisticsBuyRateValue);
        }
        // Runs only on a full refresh, including the one the constructor requests. The localized
        // keys and listeners do not depend on the view model, so a new view model or a data change
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.openQuotesText, "statistics_open_quotes");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.highQuotesText, "statistics_high_quotes");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.lowQuotesText, "statistics_low_quotes");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.closeQuotesText, "statistics_close_quotes");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.analysisAndOpinionsText, "statistics_analysis_and_opinions");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.availableOutOfTradingHoursText, "statistics_available_out_of_trading_hours");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.blendDetailsText, "statistics_blend_details");
            // Each icon gets a different source id: updateIcon uses 2 (update), closeIcon uses 3
            // (close) and tradingHoursIcon uses 1 (trading hours).
            this.updateIcon.setOnClickListener(updateClickListener);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.tradingConditionsText, "statistics_trading_conditions");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.dailyChangeText, "statistics_daily_change");
            this.closeIcon.setOnClickListener(closeClickListener);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.leverageText, "statistics_leverage");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.netChangeText, "statistics_net_change");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.percentChangeText, "statistics_percent_change");
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.tradersTrendText, "statistics_traders_trend");
            this.tradingHoursIcon.setOnClickListener(tradingHoursClickListener);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.tradingStatusText, "statistics_trading_status");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
