/*
 * Hides progress indication by first letting each CosmosProgressBar play its completion animation,
 * and only then fading out or clearing the enclosing progress view and setting it to GONE. Each
 * progress view from the data provider is either a container searched for two known bar ids or a
 * bar itself.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.ProgressProviderImpl;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import app.resources.ViewIds;

public class CosmosProgressProviderImpl extends ProgressProviderImpl {

	public CosmosProgressProviderImpl(Context context, IndicationManager.IndicationDataProvider dataProvider) {
        super(context, dataProvider);
    }

    public CosmosProgressProviderImpl(Context context, IndicationManager.IndicationDataProvider dataProvider, IndicationManager.HideVisibilityProvider hideVisibilityProvider) {
        super(context, dataProvider, hideVisibilityProvider);
    }

    private void doComplete(CosmosProgressBar progressBar, final CosmosProgressBar.AnimationCompleteListener listener){
        if (progressBar != null){
            progressBar.complete(listener);
        }
    }

	private void completeProgressBar(View progressBar, CosmosProgressBar.AnimationCompleteListener listener){
        // Both lookups run because a container may hold either bar or both; a missing one is
        // skipped by doComplete's null check.
        if (progressBar instanceof ViewGroup){
            doComplete((CosmosProgressBar)progressBar.findViewById(ViewIds.cosmos_progress_bar), listener);
            doComplete((CosmosProgressBar)progressBar.findViewById(ViewIds.generic_fragment_progress), listener);
        }else if (progressBar instanceof CosmosProgressBar){
           doComplete((CosmosProgressBar)progressBar, listener);
        }
    }

	@Override
	protected void hideProgressViews(final boolean animate) {
        for (final View view : getDataProvider().getProgressViews()) {
            // The view is hidden only inside this callback, so hiding waits for the bar's
            // completion animation to end.
            completeProgressBar(view, new CosmosProgressBar.AnimationCompleteListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When animate is set the view fades out before GONE; otherwise any running
                    // animation is cleared so it disappears at once.
                    if (animate){
                        view.startAnimation(AnimationUtils.loadAnimation(CosmosProgressProviderImpl.this.getContext(), android.R.anim.fade_out));
                    }else{
                        view.clearAnimation();
                    }
                    view.setVisibility(View.GONE);
                }
            });
		}
	}

	/**
	 * Hides data indication.
	 */
	@Override
	public void hideIndication() {
		// Stops early when the base check fails; otherwise progress and error views are hidden
		// with animation and the content is shown.
		if (!preCheck()) {
			return;
		}
		hideProgressViews(true);
		hideErrorView(true);
		showContent();
	}
}
