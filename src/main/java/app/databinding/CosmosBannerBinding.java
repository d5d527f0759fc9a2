/*
 * Wraps a banner layout whose views are found once and handed to BannerBaseBinding; after that,
 * nothing is bound to them. The public constructor maps the view tree into a five-slot array. The
 * private one passes the slots on in the base's parameter order and queues a first pass, which
 * only clears the single pending flag.
 */
package app.databinding;

import android.view.View;

public class CosmosBannerBinding extends BannerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to array slots 1 to 4 for mapBindings; slot 0 is not listed here and is
     * cast to FrameLayout below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.banner, 1);
        sViewsWithIds.put(app.resources.ViewIds.banner_icon, 2);
        sViewsWithIds.put(app.resources.ViewIds.banner_text, 3);
        sViewsWithIds.put(app.resources.ViewIds.banner_close, 4);
    }

    public CosmosBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CosmosBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with
        // ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // rebind dirty conditions
        invalidateAll();
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from the start; invalidateAll then narrows
     * it to 0x1 and executeBindings clears it.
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
