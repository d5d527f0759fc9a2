/*
 * Binds the positions tour popup. On a full invalidation it passes fixed keys for the swipe hint
 * and skip button to ViewUtilsKt.setLocalizedText. Whenever done is set or the binding is
 * invalidated, it picks the next button's key: "done" when done is true, "next" otherwise. No
 * observables are watched, so new values reach the views only through setDone or invalidateAll.
 * Each sets a bit in mDirtyFlags and requests a rebind, which executeBindings carries out.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

public class PositionsTourPopupBindingImpl extends PositionsTourPopupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is found through its binding tag, at indices 0 to 3.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  /**
   * 0x1 means done was set and 0x2 a full invalidation. -1 keeps hasPendingBindings true until the
   * constructor's invalidateAll sets 2.
   */
  private long mDirtyFlags = -1L;

  public PositionsTourPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PositionsTourPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is registered, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.swipeHint.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nextButton.setTag(null);
    this.skipButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.done == variableId) {
      setDone((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDone(java.lang.Boolean Done) {
    this.done = Done;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.done);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean done = this.done;
    java.lang.String nextButtonDoneSkipLocalizkeyOnboardingStringKey = null;
    boolean doneBoxingBox = false;

    if ((dirtyFlags & 0x3L) != 0) {

      // read safeUnbox(done)
      doneBoxingBox = androidx.databinding.ViewDataBinding.safeUnbox(done);
        if ((dirtyFlags & 0x3L) != 0) {
            if (doneBoxingBox) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }


            // read safeUnbox(done) ? "done" : "next"
            nextButtonDoneSkipLocalizkeyOnboardingStringKey = ((doneBoxingBox) ? ("done") : ("next"));
    }
    // Only bit 0x2 applies the two fixed texts, so setDone alone does not redo them.
    if ((dirtyFlags & 0x2L) != 0) {

        ViewUtilsKt.setLocalizedText(this.swipeHint, "positions_take_tour_swipe");
        ViewUtilsKt.setLocalizedText(this.skipButton, "skip");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: setDone(true) sets 0x1, done unboxes to true and the button gets the "done"
        // key; setDone(false) or setDone(null) gives "next".
        ViewUtilsKt.setLocalizedText(this.nextButton, nextButtonDoneSkipLocalizkeyOnboardingStringKey);
    }
  }
}
