/*
 * Hosts a ViewController in place of view holders. The live-object hooks return 0 or null, so the
 * details binding in the superclass does nothing. The controller is created once in onCreate and
 * its performer reports to this fragment. It is attached to a fresh FrameLayout in each
 * onCreateView, started and stopped with the fragment, and detached in onDestroyView. In onDestroy
 * it is destroyed only when destroyController allows it. onCreate must run before onCreateView,
 * onStart and onStop, because they use the controller without a null check.
 */
package com.fenvetro.dxmarket.client.ui.generic.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.mobtr.model.LiveObject;

public abstract class ViewControllerFragment extends GenericDetailsFragment {

    private ViewGroup mContainer;
    private ViewController mViewController;

    /**
     * Return container view group.
     */
    protected ViewGroup getControllerContainer() {
        return mContainer;
    }

    /**
     * Return view controller.
     */
    protected ViewController getViewController() {
        return mViewController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A controller kept because destroyController returned false is reused, and its performer
        // listener is not added a second time.
        if (mViewController == null) {
            mViewController = newViewController();
            mViewController.getPerformer().addListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Children added without layout params fill the whole container. super.onCreateView is not
        // called, so no layout from getLayoutId is inflated.
        mContainer = new FrameLayout(getActivity()) {
            @Override
            protected LayoutParams generateDefaultLayoutParams() {
                return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        mViewController.attach(mContainer);
        return mContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Returning false leaves the controller alive after the fragment is destroyed.
        if (destroyController()) {
            if (mViewController != null) {
                mViewController.onDestroy();
                mViewController = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mViewController.detach();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // A DataHolderRequest is answered by the superclass; every other event from the controller
        // is forwarded through this fragment's performer.
        if (event instanceof DataHolderRequest)
            return super.onEvent(event);
        return getPerformer().forwardEvent(this, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The controller gets the item first; the superclass sees it only if there is no
        // controller or it did not consume the item.
        return (mViewController != null && mViewController.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (mViewController != null)
            mViewController.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewController.start(mContainer);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Before stopping, a controller that implements FragmentRemovingStateListener learns
        // whether this stop is part of removing the fragment.
        if (mViewController instanceof FragmentRemovingStateListener) {
            ((FragmentRemovingStateListener) mViewController).onSetRemoving(isRemoving());
        }

        mViewController.stop(mContainer);
    }

    protected abstract ViewController newViewController();

    /**
     * Return true to destroy view controller.
     */
    protected boolean destroyController() {
        return true;
    }

    /**
     * These three overrides turn off view holders and live-object binding; a null LiveObject makes
     * onResume and onPause skip all listener work.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected LiveObject getLiveObject() {
        return null;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return null;
    }
}
