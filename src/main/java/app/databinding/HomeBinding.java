/*
 * Stores the home screen's view references and a HomeViewModel variable whose setter subclasses
 * implement. The constructor receives the two included bindings already built and links each one
 * to this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;
import ua.gartevan.cosmos.ui.home.HomeViewModel;

/**
 * Binding for the home screen that nests two included bindings, for the banner and the pending
 * bonus, beside the expandable toolbar, tabs and pager.
 */
public abstract class HomeBinding extends ViewDataBinding {
  public final BannerBaseBinding bannerContainer;

  public final PendingBonusBaseBinding bannerPendingBonusProgressContainer;

  public final ExpandableToolbar expandableToolbar;

  protected HomeViewModel mHomeModel;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  protected HomeBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final BannerBaseBinding bannerContainer,
      final PendingBonusBaseBinding bannerPendingBonusProgressContainer,
      final ExpandableToolbar expandableToolbar, final TabLayout tabs,
      final ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    // setContainedBinding makes this binding the container of the included one, so the included
    // binding's rebind requests go through this binding instead of being scheduled separately.
    setContainedBinding(bannerContainer);
    this.bannerPendingBonusProgressContainer = bannerPendingBonusProgressContainer;
    // The pending bonus binding is linked the same way as the banner, so both follow the home
    // screen's binding passes.
    setContainedBinding(bannerPendingBonusProgressContainer);
    this.expandableToolbar = expandableToolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setHomeModel(final HomeViewModel homeModel);
}
