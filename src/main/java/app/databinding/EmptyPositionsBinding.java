/*
 * Binds an empty-positions layout spread over several root views to EmptyStateBaseBinding. The
 * public constructor gathers three tagged views from all roots, and the private one keeps them,
 * tags the roots and calls invalidateAll. The next executeBindings sees bit 0x1 and sets the title
 * and description from localized keys. With no variables or observed fields, only invalidateAll
 * raises that bit.
 */
package app.databinding;

import android.view.View;

public class EmptyPositionsBinding extends EmptyStateBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView icon;
    private final android.widget.TextView titleText;
    private final android.widget.TextView descriptionText;

    public EmptyPositionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // With no id map, the three slots are filled only from binding tags on the views: slot 0
        // becomes icon, 1 the title and 2 the description.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private EmptyPositionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            );
        this.icon = (android.widget.ImageView) bindings[0];
        this.icon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(roots);
        // rebind dirty conditions
        invalidateAll();
    }

    /**
     * -1 marks every bit pending until invalidateAll in the constructor replaces it with 0x1.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
                // Bit 0x1 is set only by invalidateAll, so the localized texts are reapplied each
                // time it is called and are otherwise left alone.
                ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.titleText, "empty_positions_title");
                ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.descriptionText, "empty_positions_desc");
        }
    }
}
