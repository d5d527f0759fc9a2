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
 * Binding for the search screen. It exposes the input, its action buttons, the filter bar and the
 * container for child fragments.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public final TextView titleText;

    public final ImageView backButton;

    public final ImageView clearButton;

    public final ImageView searchButton;

    public final LinearLayout filterBar;

    public final EditText searchInput;

    /**
     * The only binding variable. Implementations store it and request a rebind.
     */
    protected SearchViewModel viewModel;

    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, TextView titleText, ImageView backButton,
            ImageView clearButton, ImageView searchButton, LinearLayout filterBar,
            EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.filterBar = filterBar;
        this.searchInput = searchInput;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(SearchViewModel viewModel);
}
