/*
 * Binding for the main navigation layout that only resolves views. The fragment container and the
 * bottom navigation are found by ID into slots 1 and 2, and the root layout sits in slot 0. With
 * no variables, executeBindings just clears the dirty mask that invalidateAll sets, so
 * hasPendingBindings stays true until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.ViewIds;

public class MainNavigationBindingImpl extends MainNavigationBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cosmos_nav_host_fragment, 1);
        sViewsWithIds.put(ViewIds.bottom_navigation, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        return;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom navigation (slot 2) comes before the fragment container (slot 1) because the
        // abstract constructor takes them in that order.
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (FragmentContainerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
