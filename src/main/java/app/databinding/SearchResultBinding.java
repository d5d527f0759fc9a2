package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.search.SearchViewModel;

/**
 * Binding for the instrument search results. The view model is set under the variable ID
 * BR.viewModel; its loading and empty states drive the progress bar and the empty text.
 */
public abstract class SearchResultBinding extends ViewDataBinding {
    public final RecyclerView searchResultList;

    protected SearchViewModel mViewModel;

    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView searchResultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchResultList = searchResultList;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
