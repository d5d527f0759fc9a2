/*
 * Declares the feeds screen binding with its tabs and pager views and one FeedsViewModel variable,
 * whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.feeds.FeedsViewModel;

public abstract class FeedsBinding extends ViewDataBinding {
  protected FeedsViewModel mFeedsViewModel;

  public final TabLayout tabs;

  public final ViewPager2 pager;

  protected FeedsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TabLayout tabs, final ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.pager = pager;
  }

  /**
   * The view model supplies the loading and empty-state observables that decide which views are
   * shown.
   */
  public abstract void setFeedsViewModel(final FeedsViewModel feedsViewModel);
}
