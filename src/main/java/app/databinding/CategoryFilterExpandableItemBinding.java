/*
 * Declares the title and container views and the item setter for the category filter child row,
 * and inflates that layout through the data binding runtime. A concrete subclass supplies setItem
 * and the binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import ua.gartevan.cosmos.ui.categories.filter.items.CategoryFilterChildItem;

public abstract class CategoryFilterExpandableItemBinding extends ViewDataBinding {
    public final TextView title;
    public final LinearLayout container;
    protected CategoryFilterChildItem mItem;

    protected CategoryFilterExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
    }

    public abstract void setItem(CategoryFilterChildItem item);

    /**
     * Uses the default component set on DataBindingUtil, which is null unless one was registered.
     */
    public static CategoryFilterExpandableItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryFilterExpandableItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding class registered for this layout extends this type;
        // otherwise it throws ClassCastException.
        return (CategoryFilterExpandableItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.category_filter_expandable_item, root, attachToRoot, component);
    }
}
