/*
 * Binds the instrument details screen to a chart view model and a separate isLoading flag. Setters
 * and observed-field callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots the bits, reads the model's loadingVisible, instrumentInfo and noDataVisible
 * observables, and registers each as observed field 0 to 2. It then applies text and visibility
 * only for the bits that changed, with isLoading as field 3, registered when set. The chart group
 * depends on both sources: it shows only when isLoading is true and loadingVisible is false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.gartevan.cosmos.ui.instrument.details.chart.ChartSimpleInstrumentInfo;

public class InstrumentDetailsBinding extends InstrumentDetailsBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten views are found by id in slots 10 to 19; slots 0 to 9 come from binding tags on the
        // other views.
        sViewsWithIds.put(app.resources.ViewIds.chart_view, 10);
        sViewsWithIds.put(app.resources.ViewIds.chart_period, 11);
        sViewsWithIds.put(app.resources.ViewIds.favorites_icon, 12);
        sViewsWithIds.put(app.resources.ViewIds.button_sell, 13);
        sViewsWithIds.put(app.resources.ViewIds.button_buy, 14);
        sViewsWithIds.put(app.resources.ViewIds.chart_lines, 15);
        sViewsWithIds.put(app.resources.ViewIds.chart_candles, 16);
        sViewsWithIds.put(app.resources.ViewIds.chart_bars, 17);
        sViewsWithIds.put(app.resources.ViewIds.instrument_info_guideline, 18);
        sViewsWithIds.put(app.resources.ViewIds.instrument_price_guideline, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;

    public InstrumentDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private InstrumentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed field ids, 0 to 3, are handled in onFieldChange; views are passed in the
        // base's parameter order, which is not slot order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.fenvetro.dxmarket.client.util.DispatchPressedImageButton) bindings[17]
            , (com.fenvetro.dxmarket.client.util.DispatchPressedImageButton) bindings[16]
            , (com.fenvetro.dxmarket.client.util.DispatchPressedImageButton) bindings[15]
            , (android.widget.Button) bindings[11]
        , (com.fenvetro.dxmarket.client.ui.quote.details.ChartView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.chartTitle.setTag(null);
        this.chartSubtitle.setTag(null);
        this.chartGroup.setTag(null);
        this.contentGroup.setTag(null);
        this.noDataText.setTag(null);
        this.bidAskGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[1];
        this.loadingIndicator.setTag(null);
        this.bidPriceText.setTag(null);
        this.askPriceText.setTag(null);
        setRootTag(root);
        // rebind dirty conditions
        invalidateAll();
    }

    /**
     * Bits: 0x1 loadingVisible, 0x2 instrumentInfo, 0x4 noDataVisible, 0x8 isLoading, 0x10 a new
     * view model, 0x20 invalidateAll. Bits from 0x40 up are set only on the local copy in
     * executeBindings, and of those only 0x2000 is tested.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask executeBindings tests, so a full pass updates all bound
            // views, including the localized noDataText.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // isLoading must be an ObservableBoolean and viewModel an InstrumentChartViewModel, or the
        // cast throws; other ids return false.
        if (app.resources.BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (app.resources.BR.viewModel == variableId) {
            setChartViewModel((ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0, 1 and 2 are the model's
        // observables, 3 is mIsLoading.
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeChartInfo((androidx.databinding.ObservableField<ChartSimpleInstrumentInfo>) object, fieldId);
        case 2 :
            return onChangeNoDataVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only a change reported as BR._all marks the bit. Any other field id is reported as not
        // handled.
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the text block: title, subtitle with its icon, and the two rates.
     */
    private boolean onChangeChartInfo(androidx.databinding.ObservableField<ChartSimpleInstrumentInfo> object, int fieldId) {
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only noDataText's visibility.
     */
    private boolean onChangeNoDataVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the chart group and bidAskGroup.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock keeps any bit raised during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter called during this pass only takes
        // effect on the next one.
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel chartModel = mViewModel;
        boolean isLoadingIsLoading = false;
        int isLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean loadingVisible = null;
        boolean loadingVisibleGet = false;
        int loadingVisibleViewGONEViewVISIBLE = 0;
        int loadingVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<ChartSimpleInstrumentInfo> chartInfo = null;
        ChartSimpleInstrumentInfo chartInfoGet = null;
        java.lang.String chartInfoBuyRate = null;
        java.lang.String chartInfoSellRate = null;
        java.lang.String chartInfoInstrumentName = null;
        java.lang.String chartInfoChange = null;
        int chartInfoChangeIconRes = 0;
        androidx.databinding.ObservableBoolean noDataVisible = null;
        boolean noDataVisibleGet = false;
        int noDataVisibleViewVISIBLEViewGONE = 0;
        boolean chartGroupVisible = false;
        int chartGroupVisibleViewVISIBLEViewGONE = 0;

        // 0x39 means isLoading, loadingVisible, the model or invalidateAll changed, and each can
        // change the chart group; a null isLoading reads as false.
        if ((dirtyFlags & 0x39L) != 0) {
                if (isLoading != null) {
                    // read isLoading.get()
                    isLoadingIsLoading = isLoading.get();
                }
            // Bits 0x1000 and 0x2000 record the isLoading branch on the local copy; 0x2000 later
            // selects the chart-group step.
            if((dirtyFlags & 0x39L) != 0) {
                if(isLoadingIsLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x28 narrows to isLoading itself or invalidateAll, the inputs of bidAskGroup: true
            // gives VISIBLE, false or null gives GONE.
            if((dirtyFlags & 0x28L) != 0) {
                if(isLoadingIsLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                isLoadingViewVISIBLEViewGONE = isLoadingIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x37 is any model-side change. The inner masks pick which of the three observables to
        // re-read, and each includes 0x10, so a new model re-registers all three.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        if (chartModel != null) {
                            // read chartModel.loadingVisible
                            loadingVisible = chartModel.getLoadingVisible();
                        }
                    // updateRegistration moves the listener to the current model's loadingVisible;
                    // passing null when the model is null drops the old one.
                    updateRegistration(0, loadingVisible);


                        if (loadingVisible != null) {
                            // read chartModel.loadingVisible.get()
                            loadingVisibleGet = loadingVisible.get();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(loadingVisibleGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // Example: loadingVisible true gives contentGroup GONE and the indicator
                        // VISIBLE; false, or a null model, gives the reverse.
                        loadingVisibleViewGONEViewVISIBLE = loadingVisibleGet ? android.view.View.GONE : android.view.View.VISIBLE;
                        loadingVisibleViewVISIBLEViewGONE = loadingVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (chartModel != null) {
                            // read chartModel.instrumentInfo
                            chartInfo = chartModel.getInstrumentInfo();
                        }
                    // Registered as field 1, so a new instrumentInfo value raises bit 0x2.
                    updateRegistration(1, chartInfo);


                        if (chartInfo != null) {
                            // read chartModel.instrumentInfo.get()
                            chartInfoGet = chartInfo.get();
                        }


                    // When the model, its field or the value is null, the texts stay null and the
                    // icon resource 0, and those are what get applied.
                    if (chartInfoGet != null) {
                        chartInfoChange = chartInfoGet.getChange();
                        chartInfoInstrumentName = chartInfoGet.getInstrumentName();
                        chartInfoSellRate = chartInfoGet.getSellRate();
                        chartInfoChangeIconRes = chartInfoGet.getChangeIconRes();
                        chartInfoBuyRate = chartInfoGet.getBuyRate();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (chartModel != null) {
                            // read chartModel.noDataVisible
                            noDataVisible = chartModel.getNoDataVisible();
                        }
                    // Field 2; noDataText is VISIBLE only while this reads true.
                    updateRegistration(2, noDataVisible);


                        if (noDataVisible != null) {
                            // read chartModel.noDataVisible.get()
                            noDataVisibleGet = noDataVisible.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(noDataVisibleGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        noDataVisibleViewVISIBLEViewGONE = noDataVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // the chart group is shown only while isLoading is set and the chart is not loading
        if ((dirtyFlags & 0x2000L) != 0) {
                // When only isLoading changed, the 0x31 block above did not run, so loadingVisible
                // is read and registered here instead; with isLoading true and loadingVisible
                // false the group becomes VISIBLE.
                if (chartModel != null) {
                    loadingVisible = chartModel.getLoadingVisible();
                }
            updateRegistration(0, loadingVisible);
                if (loadingVisible != null) {
                    loadingVisibleGet = loadingVisible.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(loadingVisibleGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
                chartGroupVisible = !loadingVisibleGet;
        }
        if ((dirtyFlags & 0x39L) != 0) {
                // isLoading false overrides whatever the 0x2000 step found, so the result is
                // isLoading and not loadingVisible; for isLoading true with loadingVisible true it
                // is false and the group is GONE.
                if (!isLoadingIsLoading) {
                    chartGroupVisible = false;
                }
            if((dirtyFlags & 0x39L) != 0) {
                if(chartGroupVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                chartGroupVisibleViewVISIBLEViewGONE = chartGroupVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // The subtitle shows the change text with the icon resource passed as the first
            // drawable to setCompoundDrawables; the sell rate goes to bidPriceText and the buy
            // rate to askPriceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chartTitle, chartInfoInstrumentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chartSubtitle, chartInfoChange);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setCompoundDrawables(this.chartSubtitle, chartInfoChangeIconRes, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidPriceText, chartInfoSellRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askPriceText, chartInfoBuyRate);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.chartGroup.setVisibility(chartGroupVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.contentGroup.setVisibility(loadingVisibleViewGONEViewVISIBLE);
            this.loadingIndicator.setVisibility(loadingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.noDataText.setVisibility(noDataVisibleViewVISIBLEViewGONE);
        }
        // Applied only on bit 0x20, so the localized no_data text is set on the first pass and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.noDataText, "no_data");
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bidAskGroup.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Registers before storing, so later set() calls on the new flag raise bit 0x8; passing
        // null drops the previous registration.
        updateRegistration(3, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources.BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setChartViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartViewModel ChartViewModel) {
        this.mViewModel = ChartViewModel;
        synchronized(this) {
            // Only bit 0x10 is set; the next executeBindings re-reads and re-registers the model's
            // observables, since every inner mask includes 0x10.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.BR.viewModel);
        super.requestRebind();
    }
}
