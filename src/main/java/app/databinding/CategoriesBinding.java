/*
 * Shows a tab pager screen with an included toolbar and switches between a progress bar and the
 * pager using the view model's filterEnabled flag. The constructor maps six views, including the
 * toolbar include, and invalidates everything. setViewModel, a change to the ObservableBoolean, or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then re-registers the
 * observable, reads its value, sets both visibilities and finally runs the toolbar include's
 * pending bindings. The include is invalidated, checked for pending work and given the lifecycle
 * owner together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.categories.tabs.CategoryTabsViewModel;

public class CategoriesBinding extends CategoriesTabsBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. Slot 0, the root, contains one include, the default_toolbar layout, and its
        // binding is stored in slot 3.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_toolbar"}, new int[]{3}, new int[]{LayoutIds.default_toolbar});
        sViewsWithIds = new SparseIntArray();
        // root_layout and tabs are found by id in slots 4 and 5; slots 1 and 2 have no id entry
        // here.
        sViewsWithIds.put(ViewIds.root_layout, 4);
        sViewsWithIds.put(ViewIds.tabs, 5);
    }

    private final FrameLayout rootFrame;

    private final ProgressBar progressBar;

    public CategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, matching the two cases of onFieldChange: index 0 is the
        // filterEnabled observable and index 1 is the toolbar binding.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[4], (TabLayout) bindings[5], (ToolbarBaseBinding) bindings[3], (ViewPager2) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-refresh bit and lies inside the 0xd mask, so the visibilities
            // are recomputed. The include is invalidated too because it keeps its own dirty flags.
            mDirtyFlags = 0x8L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include counts as pending here as well, matching the
        // executeBindingsOn call at the end of executeBindings.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Only a whole-object notice (BR._all) sets bit 0x1, and ObservableBoolean.set reports its
        // change that way. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBaseBinding Toolbar, int fieldId) {
        // Bit 0x2 lies outside the 0xd mask, so a toolbar change on its own skips the visibility
        // update and only reaches executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so it follows the same lifecycle as this binding.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only accepted id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryTabsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CategoryTabsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 reruns the visibility block, which reads getFilterEnabled again from the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelFilterEnabled = null;
        int progressBarVisibility = 0;
        int pagerVisibility = 0;
        CategoryTabsViewModel viewModel = mViewModel;
        boolean viewModelFilterEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelFilterEnabled = false;

        // Mask 0xd covers the filterEnabled, view model and full-refresh bits (0x1, 0x4, 0x8) but
        // not the toolbar bit 0x2.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelFilterEnabled = viewModel.getFilterEnabled();
            }
            // Registers the current observable at local field 0 and drops any earlier one. With a
            // null view model, null is passed and nothing is observed.
            updateRegistration(0, viewModelFilterEnabled);

            // With no observable the flag stays false, so the progress bar is GONE and the pager
            // is VISIBLE.
            if (viewModelFilterEnabled != null) {
                // read viewModel.filterEnabled.get()
                viewModelFilterEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelFilterEnabled = viewModelFilterEnabled.get();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelFilterEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelFilterEnabled) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }

            // read viewModel.filterEnabled.get() ? android.view.View.VISIBLE : android.view.View.GONE
            progressBarVisibility = viewModelFilterEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelFilterEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            // read viewModel.filterEnabled.get() ? android.view.View.INVISIBLE : android.view.View.VISIBLE
            pagerVisibility = viewModelFilterEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelFilterEnabled ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Example: filterEnabled true gives a VISIBLE progress bar and an INVISIBLE pager, so
            // the pager keeps its space in the layout while hidden. False gives a GONE progress
            // bar and a VISIBLE pager.
            this.progressBar.setVisibility(progressBarVisibility);
            this.viewPager.setVisibility(pagerVisibility);
        }
        // Runs on every pass, whatever the dirty bits, so the include's own pending changes are
        // applied together with this binding's.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
