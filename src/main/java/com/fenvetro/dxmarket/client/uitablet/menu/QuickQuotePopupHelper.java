/*
 * Each show call builds a new PopupWindow with a new TabletQuickQuotesViewController inside it.
 * The popup either sits over an anchor view in attached mode or is pinned to the top right of the
 * anchor's window. The width comes from an optional customizer, which is also handed to the
 * controller, or else from the login form dimension. Dismissing the popup stops the controller,
 * removes its performer listeners, unregisters the layout listener and clears the fields, so the
 * next show starts from scratch.
 */
package com.fenvetro.dxmarket.client.uitablet.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.uitablet.quotes.TabletQuickQuotesViewController;
import com.fenvetro.dxmarket.library.R;

public class QuickQuotePopupHelper {

    /**
     * Lets a caller style the quote header and choose the popup width.
     */
    public static interface QuickQuotePopupCustomizer {
        public void customizeHeader(View headerView);
        public int getWidth();
    }

    private final Context mContext;
    private final UIEventListener mListener;
    private PopupWindow mPopupWindow;
    /**
     * Registered on the anchor's view tree only in attached mode, and kept so the dismiss listener
     * can unregister it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    private TabletQuickQuotesViewController mController;
    private QuickQuotePopupCustomizer mCustomizer;

    public QuickQuotePopupHelper(Context context, UIEventListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void hide() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }

    public void setCustomizer(QuickQuotePopupCustomizer customizer) {
        this.mCustomizer = customizer;
    }

    public void show(final View view, final boolean attachedMode) {
        final Resources resources = mContext.getResources();
        mPopupWindow = new PopupWindow(mContext);
        Drawable d = resources.getDrawable(R.drawable.transparent);
        mPopupWindow.setBackgroundDrawable(d);
        mPopupWindow.setFocusable(true);
        // A width mode of 0 makes the window use the explicit width set below, while the height
        // wraps the content.
        mPopupWindow.setWindowLayoutMode(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        // Without a customizer, the width is the same login form dimension the auth popup uses.
        int width = mCustomizer != null ? mCustomizer.getWidth() : resources.getDimensionPixelSize(R.dimen.login_form_size);
        mPopupWindow.setWidth(width);
        final ViewGroup container = new FrameLayout(mContext);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every listener on the performer is removed, not only mListener, because the
                // controller is dropped right after.
                mPopupWindow = null;
                mController.stop(container);
                mController.getPerformer().removeAllListeners();
                mController = null;
                if (mLayoutListener != null) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListener);
                }
            }
        });

        if (attachedMode) {
            final int[] coord = new int[2];
            // Shift the popup up when the space below the anchor gets too small
            view.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int h = view.getHeight();
                    view.getLocationOnScreen(coord);
                    Rect rc = new Rect();
                    view.getWindowVisibleDisplayFrame(rc);
                    // The popup needs four anchor heights of room starting at the anchor's top.
                    // For example, with h = 50, the anchor top at 700 and the visible bottom at
                    // 800, diff = 50 + 700 + 150 - 800 = 100, so the offset grows to 150. When
                    // diff is 0 or less, the offset stays -h, which puts the popup's top at the
                    // anchor's top.
                    int diff = h + coord[1] + 3 * h - rc.bottom;
                    if (diff > 0) {
                        h+=diff;
                    }
                    // A width and height of -1 keep the popup's current size, so only its position
                    // changes.
                    mPopupWindow.update(view, 0, -h, -1, -1);
                }
            });
        }
        // Keeps the soft keyboard shown while the popup has focus.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mController = new TabletQuickQuotesViewController(mContext);
        mController.setCustomizer(mCustomizer);
        mController.getPerformer().addListener(mListener);

        final View contentView = mController.getView();
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mController.start(container);
        mPopupWindow.setContentView(container);
        if (attachedMode) {
            int h = view.getHeight();
            ViewParent parent1 = view.getParent();
            // The drop-down starts below the anchor, and this offset raises it by the distance
            // from the anchor's top to its parent's bottom. For example, with a parent 100 px tall
            // and an anchor 40 px tall at top 60, the offset is 40, so the popup's top lines up
            // with the anchor's top. Without a View parent, the anchor's own height is used.
            int offset = parent1 instanceof View ? ((View)parent1).getHeight() - view.getTop() : h;
            mPopupWindow.showAsDropDown(view, 0, -offset);
        } else {
            // Outside attached mode, the popup is placed at the top right of the anchor's window
            // with no offset.
            mPopupWindow.showAtLocation(view, Gravity.RIGHT|Gravity.TOP, 0, 0);
        }
    }
}
