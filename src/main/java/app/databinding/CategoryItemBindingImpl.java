/*
 * Shows a CategoryItem's localized name in the category row. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings reads the name and writes it into the name
 * text. invalidateAll uses bit 0x2 instead, and the mask 3 in executeBindings reacts to either
 * bit. The flag word is touched only inside synchronized(this), so setters and the binding pass
 * see a consistent value.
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
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.categories.items.CategoryItem;

public class CategoryItemBindingImpl extends CategoryItemBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The icon is found by this view id and takes slot 2 of the bindings array.
    sViewsWithIds.put(ViewIds.open_category_icon, 2);
  }

  private long mDirtyFlags = -1L;

  public CategoryItemBindingImpl(final DataBindingComponent bindingComponent,
      final View view) {
    // Three slots: 0 is the root container, 1 is categoryName, 2 is icon.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (TextView) bindings[1], (ImageView) bindings[2],
            (LinearLayout) bindings[0]);
    // Clears the binding tags that mapBindings matched on, which frees the views' tags for other
    // uses.
    this.categoryName.setTag(null);
    this.container.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the item unchanged.
    if (BR.item == variableId) {
        setItem((CategoryItem) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CategoryItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Clearing in the same locked step as the read means a change during this pass schedules
        // its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    CategoryItem item = mItem;

    java.lang.String itemLocalizedName = null;

    if ((dirtyFlags & 3) != 0) {
      // A null item clears the category name to null.
      if (item != null) {
        itemLocalizedName = item.getLocalizedName();
      }
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.categoryName, itemLocalizedName);
    }
  }
}
