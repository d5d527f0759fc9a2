/*
 * Drives the visibility of a watchlist screen from a WatchlistViewModel. The list shows when
 * hasData is true, a progress bar shows while loading, and an empty-state group with a localized
 * title shows only when there is neither data nor loading. Flags are 0x1 for a hasData change, 0x2
 * for a loading change, 0x4 for setViewModel and 0x8 for invalidateAll. Mask 0xd leaves out
 * loading and 0xe leaves out hasData, so each view is reset only when one of its own inputs
 * changed. Both observables are registered again on each pass that reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.instrument.grid.watchlist.WatchlistViewModel;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

public class WatchlistItemBinding extends WatchlistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the image view is found by id, into slot 5. The root, list, title, group and progress
     * bar come from binding tags in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 5);
    }
    private final ConstraintLayout container;
    private final ProgressBar progressBar;

    public WatchlistItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WatchlistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the hasData LiveData and 1 for the loading observable.
        super(bindingComponent, root, 2
                , (Group) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.group.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.watchlist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with 0x8. The 0xf, 0xd, 0xe and 0x8 masks
                // all include it, so the first pass sets every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((WatchlistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WatchlistViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with updateLiveDataRegistration, so it holds the hasData
                // LiveData; the unchecked cast relies on that.
                return onChangeData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<Boolean> Data, int fieldId) {
        // Both handlers react only to BR._all, the id sent for a whole-value change. Each sets its
        // own dirty bit and returns true, so the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchlistViewModel viewModel = this.mViewModel;
        boolean viewModelHasDataValue = false;
        int watchlistVisibility = 0;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int progressBarVisibility = 0;
        boolean groupHidden = true;
        int groupVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                    // read viewModel.hasData
                    LiveData<Boolean> viewModelHasData = ((viewModel != null) ? viewModel.hasData() : null);
                    // LiveData registration delivers changes only once a lifecycle owner is set on
                    // the binding. Without one, hasData is still read on each pass, but its later
                    // changes trigger no rebind.
                    updateLiveDataRegistration(0, viewModelHasData);
                    // read viewModel.hasData.getValue()
                    viewModelHasDataValue = ViewDataBinding.safeUnbox((viewModelHasData != null) ? viewModelHasData.getValue() : null);
            // A null view model, a null LiveData or a null value unboxes to false and counts as no
            // data.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelHasDataValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelHasDataValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !viewModel.hasData.getValue() ? View.GONE : View.VISIBLE
                watchlistVisibility = (((dirtyFlags & 0xdL) != 0 && !viewModelHasDataValue) ? View.GONE : View.VISIBLE);
            // Loading is read here only when loading, the view model or a full rebind is dirty; a
            // change to hasData alone skips this read.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.loading
                    viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);
                    updateRegistration(1, viewModelLoading);
                    // read viewModel.loading.get()
                    viewModelLoadingGet = ((viewModelLoading != null) ? viewModelLoading.get() : false);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Bit 0x100 is set above whenever the pass runs with hasData false, which can be a pass
        // that skipped the loading read. Example: flags 0x1 with hasData now false skip the 0xe
        // block, so loading is read and registered here and the group gets its current value.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read viewModel.loading
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(1, viewModelLoading);
                    // read viewModel.loading.get()
                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
        if((dirtyFlags & 0xeL) != 0) {
            if(viewModelLoadingGet) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
         }
        // Example: a null view model gives hasData false and loading false, so the group becomes
        // VISIBLE while the list and the progress bar are GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                    // the empty-state group stays hidden while there is data or while loading
                    if (!viewModelHasDataValue) {
                        groupHidden = viewModelLoadingGet;
                    }
            if((dirtyFlags & 0xfL) != 0) {
                if(groupHidden) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                    groupVisibility = ((groupHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The group is reset for any dirty input bit, because it depends on both hasData and
            // loading.
            this.group.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The title key is fixed, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewUtilsKt.setLocalizedText(this.titleView, "empty_watchlist");
        }
        // watchlistVisibility is VISIBLE unless the 0xd bits are dirty and hasData is false, and
        // it is applied only under that same mask.
        if ((dirtyFlags & 0xdL) != 0) {

            this.watchlist.setVisibility(watchlistVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
