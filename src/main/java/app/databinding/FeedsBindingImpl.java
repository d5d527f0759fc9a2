/*
 * Switches the feeds screen between its pager, a progress bar and an empty-state text, driven by
 * two ObservableBoolean fields of the FeedsViewModel. Setting the view model, or a registered
 * observable changing, sets a dirty bit and schedules a rebind. executeBindings then re-reads
 * loading, and it reads the empty flag only when not loading. updateRegistration keeps listeners
 * on the current observables, and their callbacks come back through onFieldChange. Bits: 0x1
 * loading changed, 0x2 empty changed, 0x4 view model set, 0x8 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.BR;
import app.resources.ViewIds;
import com.google.android.material.tabs.TabLayout;
import ua.gartevan.cosmos.ui.feeds.FeedsViewModel;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

public class FeedsBindingImpl extends FeedsBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Five slots: 0 root, 1 pager, 2 progress, 3 empty-state text, and the tabs at 4 through this
    // view id.
    sViewsWithIds.put(ViewIds.feeds_tabs, 4);
  }

  private final FrameLayout rootLayout;

  private final ProgressBar progress;

  private final TextView emptyState;

  private long mDirtyFlags = -1L;

  public FeedsBindingImpl(final DataBindingComponent bindingComponent,
      final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private FeedsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 2 reserves observable slot 0 for loading and slot 1 for the empty
    // state.
    super(bindingComponent, view, 2, (TabLayout) bindings[4], (ViewPager2) bindings[1]);
    this.pager.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progress = (ProgressBar) bindings[2];
    this.progress.setTag(null);
    this.emptyState = (TextView) bindings[3];
    this.emptyState.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings; returning true asks for
    // a rebind.
    switch (localFieldId) {
        case 0 :
            return onFeedsLoadingChanged((ObservableBoolean) object, fieldId);
        case 1 :
            return onFeedsEmptyChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onFeedsLoadingChanged(ObservableBoolean Object, int fieldId) {
    // Only a whole-object change, BR._all, counts; other property ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFeedsEmptyChanged(ObservableBoolean Object, int fieldId) {
    if (fieldId == BR._all) {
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
    if (BR.feedsViewModel == variableId) {
        setFeedsViewModel((FeedsViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeedsViewModel(FeedsViewModel FeedsViewModel) {
    this.mFeedsViewModel = FeedsViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.feedsViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    FeedsViewModel feedsViewModel = mFeedsViewModel;
    ObservableBoolean feedsEmpty = null;
    boolean emptyStateVisible = false;
    boolean feedsLoadingGet;
    boolean invertFeedsLoadingGet;

    if ((dirtyFlags & 0xf) != 0) {
        ObservableBoolean feedsLoading;
        if (feedsViewModel != null) {
            // read feedsViewModel.loading
            feedsLoading = feedsViewModel.getLoading();
        } else {
            feedsLoading = null;
        }
        // Moves the slot 0 listener to the current observable; a null view model or loading field
        // removes it.
        updateRegistration(0, feedsLoading);

        if (feedsLoading != null) {
            // read feedsViewModel.loading.get()
            feedsLoadingGet = feedsLoading.get();
        } else {
            feedsLoadingGet = false;
        }

        // read !feedsViewModel.loading.get()
        invertFeedsLoadingGet = !feedsLoadingGet;
        // Local bits 0x20 (not loading) and 0x10 (loading) decide below whether the empty flag is
        // read; they live only in the local copy, never in mDirtyFlags.
        if ((dirtyFlags & 0xf) != 0) {
            if (invertFeedsLoadingGet) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
    } else {
        feedsLoadingGet = false;
        invertFeedsLoadingGet = false;
    }

    // the empty state is only read while not loading
    boolean feedsEmptyGet;
    // While loading, the empty observable is neither read nor re-registered, and the empty state
    // stays hidden.
    if ((dirtyFlags & 0x20) != 0) {
        if (feedsViewModel != null) {
            // read feedsViewModel.emptyState
            feedsEmpty = feedsViewModel.getEmptyState();
        }
        updateRegistration(1, feedsEmpty);

        if (feedsEmpty != null) {
            // read feedsViewModel.emptyState.get()
            feedsEmptyGet = feedsEmpty.get();
        } else {
            feedsEmptyGet = false;
        }
    } else {
        feedsEmptyGet = false;
    }

    // Example: loading false and empty true give a visible pager, a hidden progress bar and
    // visible empty text; loading true shows only the progress bar.
    if ((dirtyFlags & 0xf) != 0 && invertFeedsLoadingGet) {
        emptyStateVisible = feedsEmptyGet;
    }

    // 0xd leaves out bit 0x2, so a change to the empty flag alone does not touch the pager or
    // progress.
    if ((dirtyFlags & 0xd) != 0) {
        ViewUtilsKt.setViewVisible(this.pager, invertFeedsLoadingGet);
        ViewUtilsKt.setViewVisible(this.progress, feedsLoadingGet);
    }
    // Only a full invalidation sets this text, so data changes never reapply it.
    if ((dirtyFlags & 8) != 0) {
        ViewUtilsKt.setLocalizedText(this.emptyState, "feeds_empty_state");
    }
    if ((dirtyFlags & 0xf) != 0) {
        ViewUtilsKt.setViewVisible(this.emptyState, emptyStateVisible);
    }
  }
}
