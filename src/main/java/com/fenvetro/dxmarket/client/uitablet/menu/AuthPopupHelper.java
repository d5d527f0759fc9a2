/*
 * Runs one TabletAuthViewController in either of two places: a focusable popup dropped below a
 * menu item, or a fixed FrameLayout that is added to a container the caller supplies.
 * mCurrentAuthContainer records where the controller is running. Each switch stops the controller
 * in its old place, detaching the fixed layout from its parent, before starting it in the new one.
 * Dismissing the popup for any reason also stops it. The UI event listener is added to the
 * controller's performer at construction and is removed only by onDestroy.
 */
package com.fenvetro.dxmarket.client.uitablet.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.uitablet.auth.TabletAuthViewController;
import com.fenvetro.dxmarket.library.R;

public class AuthPopupHelper {

    private final AuthPopup mAuthPopup;
    private final TabletAuthViewController mAuthController;
    private final int mPopupWidth;
    private final ViewGroup mFixedLayoutContainer;
    private final UIEventListener mListener;
    /**
     * The container the controller is currently started in, either the popup's container or
     * mFixedLayoutContainer, or null while it is stopped.
     */
    private ViewGroup mCurrentAuthContainer;

    public AuthPopupHelper(Context context, UIEventListener listener) {
        this.mListener = listener;
        mPopupWidth = context.getResources().getDimensionPixelSize(R.dimen.login_form_size);
        mAuthController = new TabletAuthViewController(context);
        mAuthController.getPerformer().addListener(listener);
        mFixedLayoutContainer = new FrameLayout(context);
        mFixedLayoutContainer.setBackgroundResource(R.drawable.dropdown_bg);
        mAuthPopup = new AuthPopup(context, mPopupWidth);
        // Any dismissal, such as an outside tap, back or hide, stops the controller, so it is not
        // left running inside a hidden popup.
        mAuthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopAuthController();
            }
        });
    }

    private void hidePopup() {
        if (mAuthPopup.isShowing()) {
            mAuthPopup.dismiss();
        }
    }

    private void startAuthController(ViewGroup container) {
        mCurrentAuthContainer = container;
        mAuthController.start(container);
    }

    private void stopAuthController() {
        // A null container means nothing is running, so repeated calls are harmless. The fixed
        // layout is taken out of its parent only if it currently has one.
        if (mCurrentAuthContainer != null) {
            ViewParent parent1 = mFixedLayoutContainer.getParent();
            if (parent1 instanceof ViewGroup) {
                ((ViewGroup)parent1).removeView(mFixedLayoutContainer);
            }
            mAuthController.stop(mCurrentAuthContainer);
            mCurrentAuthContainer = null;
        }
    }

    /**
     * While the popup is showing, dismissing it stops the controller through the dismiss listener.
     * Otherwise the controller is stopped directly, which ends a modal session.
     */
    public void hide() {
        if (mAuthPopup.isShowing()) {
            mAuthPopup.dismiss();
        } else {
            stopAuthController();
        }
    }

    public void onDestroy() {
        mAuthController.getPerformer().removeListener(mListener);
        mAuthController.onDestroy();
    }

    public void showAsDropDown(View authMenuItem) {
        if (mAuthPopup != null) {
            if (!mAuthPopup.isShowing()) {
                // Ends any modal session first, so the controller moves into the popup rather than
                // running in two places.
                stopAuthController();
                startAuthController(mAuthPopup.getContainer());
                Rect rc = new Rect();
                Drawable bg = mAuthPopup.getBackground();
                // The popup is shifted left and up by its background's padding so the visible
                // frame, not the padded edge, lines up with the anchor; for example, 12 px of left
                // padding gives an x offset of -12.
                bg.getPadding(rc);
                mAuthPopup.showAsDropDown(authMenuItem, -rc.left, -rc.top);
            }
            // This also runs when the popup is already showing, so it is re-anchored and resized
            // to the login form width.
            mAuthPopup.update(authMenuItem, mPopupWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showModal(ViewGroup container, ViewGroup.LayoutParams params) {
        // Dismissing a showing popup stops the controller through the dismiss listener before the
        // check below.
        hidePopup();
        // If the controller already runs in the fixed layout, nothing changes, even when a
        // different container or different params are passed.
        if (mCurrentAuthContainer != mFixedLayoutContainer) {
            stopAuthController();
            container.addView(mFixedLayoutContainer, params);
            startAuthController(mFixedLayoutContainer);
        }
    }

    private class AuthPopup extends PopupWindow {

        private final ViewGroup mAuthPopupContainer;


        public AuthPopup(Context context, int width) {
            super(context);
            mAuthPopupContainer = new FrameLayout(context);
            setContentView(mAuthPopupContainer);
            // The width is fixed to the login form dimension and the height wraps the content.
            setWindowLayoutMode(width, WindowManager.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
        }

        public ViewGroup getContainer() {
            return mAuthPopupContainer;
        }
    }

}
