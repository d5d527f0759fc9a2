/*
 * Binds an InstrumentDetailsViewModel to the instrument details screen, where the only
 * model-driven view is the group, hidden while the model's fullScreen observable holds true.
 * setDetails, invalidateAll and the fullScreen callback only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes the bits, reads fullScreen again, re-registers slot 0 against
 * it and sets the group's visibility. The variable id BR.model is routed to setDetails, so callers
 * set this binding's model through that id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsViewModel;

public class InstrumentDetailsBindingImpl extends InstrumentDetailsTabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views reached by id; indices 0 and 1 go to the root and the group.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar, 2);
    sViewsWithIds.put(ViewIds.tabs, 3);
    sViewsWithIds.put(ViewIds.pager, 4);
  }

  /**
   * Kept privately here because the base class exposes only group, pager, tabs and toolbar.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 means the fullScreen observable changed, 0x2 details was set, 0x4 a full
   * invalidation. 0x7 means any input changed.
   */
  private long mDirtyFlags = -1L;

  public InstrumentDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 slots: root, group, toolbar, tabs and pager.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private InstrumentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves slot 0 for details.fullScreen.
    super(bindingComponent, root, 1, (Group) bindings[1], (ViewPager2) bindings[4], (TabLayout) bindings[3], (Toolbar) bindings[2]);
    // Clears the binding tags on the two views that mapBindings located through them.
    this.group.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 alone is enough, since the mask 0x7 used throughout executeBindings includes it.
      mDirtyFlags = 4L;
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
    // Only slot 0 exists. Any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0:
      return onChangeFullScreen((ObservableBoolean) object, propertyId);
    }
    return false;
  }

  private boolean onChangeFullScreen(ObservableBoolean FullScreen, int propertyId) {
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setDetails((InstrumentDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDetails(InstrumentDetailsViewModel Details) {
    // Replacing the model sets 0x2, so the next pass reads fullScreen from the new model and moves
    // slot 0 to it.
    this.details = Details;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a change arriving mid-pass sets a fresh bit and triggers
      // another pass.
      mDirtyFlags = 0;
    }
    int groupVisibility = 0;
    androidx.databinding.ObservableBoolean detailsFullScreen = null;
    boolean detailsFullScreenAndroidDatabindingObservablePojoFalse = false;
    InstrumentDetailsViewModel details = this.details;

    // Every input bit shares the mask 0x7, so any change reads fullScreen again and reapplies the
    // visibility.
    if ((dirtyFlags & 0x7L) != 0) {


        // read details.fullScreen
        detailsFullScreen = (details != null) ? details.getFullScreen() : null;


        // Registers slot 0 against the current fullScreen observable, so its changes set bit 0x1.
        updateRegistration(0, detailsFullScreen);

        // read details.fullScreen.get()
        detailsFullScreenAndroidDatabindingObservablePojoFalse = (detailsFullScreen != null) ? detailsFullScreen.get() : false;
        if((dirtyFlags & 0x7L) != 0) {
            if(detailsFullScreenAndroidDatabindingObservablePojoFalse) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read details.fullScreen.get() ? View.GONE : View.VISIBLE
        groupVisibility = ((detailsFullScreenAndroidDatabindingObservablePojoFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // A null details or a null fullScreen reads as false, which keeps the group VISIBLE. Only a
    // fullScreen value of true gives GONE.
    if ((dirtyFlags & 0x7L) != 0) {

        // Nothing else in this binding sets the group's visibility, so on each pass it follows
        // fullScreen.
        this.group.setVisibility(groupVisibility);
    }
  }
}
