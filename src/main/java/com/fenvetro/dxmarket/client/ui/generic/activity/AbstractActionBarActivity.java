package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;

/**
 * Activity that shows its screens (fragments) through a stack manager, and delegates the shared
 * work (transport, data holders, common events, menu) to its activity helper.
 *
 * @param <T> the activity helper
 */
public abstract class AbstractActionBarActivity<T extends AbstractActivityHelper> extends ActionBarActivity
        implements UIEventListener, AbstractActivityHelper.Container {

    /**
     * Keeps the fragments shown in the activity's content.
     */
    public interface StackManager {

        GenericFragment currentFragment();

        boolean isReadyForMenu();

        boolean isRootFragment();

        void onCreate(Bundle savedInstanceState);

        void onSaveInstanceState(Bundle outState);

        void put(GenericFragment fragment);

        void put(GenericFragment fragment, String tag);

        void showFragment(String tag);

        void showRoot();
    }

    /**
     * Stack manager of an activity which shows no fragments: every method does nothing.
     */
    public static class StackManagerStub implements StackManager {

        @Override
        public GenericFragment currentFragment() {
            return null;
        }

        @Override
        public boolean isReadyForMenu() {
            return false;
        }

        @Override
        public boolean isRootFragment() {
            return true;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
        }

        @Override
        public void put(GenericFragment fragment) {
        }

        @Override
        public void put(GenericFragment fragment, String tag) {
        }

        @Override
        public void showFragment(String tag) {
        }

        @Override
        public void showRoot() {
        }
    }

    private T mActivityHelper;

    @Override
    public boolean checkEqualsCurrentFragment(Object fragmentClass) {
        GenericFragment current = getStackManager().currentFragment();
        return current != null && current.getClass().equals(fragmentClass);
    }

    @Override
    public void clearCurrentStack() {
        getStackManager().showRoot();
    }

    /**
     * Closes the current screen. With no screen on the stack the activity is closed; on the root
     * screen the user is asked to leave the application.
     */
    @Override
    public void closeSingleScreen() {
        GenericFragment current = getStackManager().currentFragment();
        if (current == null) {
            finish();
        } else if (getStackManager().isRootFragment()) {
            getActivityHelper().confirmExit();
        } else {
            getActivityHelper().removeDataHoldersByOpener(current);
            popFragment();
        }
    }

    /**
     * Sets the content of the activity; the default is the layout of getActivityLayoutId.
     */
    protected void doSetContent() {
        setContentView(getActivityLayoutId());
    }

    @Override
    public void forceInvalidateMenu() {
        invalidateMenu();
    }

    public T getActivityHelper() {
        return mActivityHelper;
    }

    protected abstract int getActivityLayoutId();

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) getApplication();
    }

    protected abstract StackManager getStackManager();

    protected abstract T newActivityHelper();

    @Override
    public void onBackPressed() {
        GenericFragment current = getStackManager().currentFragment();
        if (current != null && current.handleBackBtnPressed()) {
            return;
        }
        if (current != null) {
            current.onBeforeFragmentClose();
        }
        if (getActivityHelper().dispatchBackPressed()) {
            return;
        }
        closeSingleScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivityHelper = newActivityHelper();
        mActivityHelper.onCreateBeforeLayout(getApp());
        super.onCreate(savedInstanceState);
        doSetContent();
        mActivityHelper.onCreate(getApp());
        getStackManager().onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mActivityHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * The activity passes events to its helper's processor.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(getActivityHelper().getProcessor());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivityHelper().onOptionsItemSelected(getStackManager().currentFragment(), item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (getStackManager().isReadyForMenu()) {
            getActivityHelper().onPrepareOptionsMenu(getStackManager().currentFragment(), menu);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getStackManager().onSaveInstanceState(outState);
    }

    @Override
    public boolean onSearchRequested() {
        return getActivityHelper().onSearchRequested();
    }

    /**
     * Shows the fragment on top of the stack; the activity listens to its events.
     */
    protected void open(GenericFragment fragment) {
        getStackManager().put(getActivityHelper().listenTo(fragment));
    }

    /**
     * Closes the top fragment of the stack.
     */
    protected void popFragment() {
        getSupportFragmentManager().popBackStack();
    }
}
