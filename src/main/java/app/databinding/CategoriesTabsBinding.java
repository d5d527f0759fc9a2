/*
 * Abstract base that holds the tab screen's views, the included toolbar binding and the
 * CategoryTabsViewModel field. Subclasses supply the view instances and implement setViewModel
 * with their rebind logic.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.categories.tabs.CategoryTabsViewModel;

public abstract class CategoriesTabsBinding extends ViewDataBinding {
    protected CategoryTabsViewModel mViewModel;

    public final ConstraintLayout rootLayout;

    public final ToolbarBaseBinding toolbarInclude;

    public final ViewPager2 viewPager;

    public final TabLayout tabs;

    /**
     * Parameter order differs from field order, with tabs second. Subclasses must pass the views
     * in this order.
     */
    protected CategoriesTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TabLayout tabs,
        ToolbarBaseBinding toolbarInclude, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabs = tabs;
        this.toolbarInclude = toolbarInclude;
        // Makes this binding the toolbar binding's container, so the include's rebinds are driven
        // through this binding.
        setContainedBinding(this.toolbarInclude);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(CategoryTabsViewModel viewModel);

}
