/*
 * Chart view holder that lets the custom progress bar finish its completion animation before it
 * switches from loading to the chart or to the no-data view. The parent's state switching is
 * reused, and fade animations are added only where a view's visibility actually changes.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote.details;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import app.resources.ViewIds;

public class CosmosChartViewHolder extends ChartViewHolder {

    public CosmosChartViewHolder(Context context, View container, UIEventListener listener) {
        super(context, container, listener);
    }

    /**
     * Each view animates only when its visibility really changes, so repeated calls do not replay
     * the fades.
     */
    private void showChartHideNoData() {
        if (getChartView().getVisibility() != View.VISIBLE) {
            getChartView().startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            getChartView().setVisibility(View.VISIBLE);
        }
        if (getNoDataView().getVisibility() != View.GONE) {
            getNoDataView().startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            getNoDataView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void showNoData() {
        // When the loading layout has no custom progress bar, the no-data view is shown at once;
        // otherwise it is shown after the bar's completion animation.
        CosmosProgressBar bar = (CosmosProgressBar) getLoadingBar().findViewById(ViewIds.cosmos_progress_bar);
        if (bar != null) {
            bar.complete(new CosmosProgressBar.AnimationCompleteListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The qualified super call reaches the parent's showNoData from inside the
                    // listener; a plain call would recurse into this override.
                    CosmosChartViewHolder.super.showNoData();
                }
            });
        } else {
            super.showNoData();
        }
    }

    @Override
    protected void showUpToDate() {
        CosmosProgressBar bar = (CosmosProgressBar) getLoadingBar().findViewById(ViewIds.cosmos_progress_bar);
        // A visible loading bar first completes, then fades out before the chart is shown; an
        // already hidden bar leads straight to the chart.
        if (getLoadingBar().getVisibility() != View.GONE) {
            bar.complete(new CosmosProgressBar.AnimationCompleteListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getLoadingBar().startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
                    getLoadingBar().setVisibility(View.GONE);
                    showChartHideNoData();
                }
            });
        } else {
            showChartHideNoData();
        }
        // Pending loading-timeout messages are removed at once rather than after the completion
        // animation.
        getUiHandler().removeMessages(LOADING_TIMED_OUT);
    }
}
