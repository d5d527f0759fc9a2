/*
 * Declares the binding for a category filter row. It exposes the title, arrow, description and
 * container views and one item variable, and it inflates the category_filter_item layout. A
 * subclass fills the view fields and implements setItem, and callers usually get an instance
 * through one of the inflate methods.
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
import ua.gartevan.cosmos.ui.categories.filter.items.CategoryFilterItem;

public abstract class CategoryFilterItemBaseBinding extends ViewDataBinding {
  protected CategoryFilterItem mItem;

  public final TextView title;

  public final ImageView arrow;

  public final TextView description;

  public final LinearLayout container;

  protected CategoryFilterItemBaseBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final TextView title,
      final ImageView arrow, final TextView description,
      final LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.arrow = arrow;
    this.description = description;
    this.container = container;
  }

  /**
   * Implementations store the item and schedule a rebind, so the views change only on the next
   * binding pass, not inside this call.
   */
  public abstract void setItem(final CategoryFilterItem item);

  /**
   * Passes the default binding component to the four-argument overload, which does the inflation.
   */
  public static CategoryFilterItemBaseBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryFilterItemBaseBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, final Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.category_filter_item, root, attachToRoot, component);
  }
}
