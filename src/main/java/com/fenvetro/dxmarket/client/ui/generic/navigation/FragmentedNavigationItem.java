/*
 * Describes a navigation entry that opens a fragment of a given class, on top of the icon, text
 * and badge data kept by NavigationItem. Every constructor fixes the fragment class and builds one
 * throwaway instance through newFragmentImpl, only to read its addToBackstack flag, which hasRoot
 * later returns. When the entry is used, newDefaultFragment makes a fresh instance and
 * prepareFragment may add dynamic data to it. visitBy sends visitors to
 * visit(FragmentedNavigationItem) rather than visitDefault, which is how view holders tell these
 * entries apart.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;

/**
 * Base navigation item object with set fragment.
 */

public class FragmentedNavigationItem extends NavigationItem<NavigationItemVisitor> {

    private final Class<? extends GenericFragment> mFragmentClass;
    /**
     * Captured once at construction from the probe fragment and never re-read from later
     * instances.
     */
    private final boolean mHasRoot;
    private final String tag;

    public FragmentedNavigationItem(int iconId,
                                    int textResId,
                                    Class<? extends GenericFragment> fragmentClass) {
        // Delegates with a null id; the chain ends in the five-argument constructor with a badge
        // icon of -1, so no badge is shown.
        this(null, iconId, textResId, fragmentClass);
    }

    public FragmentedNavigationItem(String id,
                                    int iconResId,
                                    int textResId,
                                    Class<? extends GenericFragment> fragmentClass) {
        this(id, iconResId, textResId, -1, fragmentClass);
    }

    public FragmentedNavigationItem(String id,
                                    int iconResId,
                                    int textResId,
                                    Class<? extends GenericFragment> fragmentClass,
                                    String tag) {
        // Passes -1 as the badge icon, and NavigationItem also stores a button resource of -1, so
        // the entry has neither a badge nor an action button.
        super(id, iconResId, textResId, -1);
        mFragmentClass = fragmentClass;

        // Any failure to instantiate the class, such as a missing public no-argument constructor,
        // surfaces here as a RuntimeException, so the item itself cannot be built.
        final GenericFragment fragment = newFragmentImpl(fragmentClass);
        mHasRoot = fragment.addToBackstack();
        this.tag = tag;
    }

    public FragmentedNavigationItem(String id, int iconId, int textResId, int badgeIconId, Class<? extends GenericFragment> fragmentClass) {
        super(id, iconId, textResId, badgeIconId);
        mFragmentClass = fragmentClass;

        final GenericFragment fragment = newFragmentImpl(fragmentClass);
        mHasRoot = fragment.addToBackstack();
        this.tag = null;
    }

    public FragmentedNavigationItem(int iconId,
                                    int textResId,
                                    Class<? extends GenericFragment> fragmentClass,
                                    String tag) {
        super(iconId, textResId);
        mFragmentClass = fragmentClass;

        final GenericFragment fragment = newFragmentImpl(fragmentClass);
        mHasRoot = fragment.addToBackstack();
        this.tag = tag;
    }

    public FragmentedNavigationItem(String id,
                                    int iconId,
                                    String iconText,
                                    Class<? extends GenericFragment> fragmentClass,
                                    String tag) {
        // Uses literal text instead of a string resource. The text id and button resource both
        // become -1, and no callback is set.
        super(id, iconId, iconText, -1, null);
        mFragmentClass = fragmentClass;

        final GenericFragment fragment = newFragmentImpl(fragmentClass);
        mHasRoot = fragment.addToBackstack();
        this.tag = tag;
    }

    public FragmentedNavigationItem(String id,
                                    int textResId,
                                    Class<? extends GenericFragment> fragmentClass, String parentCategoryName) {
        // Builds a sub-category entry with icon id 0 and badge -1; the non-null parent category
        // name makes isSubCategory true.
        super(id, textResId, -1, parentCategoryName);
        mFragmentClass = fragmentClass;
        mHasRoot = newFragmentImpl(fragmentClass).addToBackstack();
        this.tag = null;
    }

    public FragmentedNavigationItem(int iconId,
                                    String iconText,
                                    Class<? extends GenericFragment> fragmentClass,
                                    String tag) {
        super(null, iconId, iconText, -1, null);
        mFragmentClass = fragmentClass;

        final GenericFragment fragment = newFragmentImpl(fragmentClass);
        mHasRoot = fragment.addToBackstack();
        this.tag = tag;
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public String getTag() {
        return tag;
    }

    public boolean hasRoot() {
        return mHasRoot;
    }

    /**
     * Creates a new instance on each call; the probe made by the constructor is not reused.
     */
    public GenericFragment newDefaultFragment() {
        return newFragmentImpl(mFragmentClass);
    }

    protected GenericFragment newFragmentImpl(Class<? extends GenericFragment> fragmentClass) {
        try {
            // Class.newInstance calls the no-argument constructor reflectively, and every
            // exception it throws is wrapped below.
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Method for preparing or adding dynamic data to fragment construction after it's been created.
     * Fragment argument should already contain static type data.
     *
     * @param fragment Created fragment for item.
     * @param activityHelper Same parent activityHelper as for constructed fragment.
     *                       Provided for explicitly communication with activity
     */
    public void prepareFragment(GenericFragment fragment, AbstractActivityHelper<?> activityHelper) {

    }

    @Override
    public void visitBy(NavigationItemVisitor visitor) {
        visitor.visit(this);
    }
}
