/*
 * Wraps a subclass's content view in a shared layout that holds content, progress and message
 * views. It exposes those views to an IndicationManager so the manager can switch between loading
 * and content. Show and hide requests come either as direct calls or as UI events, and both reach
 * the manager from getIndicationManager. They do nothing when that manager is null, which it is by
 * default. Events the manager does not consume fall through to the forwarding in ViewController.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;

public abstract class IndicationViewController extends ViewController implements IndicationManager.IndicationDataProvider {

    /**
     * Default ids inside the shared layout; subclasses can point elsewhere by overriding
     * getContentViewIds or getProgressViewIds.
     */
    private final int[] contentIds = new int[]{R.id.generic_fragment_content};
    private final int[] progressIds = new int[]{R.id.generic_fragment_progress};

    /**
     * Handles only the show and hide indication events. It returns false when no manager is set,
     * so onEvent passes those events on to the superclass.
     */
    private final DefaultUIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(HideIndicationEvent e) {
            return getIndicationManager() != null && getIndicationManager().onEvent(e);
        }

        @Override
        public boolean process(ShowIndicationEvent e) {
            return getIndicationManager() != null && getIndicationManager().onEvent(e);
        }
    };

    public IndicationViewController(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View indicationLayout = layoutInflater.inflate(R.layout.generic_fragment, null);
        indicationLayout.setBackgroundResource(getBackgroundResource());
        ViewGroup contentLayout = (ViewGroup) indicationLayout.findViewById(R.id.generic_fragment_content);
        // Subclasses supply their content through createViewImpl. That view is placed inside the
        // wrapper's content container, and the wrapper is what gets returned.
        contentLayout.addView(createViewImpl(layoutInflater));
        return indicationLayout;
    }

    protected View createViewImpl(LayoutInflater layoutInflater) {
        return null;
    }

    protected int getBackgroundResource() {
        return R.drawable.generic_fragment_background;
    }

    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    public final View[] getContentViews() {
        // Looks up each configured id in the wrapper view, which getView builds on first use. The
        // result has one entry per id, in the same order.
        int[] contentViewIds = getContentViewIds();
        View[] contentViews = new View[contentViewIds.length];
        for (int i = 0; i < contentViewIds.length; i++) {
            contentViews[i] = getView().findViewById(contentViewIds[i]);
        }
        return contentViews;
    }

    @Override
    public IndicationType getDefaultIndicationType() {
        return DefaultIndicationTypes.DEFAULT;
    }

    @Override
    public final TextView getMessageView() {
        return (TextView) getView().findViewById(getMessageViewId());
    }

    protected int getMessageViewId() {
        return R.id.generic_fragment_message;
    }

    protected int[] getProgressViewIds() {
        return progressIds;
    }

    @Override
    public final View[] getProgressViews() {
        int[] progressViewIds = getProgressViewIds();
        View[] progressViews = new View[progressViewIds.length];
        for (int i = 0; i < progressViewIds.length; i++) {
            progressViews[i] = getView().findViewById(progressViewIds[i]);
        }
        return progressViews;
    }

    /**
     * Null by default, which makes showDefaultIndication, hideDefaultIndication and the indication
     * events no-ops until a subclass supplies a manager.
     */
    protected IndicationManager getIndicationManager() {
        return null;
    }

    protected void hideDefaultIndication() {
        IndicationManager im = getIndicationManager();
        if (im != null) {
            im.hideDefaultIndication();
        }
    }

    @Override
    public boolean onEvent(UIEvent e) {
        // The local processor gets the first try. Only when it returns false does the event go to
        // ViewController.onEvent, which forwards it and reports it handled.
        return e.processBy(processor) || super.onEvent(e);
    }

    protected void showDefaultIndication() {
        IndicationManager im = getIndicationManager();
        if (im != null) {
            im.showDefaultIndication();
        }
    }

    /**
     * An inner class, so its callbacks toggle the enclosing controller's indication: becoming not
     * up to date shows it, and becoming inactive hides it.
     */
    public abstract class SimpleIndicationActionListener extends SimpleLiveObjectListener {

        protected SimpleIndicationActionListener() {
        }

        @Override
        public void becomeInactive(LiveObject lo) {
            hideDefaultIndication();
        }

        @Override
        public void becomeNotUpToDate(LiveObject lo) {
            showDefaultIndication();
        }

    }
}
