/*
 * Binds the tab screen, whose only bound content lives in two included bindings, the banner and
 * the pending bonus banner. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * through to both children, so this binding refreshes, checks and configures them as one. It binds
 * no values itself: its dirtyFlags only record that something changed, and executeBindings clears
 * them and runs both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.BR;
import app.R;

public class TabsBinding extends TabsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Inside the view at index 1 (the root layout), the two included
        // layouts become bindings at indexes 2 and 3, in the same order as their names and layout
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"cosmos_banner_layout", "banner_pending_bonus_layout"}
            , new int[]{2, 3}, new int[]{R.layout.cosmos_banner_layout
            , R.layout.banner_pending_bonus_layout});
        sViewsWithIds = new SparseIntArray();
        // Tabs and pager are found by id at indexes 4 and 5. Indexes 0 and 1 come from binding
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout tabsContainer;

    public TabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private TabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A watched-field count of 2 matches onFieldChange: slot 0 is the pending bonus binding
        // and slot 1 the banner binding. The array gives the banner at index 2 and the pending
        // bonus at index 3.
        super(bindingComponent, view, 2
            , (BannerBaseBinding) bindings[2]
            , (PendingBonusBaseBinding) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[5]
            );
        this.tabsContainer = (FrameLayout) bindings[0];
        this.tabsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh of the screen also redraws both
        // included layouts.
        this.bannerContainer.invalidateAll();
        this.bannerPendingBonusProgressContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, even when this
        // binding's own bits are zero.
        if (bannerContainer.hasPendingBindings()) {
            return true;
        }
        if (bannerPendingBonusProgressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding, so all three follow one lifecycle.
        this.bannerContainer.setLifecycleOwner(lifecycleOwner);
        this.bannerPendingBonusProgressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePendingBonus((PendingBonusBaseBinding) object, fieldId);
            case 1 :
                return onChangeCosmosBanner((BannerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePendingBonus(PendingBonusBaseBinding PendingBonus, int fieldId) {
        // Only a whole-field change (BR._all) of the included binding sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCosmosBanner(BannerBaseBinding CosmosBanner, int fieldId) {
        // Only a whole-field change (BR._all) of the included binding sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bit is tested here. The flags are cleared, and both children are handed to
        // executeBindingsOn on every pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.bannerContainer);
        ViewDataBinding.executeBindingsOn(this.bannerPendingBonusProgressContainer);
    }
    // dirty flag
    private  long dirtyFlags = -1L;
}
