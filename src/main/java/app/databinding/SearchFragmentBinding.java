/*
 * Abstract binding for the search screen that holds seven view references and a SearchViewModel;
 * binding the view model is left to a subclass through setViewModel. The constructor only stores
 * the views it is given, in the order fragment container, title, clear-all, divider, search icon,
 * input container, input, so a subclass must pass them in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ua.gartevan.cosmos.ui.search.SearchViewModel;

/**
 * Binding for the search screen. It exposes the input and its container, the search icon, the
 * clear-all button, the field divider and the container for child fragments.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public final TextView titleText;

    public final ImageView searchClearAll;

    public final ImageView searchFieldDivider;

    public final ImageView searchIcon;

    public final LinearLayout searchInputContainer;

    public final EditText searchInput;

    /**
     * Protected so a subclass can read it while binding; it is null until set.
     */
    protected SearchViewModel viewModel;

    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, TextView titleText, ImageView searchClearAll,
            ImageView searchFieldDivider, ImageView searchIcon, LinearLayout searchInputContainer,
            EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.searchClearAll = searchClearAll;
        this.searchFieldDivider = searchFieldDivider;
        this.searchIcon = searchIcon;
        this.searchInputContainer = searchInputContainer;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
