/*
 * Builds the three-tab chart settings screen (general, timescales, indicators) on top of
 * TabbedViewController. The indicators tab uses a custom tab view whose counter shows how many
 * indicators are set. The controller listens to ChartDataHolder from onStart to onStop, so it can
 * refresh that counter when the chart parameters change. The timescale tip can be dismissed, and
 * that choice is stored in the holder.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.controller.TabbedViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListView;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListViewController;
import com.fenvetro.dxmarket.library.R;

public class ChartSettingViewController extends TabbedViewController {

    /**
     * Returning true consumes an event; returning false lets onEvent fall through to the
     * superclass as well.
     */
    private final UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderRequest event) {
            // Data holder requests are passed up to the performer and are not handled here.
            getPerformer().forwardEvent(ChartSettingViewController.this, event);
            return true;
        }

        @Override
        public boolean process(IndicatorsListView.IndicatorListItemClickedEvent event) {
            // Starts editing the clicked indicator's index, then lets the base class handle the
            // event too.
            getDataHolder(ChartDataHolder.class).startEdit(event.getIndex());
            return false;
        }

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // Only changes named chart_params affect the indicator count.
            if (event.getDataName().equals("chart_params")) {
                updateIndicatorsCount((ChartDataHolder) event.getHolder());
            }
            return false;
        }
    };

    /**
     * Assigned only when the indicators tab is built in setIndicatorForTabSpec;
     * updateIndicatorsCount relies on that having happened.
     */
    private TextView indicatorsCounter;

    public ChartSettingViewController(Context context) {
        super(context);
    }

    private void updateIndicatorsCount(ChartDataHolder dataHolder) {
        int count = dataHolder.getParams().getIndicatorsHolder().getIndicators().size();
        // No indicators shows an empty counter; three indicators show "(3)".
        if (count == 0) {
            indicatorsCounter.setText("");
        } else {
            indicatorsCounter.setText("(" + count + ")");
        }
    }

    @Override
    protected View createViewImpl(LayoutInflater inflater) {
        View root = super.createViewImpl(inflater);

        final View timescaleTipLayout = root.findViewById(R.id.timescale_tip_layout);
        // Visibility comes from the holder's flag, so a dismissed tip stays hidden the next time
        // the view is created.
        timescaleTipLayout.setVisibility(getDataHolder(ChartDataHolder.class).isShowTimescaleTip() ? View.VISIBLE : View.GONE);

        root.findViewById(R.id.timescale_tip_delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataHolder(ChartDataHolder.class).setShowTimescaleTip(false);
                timescaleTipLayout.setVisibility(View.GONE);
            }
        });

        return root;
    }

    /**
     * Maps tab index 0 to 2 to a content view; any other index gives -1.
     */
    @Override
    protected int getContentId(int index) {
        switch (index) {
            case 0:
                return R.id.tab1;
            case 1:
                return R.id.tab2;
            case 2:
                return R.id.tab3;
            default:
                return -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_settings_tabs;
    }

    @Override
    protected int getStringId(int index) {
        switch (index) {
            case 0:
                return R.string.general;
            case 1:
                return R.string.timescales;
            case 2:
                return R.string.indicators;
            default:
                return -1;
        }
    }

    @Override
    protected int[] getViewIds() {
        return new int[]{R.id.tab1, R.id.tab_timescales, R.id.tab3};
    }

    @Override
    protected ViewController newController(Context context, int index) {
        switch (index) {
            case 0:
                return new GeneralTabViewController(context);
            case 1:
                return new TimescalesTabViewController(context);
            case 2:
                return new IndicatorsListViewController(context);
            default:
                return null;
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor runs first; the superclass sees the event only when the processor
        // returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ChartDataHolder dataHolder = getDataHolder(ChartDataHolder.class);
        // Registering here delivers DataHolderChangedEvent to onEvent; onStop removes the listener
        // again.
        dataHolder.addListener(this);
        // Reopens the tab recorded in the holder.
        setCurrentTab(dataHolder.getOpenedTab());
        // Sets the counter once at start, since no change event has arrived yet.
        updateIndicatorsCount(dataHolder);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDataHolder(ChartDataHolder.class).removeListener(this);
    }

    @Override
    protected void setIndicatorForTabSpec(Context context, TabHost.TabSpec spec, int titleId, int index) {
        switch (index) {
            // Only the indicators tab gets a custom view with a counter; the other tabs use the
            // default tab view.
            case 2:
                View indicatorView = LayoutInflater.from(context).inflate(R.layout.indicators_tab_indicator, null);
                TextView title = (TextView) indicatorView.findViewById(R.id.tab_title);
                title.setText(titleId);
                indicatorsCounter = (TextView) indicatorView.findViewById(R.id.tab_counter);
                spec.setIndicator(indicatorView);
                break;
            default:
                super.setIndicatorForTabSpec(context, spec, titleId, index);
        }
    }

    @Override
    protected int getTabsCount() {
        // The count matches the three cases in the index switches above.
        return 3;
    }
}
