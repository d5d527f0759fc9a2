/*
 * Hosts the quick quotes search UI in an AlertDialog whose body is a FrameLayout that a
 * QuickQuotesViewController fills on the first show. The controller's events go to the listener
 * passed in, and its hidden state follows the dialog's start and stop. The keyboard is requested
 * once the dialog is shown. The dialog registers for application state changes when it is
 * constructed and stays registered until clearQuickQuoteDialogContext is called.
 */
package com.fenvetro.dxmarket.client.ui.quote.quick;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.search.QuickQuotesViewController;
import com.fenvetro.dxmarket.library.R;

public class QuickQuoteDialog extends AlertDialog implements ApplicationStateListener {
    private static final int SHOW_KEYBOARD_PLEASE = 1;

    private final QuickQuotesViewController mController;
    private final FrameLayout mContainer;
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * dialog, and the keyboard toggle runs as a later message rather than inside show().
     */
    private final Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (msg.what == SHOW_KEYBOARD_PLEASE) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    };

    @SuppressWarnings("ConstantConditions")
    public QuickQuoteDialog(Context context, UIEventListener uiEventListener) {
        super(context);
        mContainer = new FrameLayout(context);
        mController = new QuickQuotesViewController(context);
        mController.getPerformer().addListener(uiEventListener);
        setTitle(R.string.quick_quotes);
        setView(mContainer);
        ((DXMarketApplication) context.getApplicationContext()).getState().addStateListener(this);
    }

    private void toggle(boolean hidden) {
        mController.hiddenChanged(hidden);
    }

    public void clearQuickQuoteDialogContext() {
        ((DXMarketApplication) getContext().getApplicationContext()).getState().removeStateListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        toggle(false);

    }

    @Override
    protected void onStop() {
        super.onStop();
        toggle(true);
    }

    @Override
    public void show() {
        // The controller is started only once, into mContainer, and later shows reuse the content
        // it built.
        if (!mController.isStarted()) {
            mController.start(mContainer);
        }
        super.show();
        // Sent after super.show() so the keyboard request is handled only after the dialog has
        // been asked to show its window.
        mHandler.sendEmptyMessage(SHOW_KEYBOARD_PLEASE);
    }

    @Override
    public void stateChanged(int oldMask, int newMask) {
        // Only a change in the auth state dismisses the dialog; other changes in the mask are
        // ignored, and a dialog that isn't showing is left alone.
        if (ApplicationStateHolder.getAuthState(oldMask) != ApplicationStateHolder.getAuthState(newMask)) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

}
