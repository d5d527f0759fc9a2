/*
 * Shows a category list screen's progress bar according to the view model's loading state.
 * setViewModel stores the model and sets bit 0x2, and invalidateAll sets 0x4. executeBindings
 * reads the ObservableBoolean and registers it as local field 0, so that its changes arrive in
 * onFieldChange, which sets bit 0x1. Every pass registers again, so replacing the view model moves
 * observation to the new boolean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.categories.CategoriesViewModel;

/**
 * Shows the progress bar while the view model's loading state is set.
 */
public class CategoriesListBindingImpl extends CategoriesListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list has an ID, in slot 2. The progress bar in slot 1 is found by its binding tag.
        sViewsWithIds.put(ViewIds.categories_list, 2);
    }

    private final ConstraintLayout rootLayout;

    private final ProgressBar progressBar;

    /**
     * Dirty bits: 0x1 means the loading state changed, 0x2 means the view model was set, and 0x4
     * means everything is invalidated.
     */
    private long dirtyFlags = -1;

    public CategoriesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 is the tagged progress bar and 2 is the list found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoriesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the loading state registered in slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        // The base class holds only the list, so the root and the progress bar are kept here and
        // their tags are cleared after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoriesViewModel viewModel = this.mViewModel;
        ObservableBoolean loadingState = null;
        // The mask 0x7 covers all three bits, so any change reruns this whole block.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                loadingState = viewModel.getLoadingState();
            }
            // Passing null, when there is no view model, drops any earlier registration in slot 0.
            updateRegistration(0, loadingState);
            // For example, no view model, or a loading state of false, gives GONE, while true
            // gives VISIBLE.
            boolean loading = loadingState != null && loadingState.get();
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits, which is harmless because every bit leads
            // to the same work.
            this.dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a CategoriesViewModel throws ClassCastException.
            setViewModel((CategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CategoriesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 only marks the change. The loading state is read again and re-registered in
            // the next executeBindings.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading state registered in executeBindings.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
