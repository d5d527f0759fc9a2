/*
 * Declares the menu child row binding, which has description and title text views and no data
 * variables, and inflates it from the menu_child_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class MenuChildItemBinding extends ViewDataBinding {
  public final TextView description;

  public final TextView title;

  /**
   * Description comes before title here; the subclass passes slot 2 and then slot 1 to match this
   * order.
   */
  protected MenuChildItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView description,
      final TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }

  /**
   * Passes the default binding component to the four-argument overload, which performs the
   * inflation.
   */
  public static MenuChildItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuChildItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, final Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.menu_child_item, root, attachToRoot, component);
  }
}
