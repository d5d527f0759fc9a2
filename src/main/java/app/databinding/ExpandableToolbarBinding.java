/*
 * Declares the view holder for the expandable toolbar layout: ten views held as final fields, plus
 * the bound model. Subclasses pass the views and slot count to the protected constructor. Callers
 * get an instance from either static inflate method. The three-argument form passes the library's
 * default binding component to the four-argument form, which hands the layout resource to
 * ViewDataBinding.inflateInternal. Model values reach the views only after a subclass's setModel
 * has been given a view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import ua.gartevan.cosmos.ui.custom.checkable.CheckableImageView;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbarViewModel;

public abstract class ExpandableToolbarBinding extends ViewDataBinding {
  public final RecyclerView accountInfoList;

  public final TextView tooltipText;

  public final View dimView;

  public final ImageView expandIcon;

  public final Group toolbarGroup;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  public final ConstraintLayout toolbarLayout;

  public final CheckableImageView tooltipIcon;

  /**
   * Null until setModel assigns it. Subclasses read it when they push values to the views.
   */
  protected ExpandableToolbarViewModel model;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments arrive already cast from the inflated hierarchy and are stored unchanged.
   */
  protected ExpandableToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountInfoList, TextView tooltipText, View dimView, ImageView expandIcon,
      Group toolbarGroup, ProgressBar progressBar, ConstraintLayout rootLayout, Toolbar toolbar,
      ConstraintLayout toolbarLayout, CheckableImageView tooltipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoList = accountInfoList;
    this.tooltipText = tooltipText;
    this.dimView = dimView;
    this.expandIcon = expandIcon;
    this.toolbarGroup = toolbarGroup;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tooltipIcon = tooltipIcon;
  }

  public abstract void setModel(ExpandableToolbarViewModel model);

  public static ExpandableToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.expandable_toolbar, root, attachToRoot, component);
  }
}
