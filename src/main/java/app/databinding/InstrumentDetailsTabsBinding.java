/*
 * Declares the instrument details view holder: the protected constructor stores the group, pager,
 * tabs and toolbar as final fields. The details model is kept in a protected field, which a
 * subclass's setDetails assigns and its binding logic reads.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsViewModel;

public abstract class InstrumentDetailsTabsBinding extends ViewDataBinding {
  public final Group group;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  protected InstrumentDetailsViewModel details;

  protected InstrumentDetailsTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ViewPager2 pager, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  public abstract void setDetails(InstrumentDetailsViewModel details);
}
