/*
 * Manages the chart settings and indicator settings panels in a tablet quotes column as widget
 * controllers. It creates the right controller for each id, gives each started view a minimum
 * width and a background, and lays it out with a ratio that depends on fullscreen mode. A static
 * entry point reopens the panels from flags kept in the quotes data holder. onFullscreen swaps the
 * ratio and pushes fresh layout params to every controller already started.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes.chart;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.ChartSettingViewController;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorSettingsViewController;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.AbstractWidgetControllerHelper;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.ControllerIds;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.WidgetControllerHelper;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.WidgetControllerHelperRegistry;
import com.fenvetro.dxmarket.client.uitablet.generic.table.ListDetailsLayout;
import com.fenvetro.dxmarket.client.uitablet.quotes.TabletQuotesDataHolder;
import com.fenvetro.dxmarket.library.R;

public class ChartSettingsHelper extends AbstractWidgetControllerHelper {

    /**
     * Read once from the fullscreen_chart_settings_ratio dimension resource in the constructor,
     * and used whenever fullscreen mode is on.
     */
    private float mFullscreenRatio;
    private final float mDefaultRatio = 0;
    /**
     * Ratio given to every new layout params object; it stays 0, the default ratio, until
     * onFullscreen(true) switches it to mFullscreenRatio.
     */
    private float mSettingsRatio = 0f;

    public ChartSettingsHelper(Context context, WidgetControllerHelper.WidgetControllerHelperListener listener,
                               UIEventListener eventListener) {
        super(context, listener, eventListener);
        TypedValue tv = new TypedValue();
        // With resolveRefs set to true, getValue follows resource references, so the float comes
        // from the final resolved value.
        context.getResources().getValue(R.dimen.fullscreen_chart_settings_ratio, tv, true);
        mFullscreenRatio = tv.getFloat();
    }

    private DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void openIfNecessary(WidgetControllerHelperRegistry aRegistry, DataHoldersCache aHoldersCache,
                                       ViewGroup aColumn) {
        TabletQuotesDataHolder holder = aHoldersCache.getHolder(TabletQuotesDataHolder.class);
        // Indicator settings are reopened only when chart settings were open too, and always after
        // them, in the same column.
        if (holder.isChartSettingsOpened()) {
            // 2 - chart settings, 1 - indicator settings
            aRegistry.startController(ControllerIds.CHART_SETTINGS_CONTROLLER, aColumn);
            if (holder.isIndicatorSettingsOpened()) {
                aRegistry.startController(ControllerIds.INDICATOR_SETTINGS_CONTROLLER, aColumn);
            }
        }
    }

    @Override
    protected void doStartController(int aId, ViewController aController, ViewGroup aRoot,
                                     ViewGroup.LayoutParams aLayoutParams) {
        super.doStartController(aId, aController, aRoot, aLayoutParams);
        // Minimum width is 70% of the current tablet cell width, truncated by the int cast: a 401
        // pixel cell gives 280.7, which becomes 280. It is applied after the base class has
        // started the controller.
        aController.getView().setMinimumWidth((int)((getApp().getState().getCurrentTabletCellWidth()*0.7)));
        aController.getView().setBackgroundResource(R.color.details_background);
    }

    @Override
    protected ViewController initControllerById(int aId, Context aContext) {
        switch (aId) {
            case ControllerIds.CHART_SETTINGS_CONTROLLER: {
                return new ChartSettingViewController(aContext);
            }
            case ControllerIds.INDICATOR_SETTINGS_CONTROLLER: {
                return new IndicatorSettingsViewController(aContext);
            }
            default:
                // Any other id yields null, so only the two settings controllers are built here.
                return null;
        }
    }

    @Override
    protected ViewGroup.LayoutParams newLayoutParamsForController(int aControllerId) {
        // The id is ignored, so every controller gets the same ratio, read from mSettingsRatio at
        // call time.
        return new ListDetailsLayout.ListDetailsLayoutParams(mSettingsRatio, false, false);
    }

    @Override
    public void onFullscreen(boolean aFullscreen) {
        // The ratio must be updated before the traversal, because newLayoutParamsForController
        // reads it for each started controller.
        mSettingsRatio = aFullscreen ? mFullscreenRatio : mDefaultRatio;

        traverseStartedWithAction(new AbstractWidgetControllerHelper.ControllerAction() {
            @Override
            public boolean doAction(int aControllerId, ViewController aController) {
                aController.getView().setLayoutParams(newLayoutParamsForController(aControllerId));
                return true;
            }
        }, false);
    }
}
