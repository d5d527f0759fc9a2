/*
 * Base class for a tablet screen element, managing its events, its per-widget data holders and its
 * saved state. Events reach onEvent and go to a sibling helper processor whose parent is the inner
 * processor. That processor answers data holder requests from the widget's own cache, records each
 * changed holder in the current state bundle and asks for a state save. The host is expected to
 * call restoreState, then start with a container, then stop. The state bundle is shared by
 * restoreState, saveState and the change handler.
 */
package com.fenvetro.dxmarket.client.uitablet.generic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.TabletParentHolderCache;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.controller.WidgetControllerHelperRegistry;
import com.fenvetro.dxmarket.client.uitablet.generic.event.CloseFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.event.ShowFullscreenWidgetEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.StateSaveRequest;
import com.fenvetro.dxmarket.client.util.RecentSearchesDataHolder;
import com.fenvetro.dxmarket.library.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands for tablet screen element.
 * Contains all common and simple tablet screen initialization/event processing logic
 */
public abstract class TabletWidget implements UIEventPerformerHolder, UIEventListener {
    private final Context mContext;
    private final DataHoldersCache mCache;
    private final String mWidgetName;
    private final UIEventPerformer mPerformer = new FifoUIEventPerformer();
    private final UIEventProcessor mProcessor = new UIEventProcessorImpl();
    private final int mXSpan;
    private final int mYSpan;
    private final WidgetControllerHelperRegistry mRegsitry;
    private boolean mStopping;
    private ViewGroup mContainer;
    private Bundle mCurrentState = new Bundle();
    private SiblingUIEventProcessor mHelperProcessor = new SiblingUIEventProcessor();
    private boolean mFullscreen;
    private List<? extends WidgetMenuItem> mWidgetMenu;

    /**
     * Links the helper processor to the main processor and registers this widget as a listener of
     * its own performer. The performer is a field initializer, so it exists before this body runs.
     */
    public TabletWidget(Context context, String widgetName, int xSpan, int ySpan) {
        mHelperProcessor.setParentProcessor(mProcessor);
        getPerformer().addListener(this);
        mWidgetName = widgetName;
        mXSpan = xSpan;
        mYSpan = ySpan;
        mContext = context;
        mCache = new TabletParentHolderCache(getApp(), this);
        mRegsitry = new WidgetControllerHelperRegistry(context);
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) mContext.getApplicationContext();
    }

    protected ViewGroup getContainer() {
        return mContainer;
    }

    protected Context getContext() {
        return mContext;
    }

    protected DataHoldersCache getDataHolders() {
        return mCache;
    }

    protected Drawable getDrawable(int resId) {
        return getContext().getResources().getDrawable(resId);
    }

    public View getFullscreenTitleView() {
        return getTitle();
    }

    @Override public UIEventPerformer getPerformer() {
        return mPerformer;
    }

    protected WidgetControllerHelperRegistry getRegistry() {
        return mRegsitry;
    }

    public Drawable getSideBarIcon() {
        return getIcon();
    }

    /**
     * The menu is built lazily and cached until invalidateMenuItems clears it. Callers get a
     * read-only view.
     */
    public List<WidgetMenuItem> getWidgetMenu() {
        if (mWidgetMenu == null) {
            mWidgetMenu = initMenuItems();
        }

        return Collections.unmodifiableList(mWidgetMenu);
    }

    public final String getWidgetName() {
        return mWidgetName;
    }

    /**
     * In fullscreen both spans report 2, whatever the configured size.
     */
    public int getXSpan() {
        return mFullscreen ? 2 : mXSpan;
    }

    public int getYSpan() {
        return mFullscreen ? 2 : mYSpan;
    }

    public List<WidgetMenuItem> initMenuItems() {
        return mRegsitry.getHelpersMenuItems();
    }

    protected void invalidateMenuItems() {
        mWidgetMenu = null;
    }

    public boolean isStopping() {
        return mStopping;
    }

    public boolean onEvent(UIEvent event) {
        return event.processBy(mHelperProcessor);
    }

    protected void onFullscreen(boolean isFullscreen) {
        mRegsitry.onFullscreen(isFullscreen);
    }

    public boolean onUpButtonPressed() {
        return getRegistry().stopLastController(getContainer());
    }

    protected void restoreState() {
    }

    /**
     * Each key is a holder class name, as written by process(DataHolderChangedEvent). A key whose
     * class cannot be loaded, or whose holder fails to restore, is logged and marked broken rather
     * than aborting the rest. The subclass hook runs last, after all holders are restored.
     */
    public final void restoreState(Bundle state) {
        if (state == null) state = new Bundle();
        Set<String> broken = new HashSet<String>();

        mCurrentState = state;

        for (String key : mCurrentState.keySet()) {
            try {
                Class holderClass = Class.forName(key);
                DataHolder holder = mCache.getHolder(holderClass);
                Bundle bundle = mCurrentState.getBundle(key);
                holder.restore(bundle);
            } catch (Exception e) {
                Log.e("DXM-UI", "Error while restoring state for " + key, e);
                broken.add(key);
            }
        }

        // Broken keys are removed after the loop, since removing them during iteration would
        // change the key set being walked. A save is then requested so the stored state drops
        // them.
        if (broken.size() > 0) {
            for (String key : broken) {
                mCurrentState.remove(key);
            }
            triggerStateSaving();
        }

        restoreState();
    }

    /**
     * Returns the live bundle, the same object that later holder changes are written into.
     */
    public final Bundle saveState() {
        return mCurrentState;
    }

    public final void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
        onFullscreen(fullscreen);
    }

    /**
     * Detaches the old helper processor from the main one before linking the replacement, so only
     * one sibling feeds the main processor.
     */
    protected void setHelperEventProcessor(SiblingUIEventProcessor processor) {
        mHelperProcessor.setParentProcessor(null);
        mHelperProcessor = processor;
        mHelperProcessor.setParentProcessor(mProcessor);
    }

    /**
     * The container is stored before onStart, so subclasses can use getContainer from there.
     */
    public final void start(ViewGroup container) {
        mContainer = container;
        onStart();
    }

    /**
     * stop dereferences the container, so it must follow start. The stopping flag is set first, so
     * it already reads true while controllers are being torn down.
     */
    public final void stop() {
        mStopping = true;

        // disable any transitions on widget closing
        getContainer().setLayoutTransition(null);
        // Stops controllers one by one until the registry reports that none are left.
        while (mRegsitry.stopLastController(getContainer())) {}
        onStop();
    }

    /**
     * Hands a StateSaveRequest to the performer's forwardEvent with this widget as the source.
     */
    protected void triggerStateSaving() {
        mPerformer.forwardEvent(this, new StateSaveRequest(this));
    }

    public void destroy() {}

    public abstract boolean isShowHomeAsUp();

    public abstract Drawable getIcon();

    public abstract View getTitle();

    protected abstract void onStart();

    protected abstract void onStop();

    public String getSideBarBadge() {
        return null;
    }

    /**
     * Offers a fullscreen toggle as a menu item. Its icon and its fired event follow the current
     * fullscreen flag: minimize and close when fullscreen, maximize and show otherwise.
     */
    public class FullscreenWidgetMenuItem implements WidgetMenuItem {

        @Override public Drawable getIcon() {
            return getDrawable(mFullscreen ? R.drawable.ic_sel_widget_minimize : R.drawable.ic_sel_widget_maximize);
        }

        @Override public String getTitle() {
            return getContext().getString(R.string.toggle_fullscreen);
        }

        @Override public void onClick() {
            final AbstractUIEvent performedEvent = mFullscreen ? new CloseFullscreenWidgetEvent(TabletWidget.this) : new ShowFullscreenWidgetEvent(TabletWidget.this);
            getPerformer().fireEvent(performedEvent);
        }
    }

    private class UIEventProcessorImpl extends DefaultUIEventProcessor {

        /**
         * Requests for the recent-searches holder are passed on through processDefault. Every
         * other holder class is answered from this widget's own cache. The request counts as
         * handled either way.
         */
        @Override
        public boolean process(DataHolderRequest request) {
            if (request.getHolderClass().equals(RecentSearchesDataHolder.class)) {
                processDefault(request);
            } else {
                DataHolder holder = mCache.getHolder(request.getHolderClass());
                request.setHolder(holder);
            }
            return true;
        }

        @Override
        protected boolean processDefault(UIEvent event) {
            return getPerformer().forwardEvent(TabletWidget.this, event);
        }

        /**
         * Stores the holder's saved bundle under its class name, the key restoreState later
         * resolves with Class.forName, and replaces any earlier entry for that class.
         */
        @Override
        public boolean process(DataHolderChangedEvent event) {
            DataHolder holder = event.getHolder();
            mCurrentState.putBundle(holder.getClass().getName(), holder.save());
            triggerStateSaving();

            return true;
        }

        /**
         * Turns a generic options-menu invalidation into a widget action bar event that asks for a
         * title update, fired on this widget's performer.
         */
        @Override public boolean process(InvalidateOptionsMenuEvent event) {
            getPerformer().fireEvent(new InvalidateWidgetActionBar(TabletWidget.this, true));
            return true;
        }

        /**
         * A title update clears the cached menu so the next getWidgetMenu call rebuilds it. The
         * event is forwarded in both cases.
         */
        @Override public boolean process(InvalidateWidgetActionBar event) {
            if (event.isUpdateTitle()) {
                invalidateMenuItems();
            }
            return processDefault(event);
        }
    }
}
