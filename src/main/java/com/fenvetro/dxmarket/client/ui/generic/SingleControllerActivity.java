/*
 * Hosts one ViewController inside a FrameLayout that the activity creates and uses as its content.
 * The controller is started and stopped with the activity's onStart and onStop, and it is
 * destroyed on a stop that happens while finishing. Menu selection and preparation go to the
 * controller first, and the stack manager finishes the activity when asked to show the root.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;

public abstract class SingleControllerActivity<T extends AbstractActivityHelper> extends AbstractActionBarActivity<T> {

    private ViewController mController;
    private FrameLayout mContainer;
    /**
     * Initialized during construction, so an override of newStackManager runs before subclass
     * field initializers.
     */
    private StackManagerStub stackManager = newStackManager();

    @Override
    protected void doSetContent() {
        setContentView(mContainer);
    }

    public ViewController getController() {
        return mController;
    }

    @Override
    protected StackManager getStackManager() {
        return stackManager;
    }

    protected abstract ViewController newViewController(Context context);

    protected StackManagerStub newStackManager() {
        return new StackManagerStub() {
            @Override
            public void showRoot() {
                finish();
            }

            @Override
            public boolean isReadyForMenu() {
                return true;
            }
        };
    }

    @Override
    protected int getActivityLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The controller and container are created before super.onCreate, so that hooks the base
        // class may call from its onCreate, such as doSetContent, get non-null values.
        mController = newViewController(this);
        mController.getPerformer().addListener(this);
        mContainer = new FrameLayout(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Android also calls onRestoreInstanceState after onStart with the same bundle, so
            // doRestoreState can run twice per recreation and overrides must tolerate that.
            doRestoreState(savedInstanceState);
        }
        getActionBarHelper().setDisplayUseLogoEnabled(false);
        getActionBarHelper().setDisplayUseLogoEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The controller gets the first chance; the base handling runs only if the controller
        // returns false.
        return mController.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getActionBarHelper().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mController.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        doRestoreState(savedInstanceState);
    }

    protected void doRestoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mController.start(mContainer);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mController.stop(mContainer);
        // Shared holders are cleared and the controller destroyed only when the activity is
        // finishing, not on an ordinary stop.
        if (isFinishing()) {
            getApp().clearSharedHolders();
            mController.onDestroy();
        }
    }

}
