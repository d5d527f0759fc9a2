/*
 * Keeps a back stack of GenericFragments in the activity's R.id.content container. onCreate must
 * run first: it sets the container id, rejects a second call, and puts the default fragment when
 * the back stack is empty. put replaces the visible fragment and records a back-stack entry under
 * a tag, but skips when a fragment of the same class is already shown. showFragment and showRoot
 * pop back to a tagged entry.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.library.R;

public abstract class DefaultFragmentStackManager implements AbstractActionBarActivity.StackManager {

    public static final String DEFAULT = "default";

    protected AbstractActionBarActivity<?> activity;
    private int viewGroupId;

    public DefaultFragmentStackManager(AbstractActionBarActivity<?> activity) {
        this.activity = activity;
    }

    /**
     * Order matters. First a current fragment that opted out of the back stack is popped at once.
     * Then the given tag is popped inclusively (flag 1), so an older entry with that tag is not
     * duplicated. For example, stack default, A, B and put under tag A leaves default, A.
     */
    private void putImpl(GenericFragment fragment, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // isRemoveFromBackstack is true when the current fragment exists and its
        // addToBackstack() returns false.
        if (isRemoveFromBackstack(currentFragment())) {
            manager.popBackStackImmediate();
        }
        if (tag != null) {
            manager.popBackStack(tag, 1);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        prepareAnimations(transaction);
        transaction.replace(viewGroupId, fragment, tag);
        transaction.addToBackStack(tag);
        // Allowing state loss lets this commit after the activity saved its state, but such a
        // transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only the class is compared, so a new fragment of the same class with different arguments is
     * ignored.
     */
    protected boolean checkEquals(GenericFragment fragment) {
        GenericFragment currentFragm = currentFragment();
        return (currentFragm != null && currentFragm.getClass().equals(fragment.getClass()));
    }

    @Override
    public GenericFragment currentFragment() {
        return (GenericFragment) activity.getSupportFragmentManager().findFragmentById(viewGroupId);
    }

    public boolean isRemoveFromBackstack(GenericFragment fragment) {
        return fragment != null && !fragment.addToBackstack();
    }

    public boolean isDefault() {
        // Expects a current fragment; if none exists, the getTag call throws NullPointerException.
        return DEFAULT.equals(currentFragment().getTag());
    }

    @Override
    public boolean isReadyForMenu() {
        return currentFragment() != null;
    }

    @Override
    public boolean isRootFragment() {
        // True when exactly one entry remains, which after onCreate is the default fragment.
        return activity.getSupportFragmentManager().getBackStackEntryCount() == 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (viewGroupId != 0) {
            throw new IllegalStateException("Dashboard stack manager is already initialized!");
        }
        this.viewGroupId = R.id.content;
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            putDefault();
        }
    }

    protected void prepareAnimations(FragmentTransaction transaction) {
        // fragment "open" transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void put(GenericFragment fragment) {
        if (checkEquals(fragment)) {
            return;
        }
        putImpl(fragment, fragment.getBackStackName());
    }

    public void putDefault() {
        // The default fragment goes through the activity helper's listenTo before being stored
        // under the "default" tag.
        put(activity.getActivityHelper().listenTo(newDefaultFragment()), DEFAULT);
    }

    @Override
    public void showFragment(String tag) {
        // Flag 0 pops entries above the named one but keeps it, so that entry becomes visible
        // again.
        activity.getSupportFragmentManager().popBackStack(tag, 0);
    }

    @Override
    public void showRoot() {
        activity.getSupportFragmentManager().popBackStack(DEFAULT, 0);
    }

    protected abstract GenericFragment newDefaultFragment();

    @Override
    public void put(GenericFragment fragment, String tag) {
        if (checkEquals(fragment)) {
            return;
        }
        putImpl(fragment, tag);
    }

}
