/*
 * Tablet widget that pairs a list controller with a details controller in its container;
 * subclasses supply both controllers and their data holders. onStart creates and starts the list,
 * then reopens details if the list data holder records them as open. onStop removes the listeners,
 * then stops and destroys both controllers. Controller events reach onEvent, which tries the
 * helper processor chain, rooted at the processor that closes details, before the superclass.
 * Opening or closing details updates the holder's flag and fires an action bar invalidation that
 * also updates the title. A column setup popup can be opened over the container.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.WidgetMenuItem;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.table.columns.ColumnSortLayout;
import com.fenvetro.dxmarket.client.uitablet.generic.table.columns.ColumnSortLayoutAdapter;
import com.fenvetro.dxmarket.library.R;

import java.util.List;

public abstract class GenericListWidget<T> extends TabletWidget implements UIEventListener, UIEventPerformerHolder {

    /**
     * Root of the helper chain: whichever processor is the helper has this one as its parent,
     * including a helper set through setHelperEventProcessor.
     */
    private final UIEventProcessorImpl mProcessor = new UIEventProcessorImpl();
    private GenericTabletListController<T> mListController;
    private ViewController mDetailsController;
    private SiblingUIEventProcessor mHelperProcessor = new SiblingUIEventProcessor();
    /**
     * True while the setup popup is open; it blocks a second popup and selects the pressed menu
     * icon.
     */
    private boolean mPopupLock = false;
    private PopupWindow mPopupWindow;

    final static int TITLE_COLUMNS_AMOUNT = 2;

    protected abstract GenericTabletListController<T> newListController();

    protected abstract ViewController newDetailsController();

    protected abstract DataHolder getDetailsDataHolder();

    protected abstract GenericListDataHolder getListDataHolder();

    public GenericListWidget(Context context, String title, int maxXSpan, int maxYSpan) {
        super(context, title, maxXSpan, maxYSpan);
        // mProcessor is passed to the superclass as its helper, while this class dispatches
        // through mHelperProcessor, whose parent is mProcessor.
        mHelperProcessor.setParentProcessor(mProcessor);
        super.setHelperEventProcessor(mProcessor);

        // The abstract getListDataHolder is called from the constructor, before subclass field
        // initializers run, so implementations must not depend on those fields.
        getListDataHolder().setWidgetSize(getXSpan(), getYSpan());
    }

    private void openDetailsImpl(boolean ignoreOpenedState) {
        GenericListDataHolder dataHolder = getListDataHolder();
        // ignoreOpenedState lets onStart restore details that the holder already marks as open;
        // otherwise opening them a second time does nothing.
        if (ignoreOpenedState || !dataHolder.isDetailsOpened()) {
            mDetailsController.getView().setLayoutParams(newDetailsLayoutParams());
            mDetailsController.start(getContainer());
            dataHolder.setDetailsOpened(true);
            getPerformer().fireEvent(new InvalidateWidgetActionBar(this, true));
        }
    }

    /**
     * Returns true only if details were open, which lets onUpButtonPressed use this as its last
     * handler; it also clears the details data holder.
     */
    protected boolean closeDetails() {
        GenericListDataHolder dataHolder = getListDataHolder();
        if (dataHolder.isDetailsOpened()) {
            mDetailsController.stop(getContainer());
            dataHolder.setDetailsOpened(false);
            getDetailsDataHolder().clear();
            getPerformer().fireEvent(new InvalidateWidgetActionBar(this, true));
            return true;
        }

        return false;
    }

    @Override
    public List<WidgetMenuItem> initMenuItems() {
        List<WidgetMenuItem> items = super.initMenuItems();
        if (needShowColumnsSetup()) {
            items.add(new SetupWidgetMenuItem());
        }
        items.add(new FullscreenWidgetMenuItem());
        return items;
    }

    @Override
    public boolean isShowHomeAsUp() {
        // Up is shown while details are open, so pressing it can close them through
        // onUpButtonPressed.
        return getRegistry().isStarted() || getListDataHolder().isDetailsOpened();
    }


    protected boolean needShowColumnsSetup() {
        return !getRegistry().isStarted();
    }

    protected ViewGroup.LayoutParams newDetailsLayoutParams() {
        return new ListDetailsLayout.ListDetailsLayoutParams(0.2f, true, false);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuit: the superclass gets the event only when no processor in the helper chain
        // handles it.
        return event.processBy(mHelperProcessor) || super.onEvent(event);
    }

    @Override
    protected void onFullscreen(boolean fullscreen) {
        // The widget size is sent again together with the fullscreen flag, before the superclass
        // handles the switch.
        getListDataHolder().setFullscreen(fullscreen);
        getListDataHolder().setWidgetSize(getXSpan(), getYSpan());
        getDetailsDataHolder().setFullscreen(fullscreen);
        super.onFullscreen(fullscreen);
    }

    @Override
    protected void onStart() {
        // The details controller is created here but started only in openDetailsImpl; it must
        // exist before that method or the close processor uses it.
        mDetailsController = newDetailsController();
        mDetailsController.getPerformer().addListener(this);
        mDetailsController.onCreate();
        mListController = newListController();
        mListController.getPerformer().addListener(this);
        mListController.onCreate();
        mListController.start(getContainer());

        if (getListDataHolder().isDetailsOpened()) {
            openDetailsImpl(true);
        }
    }

    @Override
    protected void onStop() {
        // dismiss() runs the dismiss listener, which clears the lock and the popup reference.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mListController.getPerformer().removeListener(this);
        mListController.stop(getContainer());
        mDetailsController.getPerformer().removeListener(this);
        mDetailsController.stop(getContainer());
        mListController.onDestroy();
        mDetailsController.onDestroy();
    }

    @Override
    public boolean onUpButtonPressed() {
        return super.onUpButtonPressed() || closeDetails();
    }

    protected void openColumnsSetup() {
        if (mPopupLock) {
            return;
        }

        mPopupLock = true;
        final Context context = getContext();
        final View anchor = getContainer();
        final int contentHorizontalPadding = getContext().getResources().getDimensionPixelSize(R.dimen
            .table_setup_background_spacing);
        final ColumnSortLayout contentView = new ColumnSortLayout(context);
        contentView.setAdapter(new ColumnSortLayoutAdapter(context, getListDataHolder()));

        Rect res = new Rect();
        mPopupWindow = new PopupWindow(context);
        // The popup background's padding is used both to widen the popup and to shift it, so its
        // content lines up with the anchor.
        mPopupWindow.getBackground().getPadding(res);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWindowLayoutMode(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: an anchor of 600, spacing of 16 and background padding of 10 on each side give
        // 652, capped at the screen width.
        int width = Math.min(anchor.getWidth() + 2 * contentHorizontalPadding + res.left + res.right,
            getContext().getResources().getDisplayMetrics().widthPixels);
        mPopupWindow.setWidth(width);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupLock = false;
                mPopupWindow = null;
            }
        });

        final int xoff = -contentHorizontalPadding - res.left;
        // The negative offset lifts the popup from below the anchor so it covers it, raised
        // further by the spacing and the top background padding.
        final int yoff = -anchor.getHeight() - contentHorizontalPadding - res.top;
        final int maxHeight = mPopupWindow.getMaxAvailableHeight(anchor, offsetForPopupMaxAvailableHeight(yoff));

        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // When the content wants more than the available height, the popup moves up by the
                // excess; for example, desired 700 with max 600 moves it 100 higher.
                final int desiredHeight = contentView.getDesiredHeight();
                int diff = desiredHeight - maxHeight;
                if (diff > 0) {
                    mPopupWindow.update(anchor, xoff, yoff - diff, -1, -1);
                }
            }
        });
    }

    private static int offsetForPopupMaxAvailableHeight(int yoff){
        // On devices that report this manufacturer string, the height query gets the positive
        // offset instead.
        if (Build.MANUFACTURER.equals("Amazon")) {
            return Math.abs(yoff);
        }
        return yoff;
    }

    protected void openDetails() {
        openDetailsImpl(false);
    }

    @Override
    protected void setHelperEventProcessor(SiblingUIEventProcessor processor) {
        // Detaches the old helper from mProcessor before installing the new one, so mProcessor is
        // the parent of only the current helper.
        mHelperProcessor.setParentProcessor(null);
        mHelperProcessor = processor;
        mHelperProcessor.setParentProcessor(mProcessor);
    }

    public class SetupWidgetMenuItem implements WidgetMenuItem {
        @Override
        public Drawable getIcon() {
            // Shows the pressed icon while the popup lock is held.
            return getContext().getResources().getDrawable(mPopupLock ? R.drawable.ic_widget_setup_mode_pressed : R
                .drawable.ic_sel_widget_setup);
        }

        @Override
        public String getTitle() {
            return getContext().getResources().getString(R.string.widget_setup);
        }

        @Override
        public void onClick() {
            openColumnsSetup();
        }
    }

    private class UIEventProcessorImpl extends SiblingUIEventProcessor {

        @Override
        public boolean process(CloseFragmentEvent event) {
            // Handles only a close event from the details controller's class; anything else
            // returns false so another processor or the superclass can take it.
            if (event.getSource().getClass().equals(mDetailsController.getClass())) {
                closeDetails();
                return true;
            }
            return false;
        }
    }
}
