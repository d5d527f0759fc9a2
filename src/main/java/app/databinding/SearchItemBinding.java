/*
 * Abstract binding for a search result row: an icon and a label in a linear container, bound to a
 * SearchItem and a highlighted flag. Rows are inflated from the search_item layout through the
 * static inflate methods. The subclass shows the item's name in the label and dims the icon unless
 * highlighted is true.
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
import ua.gartevan.cosmos.ui.search.item.SearchItem;

public abstract class SearchItemBinding extends ViewDataBinding {
    public final ImageView icon;

    public final LinearLayout container;

    public final TextView label;

    protected SearchItem item;

    /**
     * Boxed, so it can be null; the subclass unboxes null as false, which dims the icon.
     */
    protected Boolean highlighted;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (SearchItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.search_item, root, attachToRoot, component);
    }

    public abstract void setSearchItem(SearchItem item);

    public abstract void setHighlighted(Boolean highlighted);
}
