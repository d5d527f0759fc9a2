package com.fenvetro.dxmarket.client.uitablet.layout;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.misc.TaggedImageButton;
import com.fenvetro.dxmarket.client.uitablet.generic.TabletWidget;
import com.fenvetro.dxmarket.client.uitablet.layout.grid.GridData;
import com.fenvetro.dxmarket.library.R;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Sidebar manager
 */
public class TabletSideBarsManager {
    /**
     * Layout transition animation duration
     */
    private static final int DURATION = 200;
    /**
     * Hidden area when hiding sidebars
     */
    static final float HIDE_SLOP = 0.35f;
    /**
     * Context to create buttons
     */
    private final Context mContext;
    /**
     * Left sidebar layout holder
     */
    private final LinearLayout mLeftSide;
    /**
     * Right sidebar layout holder
     */
    private final LinearLayout mRightSide;
    /**
     * Left sidebar layout container
     */
    private final ViewGroup mLeftSideContainer;
    /**
     * Right sidebar layout container
     */
    private final ViewGroup mRightSideContainer;
    /**
     * Stack of left buttons to show in sidebar
     */
    private final LinkedList<GridData<TabletWidget>> mLeftSideButtons;
    /**
     * Stack of right buttons to show in sidebar
     */
    private final LinkedList<GridData<TabletWidget>> mRightSideButtons;
    /**
     * Layout view
     */
    private TabletGridView mGridView;

    /**
     * @param context context
     * @param window  window to bind views
     * @param view    view to associate sidebars with
     */
    public TabletSideBarsManager(Context context, Window window, TabletGridView view) {
        mContext = context;
        mLeftSide = (LinearLayout) window.findViewById(R.id.left_side_bar);
        mRightSide = (LinearLayout) window.findViewById(R.id.right_side_bar);
        mLeftSideContainer = (ViewGroup) window.findViewById(R.id.left_side_bar_container);
        mRightSideContainer = (ViewGroup) window.findViewById(R.id.right_side_bar_container);
        mLeftSideButtons = new LinkedList<GridData<TabletWidget>>();
        mRightSideButtons = new LinkedList<GridData<TabletWidget>>();
        mGridView = view;

        Resources r = context.getResources();
        float sideBarWidth = r.getDimension(R.dimen.side_bar_width);
        // The left bar slides in from -width and the right bar from +width, each moving toward its
        // own screen edge.
        ObjectAnimator appearing = ObjectAnimator.ofFloat(null, "translationX", -sideBarWidth, 0f);
        ObjectAnimator disappearing = ObjectAnimator.ofFloat(null, "translationX", 0f, -sideBarWidth);
        ObjectAnimator rightAppearing = ObjectAnimator.ofFloat(null, "translationX", sideBarWidth, 0f);
        ObjectAnimator rightDisappearing = ObjectAnimator.ofFloat(null, "translationX", 0f, sideBarWidth);
        // One transition object is shared by the container and the bar on each side.
        LayoutTransition animator = new LayoutTransition();
        animator.setDuration(DURATION);
        animator.setAnimator(LayoutTransition.APPEARING, appearing);
        animator.setAnimator(LayoutTransition.DISAPPEARING, disappearing);
        mLeftSideContainer.setLayoutTransition(animator);
        mLeftSide.setLayoutTransition(animator);
        animator = new LayoutTransition();
        animator.setDuration(DURATION);
        animator.setAnimator(LayoutTransition.APPEARING, rightAppearing);
        animator.setAnimator(LayoutTransition.DISAPPEARING, rightDisappearing);
        mRightSideContainer.setLayoutTransition(animator);
        mRightSide.setLayoutTransition(animator);
    }

    /**
     * Creates new button for widget
     *
     * @param data child view holder with button activation data associated
     * @param rightSide whether the button belongs to the right sidebar
     * @return created button
     */
    private TaggedImageButton createButtonForWidget(final GridData<TabletWidget> data, boolean rightSide) {
        final TaggedImageButton button = new TaggedImageButton(mContext);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time rather than the captured entry, so a reused button
                // follows its current entry. A hidden button has a null tag and does nothing.
                GridData<TabletWidget> data = (GridData<TabletWidget>) button.getTag();
                if (data == null) {
                    return;
                }
                mGridView.centerAt(data, true);
            }
        });
        updateButtonForWidget(button, data, rightSide);
        return button;
    }

    /**
     * Hides child at index
     *
     * @param parent parent view group
     * @param index child index
     */
    private void hideChild(ViewGroup parent, int index) {
        View child = parent.getChildAt(index);
        // Clearing the tag makes clicks on the hidden button do nothing. The view is kept so a
        // later update can reuse it.
        child.setTag(null);
        child.setVisibility(View.GONE);
    }

    /**
     * Updates sidebar button to reuse button instance
     *
     * @param button button to update
     * @param data updated widget data
     * @param rightSide whether the button belongs to the right sidebar; icons are left aligned otherwise
     */
    private void updateButtonForWidget(TaggedImageButton button, GridData<TabletWidget> data, boolean rightSide) {
        button.setImageDrawable(data.data.getSideBarIcon());
        button.setTag(data);
        button.setBadgeTag(data.data.getSideBarBadge());
        button.setLeftAlign(!rightSide);
    }

    /**
     * Updates sidebar buttons to reflect change in stacked rect queue
     *
     * @param bar updated sidebar
     * @param buttons queue of widget entries to show
     * @param rightSide whether the sidebar is the right one; its buttons are filled from the last child
     */
    private void updateForQueue(LinearLayout bar, Queue<GridData<TabletWidget>> buttons, boolean rightSide) {
        int childCount = bar.getChildCount();
        // The right bar fills from its last child backwards, so its buttons stay anchored to the
        // end of the bar.
        int index = rightSide ? childCount - 1 : 0;
        // poll() empties the queue, so entries must be appended again before the next update.
        GridData<TabletWidget> data = buttons.poll();
        while(data != null) {
            TaggedImageButton button = (TaggedImageButton) bar.getChildAt(index);
            // A missing child, for example an index past the last view, gets a new button added
            // to the bar, at its start for the right bar and at its end otherwise.
            if (button == null) {
                bar.addView(createButtonForWidget(data, rightSide), rightSide ? 0 : -1);
            } else {
                // Identity check: the button is rebound only when it shows a different entry.
                if (button.getTag() != data) {
                    updateButtonForWidget(button, data, rightSide);
                }
                button.setVisibility(View.VISIBLE);
            }
            data = buttons.poll();
            index += rightSide ? -1 : 1;
        }
        // Leftover children are hidden, not removed, so later updates can reuse them.
        if (rightSide) {
            for (; index >= 0; index--) {
                hideChild(bar, index);
            }
        } else {
            for(; index < childCount; index++) {
                hideChild(bar, index);
            }
        }
    }

    /**
     * Places button at the end of queue for left side
     *
     * @param data source data
     */
    void appendToLeft(GridData<TabletWidget> data) {
        // Left: appending A then B puts A in child 0 and B in child 1.
        mLeftSideButtons.add(data);
    }

    /**
     * Places button first in queue for right side
     *
     * @param data source data
     */
    void appendToRight(GridData<TabletWidget> data) {
        // Right: pushing A then B queues B, A, and filling from the end puts B last and A before
        // it. Both bars therefore show entries in append order.
        mRightSideButtons.push(data);
    }

    /**
     * Hides side bars views
     */
    public void hide() {
        // Only the containers are hidden; the queues and buttons are left as they are.
        mLeftSideContainer.setVisibility(View.GONE);
        mRightSideContainer.setVisibility(View.GONE);
    }

    /**
     * Updates sidebar buttons to reflect new status of stacked rects
     */
    void updateButtons() {
        // Containers hidden by hide() become visible again before the buttons are refreshed.
        mLeftSideContainer.setVisibility(View.VISIBLE);
        mRightSideContainer.setVisibility(View.VISIBLE);
        updateForQueue(mLeftSide, mLeftSideButtons, false);
        updateForQueue(mRightSide, mRightSideButtons, true);
    }
}
