/*
 * Renders one grid cell as a tablet widget: a header bar with an up button, the widget's title
 * view and its action buttons, and a content container laid out below the header. setData builds
 * both parts from the GridData's TabletWidget and subscribes this view to that widget's performer.
 * Later UIEvents are routed through an internal processor, which refreshes the header when an
 * InvalidateWidgetActionBar arrives. A separate delete button follows every scale, translation and
 * layout change of this view, and is shown in edit mode while the action buttons are hidden. Its
 * click is forwarded to the delegate.
 */
package com.fenvetro.dxmarket.client.uitablet.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;

import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.misc.DefaultImageButton;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.DraggableView;
import com.fenvetro.dxmarket.client.ui.misc.dragndrop.TranslationHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.WidgetMenuItem;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.table.ListDetailsLayout;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as a drag-and-drop target through its TranslationHolder and as a listener for the widget's
 * UI events; none of the header methods may run before setData has supplied data.
 */
public class TabletWidgetView extends RelativeLayout implements UIEventListener, DraggableView {

    /**
     * Receives the remove request raised when the delete button is clicked.
     */
    interface TabletWidgetViewDelegate {
        void remove(TabletWidgetView widget);
    }

    /* Scale factor for the remove button */
    private static final float DEL_BUTTON_SCALE = 1.5384616F;

    /**
     * Fixed id given to the header so the content container can be placed BELOW it in this
     * RelativeLayout.
     */
    private static final int HEADER_ID = 1000;

    /**
     * Shared scratch rectangle; DeleteButton.getExtendedBounds writes into it and returns it, so
     * each call overwrites the previous result.
     */
    private final Rect mTempRect = new Rect();

    private ListDetailsLayout mContainer;

    private View mHeaderView;
    private UpButton mUpImageButton;
    private FrameLayout mTitleLayout;
    private LinearLayout mActionButtonsLayout;
    /**
     * Every button currently in the action bar, including the overflow button when present; used
     * to show or hide them all together.
     */
    private Set<ImageButton> mWidgetActionButtons = new HashSet<ImageButton>();
    /**
     * Items that go into the overflow popup instead of getting their own buttons; cleared and
     * refilled on each full action bar rebuild.
     */
    private List<WidgetMenuItem> mCustomOverflowMenu = new ArrayList<WidgetMenuItem>(10);
    private ImageButton mCustomMenuButton;

    /**
     * Pixel edge length of the delete button, used both to measure it and to centre it on this
     * view's corner.
     */
    private final int mDeleteButtonSize;
    private final TranslationHolder mTranslationHolder;

    /**
     * Kept outside this view's own children, which is why invalidate and the transform setters
     * update it by hand.
     */
    private DeleteButton mWidgetDeleteButton;

    private GridData<TabletWidget> mData;

    /**
     * Dispatches incoming UIEvents to the matching process overload in UIEventProcessorImpl.
     */
    private UIEventProcessor mProcessor = new UIEventProcessorImpl();
    private TabletWidgetViewDelegate mDelegate;

    public TabletWidgetView(Context context) {
        super(context);

        setClipChildren(true);

        setBackgroundResource(R.drawable.widget_background);

        mDeleteButtonSize = context.getResources().getDimensionPixelSize(R.dimen.widget_remove_button_size);

        mTranslationHolder = new TranslationHolder(this);

        // The delete button starts GONE and becomes visible only through setEditMode(true).
        mWidgetDeleteButton = new DeleteButton(context);

        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Wraps a menu item in a button that shows the item's icon and calls its onClick when tapped.
     */
    private static ImageButton buttonFromMenuItem(Context context, final WidgetMenuItem item) {
        ImageButton btn = new DefaultImageButton(context);
        btn.setImageDrawable(item.getIcon());
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onClick();
            }
        });
        return btn;
    }

    /**
     * Builds the header left to right: up button, a title area that takes the remaining width, and
     * then the action buttons. Each holder field is assigned before its update method runs,
     * because those methods write straight into the fields.
     */
    private View newHeaderView() {
        final TabletWidget widget = mData.data;
        Context context = getContext();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(R.drawable.widget_ab_background);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        mUpImageButton = new UpButton(context);
        mUpImageButton.setImageDrawable(widget.getIcon());
        View btn = mUpImageButton.getView();
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                widget.onUpButtonPressed();
            }
        });
        linearLayout.addView(mUpImageButton.getView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Needs mUpImageButton to be set first. Shows the up arrow only when the widget asks for
        // home-as-up.
        updateUpButton(); // Hide or show up button

        mTitleLayout = new FrameLayout(context);
        // A weight of 1 lets the title area stretch across whatever width is left between the up
        // button and the action buttons.
        LinearLayout.LayoutParams paramsF =
                new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        // Converts an 8dp left margin to pixels; at a display density of 2 this gives 16 px.
        paramsF.leftMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()
        );
        mTitleLayout.setLayoutParams(paramsF);
        linearLayout.addView(mTitleLayout);
        updateTitle();

        mActionButtonsLayout = new LinearLayout(context);
        mActionButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(mActionButtonsLayout,
                new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // A full build, not icons only, because the action button layout is still empty at this
        // point.
        updateActionButtons(false);

        return linearLayout;
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden buttons give their space back. The up button is
     * toggled only when it has an icon; without one it stays INVISIBLE as UpButton set it.
     */
    private void setActionButtonsVisibility(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        for (View view : mWidgetActionButtons) {
            view.setVisibility(v);
        }
        if (!mUpImageButton.isHidden()) {
            mUpImageButton.getView().setVisibility(v);
        }
    }

    /**
     * With iconsOnly, refreshes the icons of the existing buttons from their tagged items.
     * Otherwise it rebuilds the whole bar from the widget's menu.
     */
    private void updateActionButtons(boolean iconsOnly) {
        if (iconsOnly) {
            for (ImageButton button : mWidgetActionButtons) {
                // The overflow button is given no tag, so the null check skips it and its icon
                // stays unchanged.
                WidgetMenuItem item = (WidgetMenuItem) button.getTag();
                if (item != null) {
                    button.setImageDrawable(item.getIcon());
                }
            }
        } else {
            mActionButtonsLayout.removeAllViews();
            mWidgetActionButtons.clear();
            // Let's set all the action buttons once
            Context context = getContext();
            TabletWidget widget = mData.data;
            mCustomOverflowMenu.clear();
            int maxSize = context.getResources().getInteger(R.integer.max_action_buttons);
            List<WidgetMenuItem> menu = widget.getWidgetMenu();
            // When the menu has more items than max_action_buttons, every item goes into the
            // overflow list and none gets its own button. For example, a limit of 3 with 5 items
            // gives one overflow button listing all 5, while 3 items give 3 plain buttons.
            boolean overflow = maxSize < menu.size();
            // Every action button is sized to the header height in width, and all of them share
            // this single params instance.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    context.getResources().getDimensionPixelSize(R.dimen.widget_ab_height),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER_VERTICAL;
            for (WidgetMenuItem item : menu) {
                if (overflow) {
                    mCustomOverflowMenu.add(item);
                } else {
                    ImageButton itemButton = buttonFromMenuItem(context, item);
                    itemButton.setLayoutParams(params);
                    itemButton.setTag(item);
                    mActionButtonsLayout.addView(itemButton);
                    mWidgetActionButtons.add(itemButton);
                }
            }

            // A fresh overflow item is created on every rebuild, so its popup is created again and
            // anchored to the new mCustomMenuButton.
            if (mCustomOverflowMenu.size() > 0) {
                OverflowWidgetMenuItem overflowMenu = new OverflowWidgetMenuItem();
                mCustomMenuButton = buttonFromMenuItem(context, overflowMenu);
                mCustomMenuButton.setLayoutParams(params);
                mActionButtonsLayout.addView(mCustomMenuButton);
                mWidgetActionButtons.add(mCustomMenuButton);
            }
        }
    }

    /**
     * Applies this view's current transform matrix (scale and translation) to its top-right
     * corner. The delete button then tracks that corner while the view is dragged or scaled.
     */
    private void updateDeleteButtonPositions() {
        float[] mapPoints = new float[] {getLeft() + getWidth(), getTop()};
        getMatrix().mapPoints(mapPoints);

        // Center the delete button on the transformed top-right corner
        mWidgetDeleteButton.setTranslationX(mapPoints[0] - mDeleteButtonSize / 2);
        // Subtracts half the size (integer division) so the button's centre sits on the corner;
        // with a size of 45 px, each axis is shifted back by 22 px.
        mWidgetDeleteButton.setTranslationY(mapPoints[1] - mDeleteButtonSize / 2);
    }

    /**
     * Replaces the title area's content with the view supplied by the widget, stretched to fill
     * the area.
     */
    private void updateTitle() {
        mTitleLayout.removeAllViews();
        mTitleLayout.addView(mData.data.getTitle(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateUpButton() {
        mUpImageButton.showUpButton(mData.data.isShowHomeAsUp());
    }

    /**
     * The header is visible only when fullscreen is true and is GONE otherwise, which also decides
     * whether onTouchEvent consumes touches.
     */
    void fullscreenToggled(boolean fullscreen) {
        mHeaderView.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
    }

    public ViewGroup getContentContainer() {
        return mContainer;
    }

    public GridData<TabletWidget> getData() {
        return mData;
    }

    DeleteButton getDeleteButton() {
        return mWidgetDeleteButton;
    }

    @Override
    public TranslationHolder getTranslationHolder() {
        return mTranslationHolder;
    }

    /**
     * Also redraws the delete button, since it is drawn separately from this view's children.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        mWidgetDeleteButton.invalidate();
    }

    @Override
    public boolean onEvent(UIEvent widgetEvent) {
        return widgetEvent.processBy(mProcessor);
    }

    /**
     * Repositions the delete button only when the bounds actually changed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateDeleteButtonPositions();
        }
    }

    /**
     * Consumes touches only while the header is hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Relies on setData having already created mHeaderView.
        return mHeaderView.getVisibility() == GONE;
    }

    /**
     * Clears the old children and unregisters from the previous widget's performer before building
     * anything new. If data is null, the view stays empty, and process later treats a childless
     * view as deleted.
     */
    public void setData(GridData<TabletWidget> data) {
        removeAllViews();
        if (mData != null) {
            mData.data.getPerformer().removeListener(this);
            mData = null;
        }
        if (data != null) {
            mData = data;

            mHeaderView = newHeaderView();
            mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    getContext().getResources().getDimensionPixelSize(R.dimen.widget_ab_height)));
            // The id must be set before the container's BELOW rule can refer to it during layout.
            mHeaderView.setId(HEADER_ID);
            addView(mHeaderView);

            mContainer = new ListDetailsLayout(getContext(), null);
            mContainer.setBackgroundColor(getResources().getColor(R.color.table_background));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(BELOW, HEADER_ID);
            mContainer.setLayoutParams(params);
            addView(mContainer);

            // Registered last, so events only arrive once the header and container exist.
            data.data.getPerformer().addListener(this);
        }
    }

    public void setDelegate(TabletWidgetViewDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Edit mode shows the delete button and hides the action and up buttons; leaving edit mode
     * reverses both.
     */
    void setEditMode(boolean editMode) {
        mWidgetDeleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        setActionButtonsVisibility(!editMode);
    }

    /**
     * The four transform setters all call super first, so the matrix read in
     * updateDeleteButtonPositions already includes the new value.
     */
    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        updateDeleteButtonPositions();
    }

    @Override
    public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);
        updateDeleteButtonPositions();
    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
        updateDeleteButtonPositions();
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        updateDeleteButtonPositions();
    }

    /**
     * An inner class, so a click can reach the outer view's delegate and a measurement can use the
     * outer view's button size.
     */
    class DeleteButton extends ImageButton implements OnClickListener {

        /**
         * Pixel margin added to the hit rectangle on every side; it is read from the same
         * dimension as mDeleteButtonSize.
         */
        private final int extendSize;

        public DeleteButton(Context context) {
            super(context);
            extendSize = context.getResources().getDimensionPixelSize(R.dimen.widget_remove_button_size);
            setImageDrawable(context.getResources().getDrawable(R.drawable.ic_remove_widget));
            setVisibility(GONE);
            setOnClickListener(this);
            setBackgroundColor(Color.TRANSPARENT);
            setScaleX(DEL_BUTTON_SCALE);
            setScaleY(DEL_BUTTON_SCALE);
            setScaleType(ImageView.ScaleType.CENTER);
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        /**
         * Returns the hit rectangle grown outward by extendSize on every side. A hit rect of left
         * 100 and right 130 with extendSize 30 becomes 70 to 160. The returned Rect is the outer
         * view's shared mTempRect.
         */
        Rect getExtendedBounds() {
            Rect rect = mTempRect;
            super.getHitRect(rect);
            rect.inset(-extendSize, -extendSize);
            return rect;
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until setDelegate has been called.
            if (mDelegate != null) {
                mDelegate.remove(TabletWidgetView.this);
            }
        }

        /**
         * Ignores the parent's constraints and always measures itself as an exact square of
         * mDeleteButtonSize.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int measureSpec = MeasureSpec.makeMeasureSpec(mDeleteButtonSize, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        }

    }

    /**
     * Popup list anchored to the overflow button, sized to the widest item it measures.
     */
    private class DropdownPopup extends ListPopupWindow {

        private static final int MAX_ITEMS_MEASURED = 15;

        private ListAdapter mAdapter;
        private AdapterView.OnItemClickListener mListener;
        private Rect mTempRect = new Rect();

        public DropdownPopup(Context context) {
            super(context);

            // Set optional state
            super.setAnchorView(mCustomMenuButton);
            super.setModal(true);
            super.setPromptPosition(POSITION_PROMPT_BELOW);

            // Set internal listener
            super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mListener != null) {
                        mListener.onItemClick(parent, view, position, id);
                    }
                    DropdownPopup.this.dismiss();
                }
            });
        }

        /**
         * Measures the width of the given child adapter.
         *
         * @param adapter The adapter to measure
         * @return the width (plus padding) of the adapter
         */
        int measureContentWidth(SpinnerAdapter adapter, Drawable background) {
            if (adapter == null) {
                return 0;
            }

            int width = 0;
            View itemView = null;
            int itemType = 0;
            final int widthMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            final int heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            // Make sure the number of items we'll measure is capped. If it's a huge data set
            // with wildly varying sizes, oh well.
            int start = Math.max(0, getSelectedItemPosition());
            final int end = Math.min(adapter.getCount(), start + MAX_ITEMS_MEASURED);
            final int count = end - start;
            start = Math.max(0, start - (MAX_ITEMS_MEASURED - count));
            for (int i = start; i < end; i++) {
                final int positionType = adapter.getItemViewType(i);
                // A view is reused only for items of the same view type; on a type change the
                // cached view is dropped so the adapter builds a matching one.
                if (positionType != itemType) {
                    itemType = positionType;
                    itemView = null;
                }

                itemView = adapter.getView(i, itemView, null);
                if (itemView.getLayoutParams() == null) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                itemView.measure(widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, itemView.getMeasuredWidth());
            }

            // Add background padding to measured width
            if (background != null) {
                background.getPadding(mTempRect);
                width += mTempRect.left + mTempRect.right;
            }

            return width;
        }

        /**
         * Keeps a reference so show can measure the adapter's items.
         */
        @Override
        public void setAdapter(ListAdapter adapter) {
            super.setAdapter(adapter);
            mAdapter = adapter;
        }


        /**
         * Stores the listener instead of replacing the internal one set in the constructor, so
         * dismissing after a click keeps working.
         */
        @Override
        public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            mListener = listener;
        }

        /**
         * Sets the width to the larger of the measured content and the anchor's width minus its
         * left and right padding. It then shifts the popup left by its background's left padding
         * before showing it.
         */
        @Override
        public void show() {
            final int hPadding = mCustomMenuButton.getPaddingLeft();
            final int ddPopupWidth = mCustomMenuButton.getWidth();
            final int vPadding = mCustomMenuButton.getPaddingRight();
            super.setContentWidth(Math.max(
                    measureContentWidth((SpinnerAdapter) mAdapter, getBackground()),
                    ddPopupWidth - hPadding - vPadding));

            int horizontalOffset = 0;
            Drawable popupBackground = super.getBackground();
            if (popupBackground != null) {
                popupBackground.getPadding(mTempRect);
                horizontalOffset -= mTempRect.left;
            }
            super.setHorizontalOffset(horizontalOffset);

            super.setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
            super.show();
            // Runs after super.show because the popup's ListView is created when it is shown.
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

    }

    private class OverflowWidgetMenuItem implements WidgetMenuItem {

        private DropdownPopup popup;

        @Override
        public Drawable getIcon() {
            return getContext().getResources().getDrawable(android.R.drawable.ic_menu_more);
        }

        @Override
        public String getTitle() {
            return getContext().getString(R.string.overflow_menu);
        }

        /**
         * Creates the popup once, on the first click, and reuses it after that. Item clicks look
         * up mCustomOverflowMenu by position when the click happens.
         */
        @Override
        public void onClick() {
            Context context = getContext();
            if (popup == null) {
                popup = new DropdownPopup(context);
                popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mCustomOverflowMenu.get(position).onClick();
                    }
                });
                popup.setAdapter(new PopupListAdapter<WidgetMenuItem>(context, mCustomOverflowMenu) {

                    @Override
                    protected String getItemTitle(WidgetMenuItem item) {
                        return item.getTitle();
                    }

                });
            }
            popup.show();
        }

    }

    /**
     * Only the InvalidateWidgetActionBar event is handled here; other events go to the
     * DefaultUIEventProcessor behaviour.
     */
    private class UIEventProcessorImpl extends DefaultUIEventProcessor {

        @Override
        public boolean process(InvalidateWidgetActionBar widgetActionBar) {
            // A view with no children means setData has not built a header, so nothing here may be
            // touched.
            if (getChildCount() == 0) { 
                // that means widget was deleted and we're receiving
                // event after widget was deleted
                return true;
            }

            updateUpButton();

            boolean updateTitle = widgetActionBar.isUpdateTitle();
            if (updateTitle) {
                updateTitle();
            }

            // A title update triggers a full rebuild of the action buttons; otherwise only their
            // icons are refreshed.
            updateActionButtons(!updateTitle);

            return false;
        }

    }

}
