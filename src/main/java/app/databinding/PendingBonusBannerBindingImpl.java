/*
 * Binds the pending bonus banner layout. The static id table and mapBindings find the views once,
 * and the private constructor passes them to the base class. The single dirty bit only records
 * whether a bind pass is still owed. invalidateAll sets the bit and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

/**
 * Binding for the pending bonus banner. It has no variables and no observed fields (local field
 * count 0); PendingBonusController fills the views from code.
 */
public class PendingBonusBannerBindingImpl extends PendingBonusBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by view id. Slot 0 is the root and slots 1 and 2 come from binding
        // tags, so mapBindings is sized 8.
        sViewsWithIds.put(app.resources.ViewIds.banner_pending_bonus_value, 3);
        sViewsWithIds.put(app.resources.ViewIds.banner_pending_bonus_progress, 4);
        sViewsWithIds.put(app.resources.ViewIds.banner_pending_bonus_current_points, 5);
        sViewsWithIds.put(app.resources.ViewIds.banner_pending_bonus_target_points, 6);
        sViewsWithIds.put(app.resources.ViewIds.banner_pending_bonus_progress_container, 7);
    }

    public PendingBonusBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot. It runs
        // inside the this(...) call so that the private constructor receives the views already
        // found.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PendingBonusBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these three views, so app code that
        // reads their tags gets null.
        this.container.setTag(null);
        this.secondRow.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first bind pass for this binding.
        invalidateAll();
    }

    /**
     * The -1 value makes hasPendingBindings report true from construction until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and the passed value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is ever registered here and no change can be
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
