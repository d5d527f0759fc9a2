package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.categories.CategoriesViewModel;

/**
 * Binding for the list of instrument categories. The view model is set under the variable ID
 * BR.viewModel and its loading state drives the progress bar's visibility.
 */
public abstract class CategoriesListBinding extends ViewDataBinding {
    public final RecyclerView categoriesList;

    protected CategoriesViewModel mViewModel;

    protected CategoriesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView categoriesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesList = categoriesList;
    }

    public abstract void setViewModel(CategoriesViewModel viewModel);
}
