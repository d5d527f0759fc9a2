/*
 * Binds the home screen: a model's loading flag decides whether a progress indicator or the view
 * pager is shown, and two included banner layouts are bound as child bindings. setHomeModel stores
 * the model and sets bit 0x8. executeBindings then reads getLoading(), registers it as observed
 * field 0 and sets both visibilities, so later set() calls come back through onFieldChange as bit
 * 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach the two
 * child bindings too.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the view at slot 1 includes two layouts whose bindings land in slots 4 and
        // 5, and the tabs and toolbar are found by id at slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"cosmos_banner_layout", "banner_pending_bonus_layout"},
                new int[] {4, 5},
                new int[] {app.resources.LayoutIds.cosmos_banner_layout, app.resources.LayoutIds.banner_pending_bonus_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.tabs, 6);
        sViewsWithIds.put(app.resources.ViewIds.expandable_toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;

    public HomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed field ids, 0 to 2, match the cases in onFieldChange; the included
        // bindings and views are passed in the base's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (app.databinding.BannerBaseBinding) bindings[4]
            , (app.databinding.PendingBonusBaseBinding) bindings[5]
            , (ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[3];
        this.loadingIndicator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // rebind dirty conditions
        invalidateAll();
    }

    /**
     * Bits: 0x1 loading changed, 0x2 and 0x4 the two included bindings, 0x8 a new model, 0x10
     * invalidateAll. Higher bits are set only on the local copy in executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the children too means a full rebind also redraws both banners, not only
        // this layout's own views.
        bannerContainer.invalidateAll();
        bannerPendingBonusProgressContainer.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // runs it.
        if (bannerContainer.hasPendingBindings()) {
            return true;
        }
        if (bannerPendingBonusProgressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the value must be a HomeViewModel or the cast throws;
        // any other id returns false and stores nothing.
        if (app.resources.BR.viewModel == variableId) {
            setHomeModel((ua.gartevan.cosmos.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeBonusLayout((app.databinding.PendingBonusBaseBinding) object, fieldId);
        case 2 :
            return onChangeBannerLayout((app.databinding.BannerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only a change reported as BR._all marks the flag dirty. Any other field id is reported as
        // not handled.
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBonusLayout(app.databinding.PendingBonusBaseBinding object, int fieldId) {
        // executeBindings only tests mask 0x19, so bit 0x2 here and 0x4 in the next handler just
        // keep hasPendingBindings true until the next pass clears them.
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerLayout(app.databinding.BannerBaseBinding object, int fieldId) {
        if (fieldId == app.resources.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so any LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bannerContainer.setLifecycleOwner(lifecycleOwner);
        bannerPendingBonusProgressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingIsLoading = false;
        androidx.databinding.ObservableBoolean loading = null;
        int loadingIsLoadingViewVISIBLEViewGONE = 0;
        ua.gartevan.cosmos.ui.home.HomeViewModel homeModel = mHomeModel;
        int loadingIsLoadingViewINVISIBLEViewVISIBLE = 0;

        // 0x19 covers a loading change, a new model and invalidateAll. Example: a model set with
        // loading true gives dirty 0x8, so the indicator becomes VISIBLE and the pager INVISIBLE.
        // A later loading.set(false) raises 0x1, and the next pass shows GONE and VISIBLE; a null
        // model or null loading also reads as false.
        if ((dirtyFlags & 0x19L) != 0) {
                if (homeModel != null) {
                    // read homeModel.loading
                    loading = homeModel.getLoading();
                }
            // Re-registering moves the listener to the current model's loading field; with a null
            // model the argument is null and the previous registration is dropped.
            updateRegistration(0, loading);


                if (loading != null) {
                    // read homeModel.loading.get()
                    loadingIsLoading = loading.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(loadingIsLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                loadingIsLoadingViewVISIBLEViewGONE = loadingIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                // While loading, the pager is made INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                loadingIsLoadingViewINVISIBLEViewVISIBLE = loadingIsLoading ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingIndicator.setVisibility(loadingIsLoadingViewVISIBLEViewGONE);
            this.viewPager.setVisibility(loadingIsLoadingViewINVISIBLEViewVISIBLE);
        }
        // Runs the included bindings' pending work on every pass, after this layout's own views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bannerContainer);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bannerPendingBonusProgressContainer);
    }

    @Override
    public void setHomeModel(@Nullable ua.gartevan.cosmos.ui.home.HomeViewModel HomeModel) {
        this.mHomeModel = HomeModel;
        // Bit 0x8 makes the next pass re-read loading from the new model; the model object itself
        // is not observed, only its loading field once executeBindings registers it.
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources.BR.viewModel);
        super.requestRebind();
    }
}
