/*
 * Declares the menu parent row binding, which has an icon, a title and a container and no data
 * variables, and inflates it from the menu_parent_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class MenuParentItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final LinearLayout container;

  /**
   * Parameters come in the order icon, title, container; the subclass supplies slots 2, 3 and 1 in
   * that order.
   */
  protected MenuParentItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView icon, final TextView title,
      final LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
  }

  public static MenuParentItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuParentItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, final Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.menu_parent_item, root, attachToRoot, component);
  }
}
