/*
 * Binds a search row: the item's name goes to the label, and the highlighted flag sets the icon
 * alpha to 1 or 0.4. Each input has its own dirty bit, 0x1 for the item and 0x2 for the flag, and
 * invalidateAll sets 0x4. executeBindings tests 0x5 for the label and 0x6 for the icon, so a
 * change to one input leaves the other view untouched. All three views come from the layout's
 * markers, since none is looked up by ID.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import ua.gartevan.cosmos.ui.search.item.SearchItem;

public class SearchItemBindingImpl extends SearchItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view in this layout is looked up by ID; mapBindings fills all three slots
     * from the layout's markers.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchItem item = this.item;
        Boolean highlighted = this.highlighted;
        String name = null;
        float iconAlpha = 0;
        boolean highlightedItem = false;
        // Example: setSearchItem alone leaves the mask at 0x1. Then 0x1 & 0x5 updates the label,
        // while 0x1 & 0x6 is 0, so the icon keeps its alpha.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                name = item.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null highlighted to false, so an unset flag gives alpha 0.4.
            highlightedItem = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x6L) != 0) {
                if (highlightedItem) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Non-highlighted icons are dimmed
            iconAlpha = highlightedItem ? 1f : 0.4f;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setAlpha needs API 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setAlpha(iconAlpha);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setSearchItem((SearchItem) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchItem(SearchItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 2 are container, label and icon, passed here in the abstract constructor's
        // order: icon, container, label.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
