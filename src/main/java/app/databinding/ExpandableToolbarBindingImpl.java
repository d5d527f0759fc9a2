/*
 * Binds an ExpandableToolbarViewModel to the expandable toolbar views. Its tooltip text goes into
 * the tooltip TextView, an empty text or a missing model hides the toolbar group, and its progress
 * visibility int drives the progress bar. Changes are kept as bits in mDirtyFlags: setModel,
 * invalidateAll and the two observable callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed. Slot 0 watches the progressVisibility observable and slot 1 the tooltipText
 * observable, and each is re-registered on a relevant rebind so the current model's observables
 * are the ones watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.custom.checkable.CheckableImageView;
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbarViewModel;

public class ExpandableToolbarBindingImpl extends ExpandableToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the layout ids of views without binding expressions to their index in the array from
   * mapBindings. Indices 0 to 3 are taken by the root and the three views with expressions.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar_layout, 4);
    sViewsWithIds.put(ViewIds.toolbar, 5);
    sViewsWithIds.put(ViewIds.expand_icon, 6);
    sViewsWithIds.put(ViewIds.tooltip, 7);
    sViewsWithIds.put(ViewIds.account_info_list, 8);
    sViewsWithIds.put(ViewIds.dim_view, 9);
  }

  /**
   * Bit meanings: 0x1 progressVisibility changed, 0x2 tooltipText changed, 0x4 model set, 0x8 full
   * invalidation; higher bits are only set inside executeBindings. Starting at -1 makes
   * hasPendingBindings report work until the constructor's invalidateAll replaces it with 8.
   */
  private long mDirtyFlags = -1L;

  public ExpandableToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the number of binding slots: the root plus nine child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ExpandableToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot count 2 matches the two observables handled in onFieldChange.
    super(bindingComponent, root, 2, (RecyclerView) bindings[8], (TextView) bindings[1], (View) bindings[9], (ImageView) bindings[6], (Group) bindings[3], (ProgressBar) bindings[2], (ConstraintLayout) bindings[0], (Toolbar) bindings[5], (ConstraintLayout) bindings[4], (CheckableImageView) bindings[7]);
    // Clears the binding tags on the views with expressions once mapBindings has located them.
    this.tooltipText.setTag(null);
    this.toolbarGroup.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply every view, including the defaults used when the
    // model is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR, because 0x8 alone already covers every input: both masks 0xd
      // and 0xe include it.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int propertyId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings. Any other id
    // returns false, so no rebind follows.
    switch (localFieldId) {
      case 0:
      return onChangeProgressVisibility((ObservableInt) object, propertyId);
      case 1:
      return onChangeTooltipText((ObservableField<String>) object, propertyId);
    }
    return false;
  }

  private boolean onChangeProgressVisibility(ObservableInt ProgressVisibility,
      int propertyId) {
    // Only a whole-object change marks the bit. Returning true asks the base class to schedule a
    // rebind.
    if (propertyId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTooltipText(ObservableField<String> TooltipText,
      int propertyId) {
    if (propertyId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((ExpandableToolbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(ExpandableToolbarViewModel Model) {
    // Assigned outside the lock; the dirty bit is what makes executeBindings read it again.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means changes arriving during the rebind
      // set fresh bits and cause another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExpandableToolbarViewModel model = this.model;
    boolean toolbarGroupHidden = true;
    int tooltipTextToolbarGroupVisibility = 0;
    boolean modelIsNull;
    String modelTooltipTextValue;

    // 0xf covers every input bit. With none set, the later masks also fail and no view is touched.
    if ((dirtyFlags & 0xfL) != 0) {
      // read model == null
      modelIsNull = (model) == (null);
      if ((dirtyFlags & 0xdL) != 0) {
        if (modelIsNull) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (modelIsNull) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // 0xe means the tooltip text, the model or a full invalidation is dirty. The text is read
      // again and slot 1 re-registered so the current observable is watched.
      if ((dirtyFlags & 0xeL) != 0) {
        // read model.tooltipText
        ObservableField<String> modelTooltipText = (model != null) ? model.getTooltipText() : null;
        updateRegistration(1, modelTooltipText);
        modelTooltipTextValue = (modelTooltipText != null) ? modelTooltipText.get() : null;
      } else {
        modelTooltipTextValue = null;
      }
    } else {
      modelIsNull = false;
      modelTooltipTextValue = null;
    }

    int progressBarVisibility;
    // 0x40 was set above only when the model is non-null and a progress-related bit (0xd) is
    // dirty.
    if ((dirtyFlags & 0x40L) != 0) {
      // read model.progressVisibility
      ObservableInt modelProgressVisibility = (model != null) ? model.getProgressVisibility() : null;
      updateRegistration(0, modelProgressVisibility);
      // A null observable gives 0, which is View.VISIBLE.
      progressBarVisibility = (modelProgressVisibility != null) ? modelProgressVisibility.get() : 0;
    } else {
      progressBarVisibility = 0;
    }

    // 0x100 is set only for a non-null model with tooltip inputs dirty. A null text counts as not
    // empty, so the group stays visible.
    boolean modelTooltipTextEmpty = (dirtyFlags & 0x100L) != 0 && modelTooltipTextValue != null ? modelTooltipTextValue.isEmpty() : false;
    // With a null model the progress bar gets 0, which is View.VISIBLE.
    if ((dirtyFlags & 0xdL) == 0 || modelIsNull) {
      progressBarVisibility = 0;
    }

    long tooltipDirtyFlags = dirtyFlags & 0xeL;
    // Example: a model with tooltip text "" gives toolbarGroupHidden true and GONE; text "Hint"
    // leaves visibility 0, VISIBLE; a null model keeps the initial true and GONE.
    if (tooltipDirtyFlags != 0) {
      // the group is hidden when there is no model or the tooltip text is empty
      if (!modelIsNull) {
        toolbarGroupHidden = modelTooltipTextEmpty;
      }
      if (tooltipDirtyFlags != 0) {
        dirtyFlags |= toolbarGroupHidden ? 0x20L : 0x10L;
      }
      if (toolbarGroupHidden) {
        tooltipTextToolbarGroupVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & 0xeL) != 0) {
      // Text and group visibility are applied together because both derive from the same tooltip
      // inputs.
      TextViewBindingAdapter.setText(this.tooltipText, modelTooltipTextValue);
      this.toolbarGroup.setVisibility(tooltipTextToolbarGroupVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Runs for progress-related bits only, so a tooltip change alone never touches the progress
      // bar.
      this.progressBar.setVisibility(progressBarVisibility);
    }
  }
}
