/*
 * Switches the menu screen between its list and its progress bar, using the loading
 * ObservableBoolean of MenuViewModel. A new model (bit 0x2), a loading change reported by
 * onFieldChange (bit 0x1) or invalidateAll (bit 0x4) marks dirtyFlags and requests a rebind.
 * executeBindings recomputes both visibilities whenever any of those three bits is set. The list
 * always gets the inverse of the value the progress bar gets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.R;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;
import ua.gartevan.cosmos.ui.menu.MenuViewModel;

public class ExpandableBinding extends ExpandableBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar is found by id, at index 3. The root at 0, the list at 1 and the
        // progress bar at 2 come from their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandable_toolbar, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ExpandableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ExpandableBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A watched-field count of 1 reserves slot 0 for the loading flag. The toolbar's tag is
        // not cleared.
        super(bindingComponent, view, 1
            , (ExpandableToolbar) bindings[3]
            , (RecyclerView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.progress.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the starting -1 as the full-refresh bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false so the caller knows the
        // variable isn't handled here.
        if (BR.viewModel == variableId) {
            setExpandableViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpandableViewModel(@Nullable MenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind read the loading flag from the new model and register it
            // in slot 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuLoading(ObservableBoolean MenuLoading, int fieldId) {
        // Only a whole-field change (BR._all) sets bit 0x1 and triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together under the lock keeps a change made during the bind
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean menuLoading = null;
        boolean menuLoadingGet = false;
        boolean menuLoaded = false;
        MenuViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any dirty input re-reads the flag. Example: loading true
        // gives menuLoaded false, so the list gets false and the progress bar true. A null model
        // leaves the flag false, so the list gets true.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.menuLoading
                    menuLoading = viewModel.getLoading();
                }
            // Registering slot 0 on each pass ties change callbacks to the observable of the model
            // currently held.
            updateRegistration(0, menuLoading);


                if (menuLoading != null) {
                    // read menuLoading.get()
                    menuLoadingGet = menuLoading.get();
                }
                // read menuLoading.get() ? false : true
                menuLoaded = !menuLoadingGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.list, menuLoaded);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.progress, menuLoadingGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.menuLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
