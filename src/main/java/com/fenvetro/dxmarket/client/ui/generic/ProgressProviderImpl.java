/*
 * Switches a screen between its content and a progress-or-message state, using views supplied by
 * an IndicationDataProvider. showIndication hides the content views, shows or hides the progress
 * views depending on indicate, and shows the message view with the text. hideIndication fades out
 * the progress and message views and fades the content back in. Both do nothing while the provider
 * has no root view. The optional HideVisibilityProvider decides how hidden content is hidden, and
 * a per-view tag lets content stay hidden when the indication ends.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

/**
 * IndicationViewProvider implementation which make 2 things:
 * <ul>
 * 	<li> When progress is showing - hide content views and show progress view (which are provided by IndicationDataProvider)</li>
 * 	<li> When progress is not showing - shows message and hide content views but keep progress view hidden</li>
 * </ul>
 *
 */
public class ProgressProviderImpl implements IndicationModel.IndicationViewProvider {

    private final Context context;

    private final IndicationManager.IndicationDataProvider dataProvider;

    /**
     * May be null; hideContent then falls back to View.GONE.
     */
    private IndicationManager.HideVisibilityProvider hideVisProvider;

    public ProgressProviderImpl(Context context, IndicationManager.IndicationDataProvider dataProvider) {
        this(context, dataProvider, null);
    }

    public ProgressProviderImpl(Context context, IndicationManager.IndicationDataProvider dataProvider, IndicationManager.HideVisibilityProvider indicationManager) {
        super();
        this.context = context;
        this.dataProvider = dataProvider;
        this.hideVisProvider = indicationManager;
    }

    private void hideContent() {
        for (View view : dataProvider.getContentViews()) {
            view.clearAnimation();
            // The visibility is requested on each call, so a provider can change it between
            // indications.
            view.setVisibility(hideVisProvider != null ? hideVisProvider.getHideVisibility() : View.GONE);
        }
    }

    protected Context getContext() {
        return context;
    }

    protected IndicationManager.IndicationDataProvider getDataProvider() {
        return dataProvider;
    }

    protected void hideErrorView(boolean animated) {
        TextView textView = dataProvider.getMessageView();
        // The message view is optional; without one, only the progress and content views change.
        if (textView != null) {
            if (animated) {
                textView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            } else {
                textView.clearAnimation();
            }
            // Visibility is set right after the fade starts, so the view ends up GONE whether or
            // not it animated.
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideIndication() {
        if (!preCheck()) {
            return;
        }
        hideProgressViews(true);
        hideErrorView(true);
        showContent();
    }

    protected void hideProgressViews(boolean animated) {
        for (View view : dataProvider.getProgressViews()) {
            if (animated) {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            } else {
                view.clearAnimation();
            }
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Return true if view is set
     */
    protected boolean preCheck() {
        return dataProvider.getView() != null;
    }

    protected void showContent() {
        for (View view : dataProvider.getContentViews()) {
            // A view tagged Boolean.FALSE under need_to_be_visible keeps whatever visibility
            // hideContent gave it; a missing tag or TRUE makes it fade in and become VISIBLE. For
            // example, with tags null, TRUE and FALSE on three views, the first two appear and the
            // third stays hidden.
            Boolean needToBeVisible = (Boolean) view.getTag(R.id.need_to_be_visible);
            if (needToBeVisible != null && !needToBeVisible) {
                view.clearAnimation();
            } else {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void showErrorView(String message) {
        TextView textView = dataProvider.getMessageView();
        if (textView != null) {
            textView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }

    @Override
    public void showIndication(String message, boolean indicate) {
        if (!preCheck()) {
            return;
        }
        hideContent();
        if (indicate) {
            showProgressViews(true);
        } else {
            // Without progress, these views are hidden at once, so only the message replaces the
            // content.
            hideProgressViews(false);
        }
        showErrorView(message);
    }

    protected void showProgressViews(boolean animated) {
        for (View view : dataProvider.getProgressViews()) {
            if (animated) {
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
            view.setVisibility(View.VISIBLE);
        }
    }

}
