package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.categories.tabs.CategoryTabsViewModel;

/**
 * Holds the category tabs views and the view model. Subclasses supply setViewModel and the binding
 * logic.
 */
public abstract class CategoriesTabsBinding extends ViewDataBinding {
    protected CategoryTabsViewModel mViewModel;

    public final ConstraintLayout root;

    public final ToolbarBaseBinding toolbar;

    public final ViewPager2 pager;

    public final TabLayout tabs;

    protected CategoriesTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, TabLayout tabs,
        ToolbarBaseBinding toolbar, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tabs = tabs;
        this.toolbar = toolbar;
        // Registers the included toolbar as a child binding. This must follow the field
        // assignment, since it uses the stored reference.
        setContainedBinding(this.toolbar);
        this.pager = pager;
    }

    public abstract void setViewModel(CategoryTabsViewModel viewModel);

}
