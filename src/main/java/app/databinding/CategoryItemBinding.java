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
import ua.gartevan.cosmos.ui.categories.items.CategoryItem;

/**
 * Binding for a category row with category name, icon and container views and one item variable
 * for the name text.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
  protected CategoryItem mItem;

  public final TextView categoryName;

  public final ImageView icon;

  public final LinearLayout container;

  protected CategoryItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView categoryName, final ImageView icon,
      final LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.icon = icon;
    this.container = container;
  }

  /**
   * The category name follows the item's localized name after the next binding pass.
   */
  public abstract void setItem(final CategoryItem item);

  /**
   * Uses the default binding component.
   */
  public static CategoryItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the category_item layout; the component is passed through unchanged.
   */
  @Deprecated
  public static CategoryItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, final Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.category_item, root, attachToRoot, component);
  }
}
