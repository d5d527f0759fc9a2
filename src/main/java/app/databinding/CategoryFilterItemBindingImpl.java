/*
 * Fills the category filter row from a CategoryFilterItem. setItem marks the item dirty and
 * requests a rebind. executeBindings then copies the item's description title and selected child
 * title into the two texts and turns the arrow to 180 degrees when the item is expanded. One
 * dirty-flag word, guarded by synchronized(this), is shared between the setters and the binding
 * pass: bit 0x1 means the item changed and bit 0x2 means everything must be rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.categories.filter.items.CategoryFilterItem;

public class CategoryFilterItemBindingImpl extends CategoryFilterItemBaseBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The container is found by this view id and lands in slot 4 of the five-slot bindings array;
    // slots 0 to 3 hold the root, title, description and arrow.
    sViewsWithIds.put(ViewIds.root_layout, 4);
  }

  private final ConstraintLayout root;

  /**
   * Starts with every bit set, so a pass is pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CategoryFilterItemBindingImpl(final DataBindingComponent bindingComponent,
      final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private CategoryFilterItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (TextView) bindings[1], (ImageView) bindings[3],
            (TextView) bindings[2], (LinearLayout) bindings[4]);
    this.title.setTag(null);
    this.arrow.setTag(null);
    this.description.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-rebind bit, which the mask 3 in executeBindings
        // also covers.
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
    if (BR.item == variableId) {
        setItem((CategoryFilterItem) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CategoryFilterItem Item) {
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
        // Taking and clearing the flags in one locked step means a setItem that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    CategoryFilterItem item = mItem;

    float itemExpandedViewRotation = 0;
    boolean itemExpanded = false;
    java.lang.String itemSelectedChildTitle = null;
    java.lang.String itemDescTitle = null;

    if ((dirtyFlags & 3) != 0) {
      // With a null item, both texts are set to null and the arrow rotation stays 0.
      if (item != null) {
        itemDescTitle = item.getDescTitle();
        itemSelectedChildTitle = item.getSelectedChildTitle();
        itemExpanded = item.isExpanded();
      }
      if((dirtyFlags & 3) != 0) {
        if (itemExpanded) {
            dirtyFlags |= 0x8L;
        } else {
            dirtyFlags |= 0x4L;
        }
      }

      // Example: an expanded item gives 180, which turns the arrow around; a collapsed or null
      // item gives 0.
      itemExpandedViewRotation = itemExpanded ? 180f : 0f;
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.title, itemDescTitle);
      TextViewBindingAdapter.setText(this.description, itemSelectedChildTitle);
      if (getBuildSdkInt() >= 11) {
        this.arrow.setRotation(itemExpandedViewRotation);
      }
    }
  }
}
