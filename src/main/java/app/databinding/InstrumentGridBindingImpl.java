/*
 * Shows or hides a progress bar according to the view model's loading flag. Three things mark the
 * binding dirty: setGrid sets bit 0x2, a change to the observed ObservableBoolean sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. Any of these makes executeBindings re-read the flag,
 * re-register slot 0 on it and set the bar to VISIBLE or GONE. The list view comes from slot 2 by
 * ID, while the root and the progress bar fill slots 0 and 1.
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
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListViewModel;

public class InstrumentGridBindingImpl extends InstrumentGridBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.instrument_list, 2);
    }

    private final ConstraintLayout rootLayout;

    private final ProgressBar progressBar;

    /**
     * Bits: 0x1 means the loading flag changed, 0x2 the view model was replaced and 0x4 full
     * invalidation. Bits 0x8 and 0x10 are only ever set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public InstrumentGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        boolean progressBarVisible;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseInstrumentListViewModel grid = this.grid;
        ObservableBoolean loading = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (grid != null) {
                // With a null view model, loading stays null, so progressBarVisible is false and
                // the bar is set to GONE.
                loading = grid.getLoading();
            }
            // Observe the flag so the progress bar follows its changes
            updateRegistration(0, loading);
            progressBarVisible = ((loading != null) ? loading.get() : false);
            if ((dirtyFlags & 0x7L) != 0) {
                if (progressBarVisible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            progressBarVisible = false;
        }
        // Example: after setGrid the mask is 0x2, and 0x2 & 0x7 is nonzero, so the bar is updated;
        // with loading true it becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The view model is set under BR.viewModel, not a name matching setGrid, so callers of
        // setVariable must pass BR.viewModel. Any other ID returns false.
        if (BR.viewModel == variableId) {
            setGrid((BaseInstrumentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGrid(BaseInstrumentListViewModel grid) {
        this.grid = grid;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onObservableChanged(ObservableBoolean observablex, int fieldId) {
        // Only notifications carrying the BR._all ID mark the binding dirty. Any other property
        // ID is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private InstrumentGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that updateRegistration(0,
        // ...) fills and onFieldChange case 0 dispatches.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the loading flag, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
}
