package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.search.SearchViewModel;

/**
 * Shows the progress bar while the view model is loading and the empty text when a search found
 * nothing.
 */
public class SearchResultBindingImpl extends SearchResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list has an ID, in slot 3. The progress bar and the empty text, in slots 1 and 2, are
        // found by their binding tags.
        sViewsWithIds.put(ViewIds.search_result_list, 3);
    }

    private final ConstraintLayout rootLayout;

    private final ProgressBar progressBar;

    private final TextView emptyText;

    /**
     * Dirty bits: 0x1 means the loading flag changed, 0x2 the empty flag, 0x4 means the view model
     * was set, and 0x8 means everything is invalidated.
     */
    private long dirtyFlags = -1;

    public SearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the loading flag in slot 0 and the empty flag in slot 1.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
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
        SearchViewModel viewModel = this.mViewModel;
        ObservableBoolean loading = null;
        ObservableBoolean empty = null;
        if (viewModel != null) {
            loading = viewModel.getLoading();
            empty = viewModel.getEmpty();
        }
        if ((dirtyFlags & 0xDL) != 0) {
            updateRegistration(0, loading);
            boolean isLoading = loading != null && loading.get();
            this.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            updateRegistration(1, empty);
            boolean isEmpty = empty != null && empty.get();
            this.emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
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
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag and slot 1 the empty flag, registered in executeBindings.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }
}
