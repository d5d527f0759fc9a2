/*
 * Abstract base for the instrument details binding. It keeps eighteen view references as public
 * final fields, plus two bindable variables, the chart view model and an isLoading flag, whose
 * setters a subclass supplies. The constructor just stores each view it receives, so correct
 * wiring depends on the subclass passing views in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InstrumentDetailsBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Several neighbouring parameters share a type (chartTitle and chartSubtitle, buyButton and
     * sellButton, the three image buttons, bidPriceText and askPriceText), so swapped arguments
     * still compile but wire the wrong view.
     */
    protected InstrumentDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView chartTitle
        , android.widget.TextView chartSubtitle
        , android.widget.Button buyButton
        , android.widget.Button sellButton
        , androidx.constraintlayout.widget.Group chartGroup
        , com.fenvetro.dxmarket.client.util.DispatchPressedImageButton barsButton
        , com.fenvetro.dxmarket.client.util.DispatchPressedImageButton candlesButton
        , com.fenvetro.dxmarket.client.util.DispatchPressedImageButton linesButton
        , android.widget.Button periodButton
        , com.fenvetro.dxmarket.client.ui.quote.details.ChartView chartView
        , androidx.constraintlayout.widget.Group contentGroup
        , android.widget.TextView noDataText
        , android.widget.ImageView favoriteIcon
        , androidx.constraintlayout.widget.Guideline instrumentInfoGuideline
        , androidx.constraintlayout.widget.Guideline instrumentPriceGuideline
        , androidx.constraintlayout.widget.Group bidAskGroup
        , android.widget.TextView bidPriceText
        , android.widget.TextView askPriceText
        ) {
        // localFieldCount sets how many observable slots updateRegistration may use; the subclass
        // passes 4.
        super(bindingComponent, root, localFieldCount);
        this.chartTitle = chartTitle;
        this.chartSubtitle = chartSubtitle;
        this.buyButton = buyButton;
        this.sellButton = sellButton;
        this.chartGroup = chartGroup;
        this.barsButton = barsButton;
        this.candlesButton = candlesButton;
        this.linesButton = linesButton;
        this.periodButton = periodButton;
        this.chartView = chartView;
        this.contentGroup = contentGroup;
        this.noDataText = noDataText;
        this.favoriteIcon = favoriteIcon;
        this.instrumentInfoGuideline = instrumentInfoGuideline;
        this.instrumentPriceGuideline = instrumentPriceGuideline;
        this.bidAskGroup = bidAskGroup;
        this.bidPriceText = bidPriceText;
        this.askPriceText = askPriceText;
    }
    @NonNull
    public final android.widget.TextView chartTitle;
    @NonNull
    public final android.widget.TextView chartSubtitle;
    @NonNull
    public final android.widget.Button buyButton;
    @NonNull
    public final android.widget.Button sellButton;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding
     * chartGroup hides all of them at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group chartGroup;
    @NonNull
    public final com.fenvetro.dxmarket.client.util.DispatchPressedImageButton barsButton;
    @NonNull
    public final com.fenvetro.dxmarket.client.util.DispatchPressedImageButton candlesButton;
    @NonNull
    public final com.fenvetro.dxmarket.client.util.DispatchPressedImageButton linesButton;
    @NonNull
    public final android.widget.Button periodButton;
    @NonNull
    public final com.fenvetro.dxmarket.client.ui.quote.details.ChartView chartView;
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final android.widget.TextView noDataText;
    @NonNull
    public final android.widget.ImageView favoriteIcon;
    /**
     * Guidelines only position other views and draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline instrumentInfoGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline instrumentPriceGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Group bidAskGroup;
    @NonNull
    public final android.widget.TextView bidPriceText;
    @NonNull
    public final android.widget.TextView askPriceText;

    // variables
    @Nullable
    protected ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel mViewModel;
    /**
     * Written by setIsLoading; the subclass's executeBindings reads a null value as false.
     */
    @Nullable
    protected androidx.databinding.ObservableBoolean mIsLoading;

    /**
     * The implementation in InstrumentDetailsBinding registers the flag as observed field 3, so
     * later changes to it trigger a rebind.
     */
    public abstract void setIsLoading(@Nullable androidx.databinding.ObservableBoolean isLoading);

    /**
     * Stores into mViewModel; the observables inside the model are registered later, when
     * executeBindings reads them.
     */
    public abstract void setChartViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel ChartViewModel);
}
