/*
 * Shows either the commentary list or a progress bar, based on a CommentaryViewModel's loading
 * flag. setCommentary sets bit 0x2, a change to the observed ObservableBoolean sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. Any of these makes the next pass reread loading and
 * set the visibility of both views. The pass also registers the listener on the current loading
 * object, which lets later set calls on it schedule a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import ua.gartevan.cosmos.ui.feeds.commentary.CommentaryViewModel;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

public class FeedCommentaryBinding extends CommentaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final FrameLayout loadingContainer;
    private final ProgressBar progressBar;

    public FeedCommentaryBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots from binding tags: the root frame at 0, the list at 1 and the progress bar
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedCommentaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the loading observable.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.list.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The variable id is viewModel even though the setter is setCommentary. Any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setCommentary((CommentaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentary(CommentaryViewModel Commentary) {
        this.mCommentary = Commentary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Only a whole-object notification, BR._all, sets the flag; ObservableBoolean.set sends
        // that id. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        boolean loading = false;
        boolean viewModelLoadingGetNot = false;
        CommentaryViewModel viewModel = mCommentary;
        ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);
                    // Registering on each pass moves the listener to the loading object of
                    // whichever view model is current; a null view model registers null.
                    updateRegistration(0, viewModelLoading);
                    // read viewModel.loading.get()
                    loading = ((viewModelLoading != null) ? viewModelLoading.get() : false);
                    // read !viewModel.loading.get()
                viewModelLoadingGetNot = !loading;
        }
        // Example: a null view model or a null loading object gives loading false, so
        // setViewVisible gets true for the list and false for the progress bar.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewUtilsKt.setViewVisible(this.list, viewModelLoadingGetNot);
            ViewUtilsKt.setViewVisible(this.progressBar, loading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
