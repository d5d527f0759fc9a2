/*
 * Switches the news screen between its progress bar and its list, using the loading
 * ObservableBoolean of NewsViewModel. setNewsViewModel sets bit 0x2, a loading change arriving
 * through onFieldChange sets 0x1, and invalidateAll sets 0x4. Each of these also requests a
 * rebind. executeBindings takes and clears the bits, reads the flag again whenever any bit is set,
 * and gives the list the inverse of what the progress bar gets. The loading observable is
 * registered in slot 0 on every pass, so it always follows the model currently held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import ua.gartevan.cosmos.ui.feeds.news.NewsViewModel;

public class NewsListBinding extends NewsListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final ProgressBar progress;

    public NewsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: 0 is the root, 1 the list and 2 the progress bar. All of them are found by
        // binding tag because there is no id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private NewsListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A watched-field count of 1 reserves slot 0 for the loading flag. The root and the
        // progress bar are kept in private fields, because the base class exposes only the list.
        super(bindingComponent, view, 1
            , (RecyclerView) bindings[1]
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It replaces the starting -1 when the constructor
                // runs.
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setNewsViewModel((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsViewModel(@Nullable NewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind read the loading flag from the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsLoading(ObservableBoolean NewsLoading, int fieldId) {
        // Only a whole-field change (BR._all) dirties bit 0x1. Returning true makes the base class
        // request a rebind.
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
        // The bits are copied and zeroed in one locked step, so a change made during the bind
        // leaves new bits for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean newsLoading = null;
        boolean newsLoadingGet = false;
        boolean newsLoaded = false;
        NewsViewModel viewModel = this.viewModel;

        // Example: loading true gives newsLoaded false, so the progress bar gets true and the list
        // false. With a null model the flag stays false, so the list gets true.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newsLoading
                    newsLoading = viewModel.getLoading();
                }
            updateRegistration(0, newsLoading);


                if (newsLoading != null) {
                    // read viewModel.newsLoading.get()
                    newsLoadingGet = newsLoading.get();
                }
                // read viewModel.newsLoading.get() ? false : true
                newsLoaded = !newsLoadingGet;
        }
        // Both views are set on every bind, so neither can keep a value from a previous model.
        if ((dirtyFlags & 0x7L) != 0) {

            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.progress, newsLoadingGet);
            ua.gartevan.cosmos.utils.ViewUtilsKt.setViewVisible(this.list, newsLoaded);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
