package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;
import ua.gartevan.cosmos.ui.home.HomeViewModel;

/**
 * Binding for the home screen that nests two included bindings, for content and app bar, beside
 * toolbar, tabs and pager.
 */
public abstract class HomeBinding extends ViewDataBinding {
  public final BannerBaseBinding contentInclude;

  public final PendingBonusBaseBinding appBarInclude;

  public final ExpandableToolbar toolbar;

  protected HomeViewModel mHomeModel;

  public final TabLayout tabs;

  public final ViewPager2 pager;

  protected HomeBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final BannerBaseBinding contentInclude,
      final PendingBonusBaseBinding appBarInclude,
      final ExpandableToolbar toolbar, final TabLayout tabs,
      final ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInclude = contentInclude;
    // Registering the included binding makes its rebind requests go through this binding, so both
    // update in the same pass.
    setContainedBinding(contentInclude);
    this.appBarInclude = appBarInclude;
    setContainedBinding(appBarInclude);
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.pager = pager;
  }

  public abstract void setHomeModel(final HomeViewModel homeModel);
}
