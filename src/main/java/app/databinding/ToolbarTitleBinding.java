/*
 * Binds a toolbar layout with no variables: the toolbar sits in slot 0 and the title view in slot
 * 1, found by its id, and both go to ToolbarBaseBinding. Each pass only clears the pending flag,
 * so the title's text is not set here.
 */
package app.databinding;

import android.view.View;

public class ToolbarTitleBinding extends ToolbarBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.toolbar_title, 1);
    }

    public ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the toolbar, index 1 for the view with id toolbar_title.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        // rebind dirty conditions
        invalidateAll();
    }

    /**
     * All bits start set, so hasPendingBindings reports work until the first executeBindings
     * clears them.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
